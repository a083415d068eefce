/*
 * Turns an HTTP response body into a list of Book objects for the default books request in
 * DuShuBookDataMan. The JSON is first parsed into a HashMap with the shared Gson, and
 * ReflectionUtil then builds Book instances from that map.
 */
package com.fennovan.quanben.tools;

import com.google.gson.Gson;
import com.tataera.base.ETMan;
import com.tataera.base.http.IHttpJsonConvert;
import com.tataera.base.util.ReflectionUtil;
import com.tataera.tbook.online.data.Book;

import java.util.HashMap;
import java.util.List;

class BookListJsonConverter implements IHttpJsonConvert {
    
    final DuShuBookDataMan duShuBookDataMan;
    
    BookListJsonConverter(final DuShuBookDataMan duShuBookDataMan) {
        this.duShuBookDataMan = duShuBookDataMan;
    }
    
    @Override
    public Object convert(final String jsonString) {
        List convertedBooks = null;
        try {
        	Gson gson = ETMan.getMananger().getGson();
        	
        	HashMap batchObj = gson.fromJson(jsonString, HashMap.class);
        	convertedBooks = ReflectionUtil.fillMapByReflect(Book.class, batchObj);
        }
        catch (Exception e) {
        	return null;
        }
        return convertedBooks;
    }
}
