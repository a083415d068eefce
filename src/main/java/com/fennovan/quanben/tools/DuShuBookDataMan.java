/*
 * Process-wide singleton that sends the book server's API requests. Each query method builds a URL
 * from ServerUrls.apiUrl plus an h= handler name, then passes it to the inherited handle method
 * with a template object, the caller's listener and a response converter. The converter chosen for
 * each request decides how the response body becomes the result handed to the listener.
 */
package com.fennovan.quanben.tools;

import com.tataera.base.http.HttpModuleHandleListener;
import com.tataera.base.http.SuperDataMan;
import com.tataera.tbook.online.data.Book;

public class DuShuBookDataMan extends SuperDataMan {
    private static DuShuBookDataMan instance;
     
    private DuShuBookDataMan() {
    }
     
    /**
     * synchronized so that two threads calling first at the same moment cannot each create an
     * instance.
     */
    public static synchronized DuShuBookDataMan getInstance() {
        if (null == instance) {
            instance = new DuShuBookDataMan();
        }
        return instance;
    }
     
    public void queryDefaultBooks(final HttpModuleHandleListener listener) {
        this.handle(ServerUrls.apiUrl+"h=DuShuQueryDefaultBooksQuanBenHandler", new Book(), listener, new BookListJsonConverter(this));
    }
    
    public void queryBooksByCode(String code,final HttpModuleHandleListener listener) {
        // code is appended to the query string as given, so it must already be a valid query
        // parameter value.
        this.handle(ServerUrls.apiUrl+"h=DuShuQuanbenIndexByCodeHandler&code="+code, new Object(), listener, new IndexJsonConverter(this));
    }
    
    public void queryIndexBooks(final HttpModuleHandleListener listener) {
        this.handle(ServerUrls.apiUrl+"h=DuShuQuanbenIndexHandler", new Object(), listener, new IndexJsonCacheConverter(this));
    }
    
    public void queryTopBooks(final HttpModuleHandleListener listener) {
        this.handle(ServerUrls.apiUrl+"h=DuShuQuanbenTopHandler", new Object(), listener, new TopJsonConverter(this));
    }
  
}
