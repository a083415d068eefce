package com.tataera.tbook.online;

import com.fennovan.quanben.tools.ServerUrls;
import com.tataera.base.ETMan;
import com.tataera.base.http.HttpModuleHandleListener;
import com.tataera.base.http.IHttpJsonConvert;
import com.tataera.base.http.SuperDataMan;
import com.tataera.base.util.ReflectionUtil;
import com.tataera.tbook.online.data.BooksList;
import com.tataera.tbook.online.data.DuShuCategory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Stand-in for the outside library's book server client: categories and search.
 */
public class DushuDataMan extends SuperDataMan {
    private static final DushuDataMan dataMan = new DushuDataMan();

    public static DushuDataMan getDataMan() {
        return dataMan;
    }

    private static IHttpJsonConvert listOf(final Class type) {
        return new IHttpJsonConvert() {
            public Object convert(String body) {
                return ReflectionUtil.fillMapByReflect(type, ETMan.getMananger().getGson().fromJson(body, HashMap.class));
            }
        };
    }

    private static IHttpJsonConvert objectOf(final Class type) {
        return new IHttpJsonConvert() {
            public Object convert(String body) {
                return ETMan.getMananger().getGson().fromJson(body, type);
            }
        };
    }

    private static String encode(String keyword) {
        try {
            return URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The result is the flat List of DuShuCategory.
     */
    public void listCategorys(HttpModuleHandleListener listener) {
        handle(ServerUrls.apiUrl + "h=DuShuCategoryHandler", new Object(), listener, listOf(DuShuCategory.class));
    }

    /**
     * The result is the List of BookCategoryItem.
     */
    public void listHotCategorys(HttpModuleHandleListener listener) {
        handle(ServerUrls.apiUrl + "h=DuShuHotCategoryHandler", new Object(), listener, listOf(BookCategoryItem.class));
    }

    /**
     * Page 0 is the first; the result is a BooksList, empty past the last page.
     */
    public void searchBooks(String keyword, int page, HttpModuleHandleListener listener) {
        handle(ServerUrls.apiUrl + "h=DuShuSearchBooksHandler&keyword=" + encode(keyword) + "&page=" + page, keyword,
                listener, objectOf(BooksList.class));
    }

    /**
     * The result is a RelativeKeywords.
     */
    public void listRelativeKeywords(String keyword, HttpModuleHandleListener listener) {
        handle(ServerUrls.apiUrl + "h=DuShuRelativeKeywordsHandler&keyword=" + encode(keyword), keyword, listener,
                objectOf(RelativeKeywords.class));
    }
}
