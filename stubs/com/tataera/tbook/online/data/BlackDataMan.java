package com.tataera.tbook.online.data;

import com.tataera.base.ETMan;
import com.tataera.base.http.SuperDataMan;

import java.util.List;

/**
 * Stand-in for the outside library's list of withdrawn books: the ids stored in preferences as a
 * JSON array under "black_book_ids"; empty until something stores one.
 */
public class BlackDataMan {
    private static final BlackDataMan blackDataMan = new BlackDataMan();

    public static BlackDataMan getBlackDataMan() {
        return blackDataMan;
    }

    public boolean isBlack(String id) {
        List ids = ETMan.getMananger().getGson().fromJson(SuperDataMan.getPref("black_book_ids", "[]"), List.class);
        return ids != null && ids.contains(id);
    }
}
