/*
 * Checks DuShuBookDataMan's requests against the book server. The index reply is parsed into
 * QBIndexItem rows with their books and is also cached as raw text under quanben_index_cache. A
 * query by code returns only rows of that code, and failures reach onFail without changing the
 * cache. Reply records whichever callback fires, and await runs the main looper until one has.
 */
package com.fennovan.quanben.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennovan.quanben.ServerTestCase;
import com.fennovan.quanben.tools.data.QBIndexItem;
import com.tataera.base.http.HttpModuleHandleListener;
import com.tataera.base.http.SuperDataMan;

import org.junit.Test;

import java.util.List;

public class DuShuBookDataManTest extends ServerTestCase {
    /**
     * Package-visible so CategoryBooksTest can use it as its listener.
     */
    static class Reply implements HttpModuleHandleListener {
        Object result;
        String failure;

        public void onComplete(Object request, Object result) {
            this.result = result;
        }

        public void onFail(Object request, String message) {
            failure = message;
        }

        Reply await() throws Exception {
            waitUntil(() -> result != null || failure != null);
            return this;
        }
    }

    @Test
    public void indexRowsAreFilledAndTheRawReplyCached() throws Exception {
        // The anonymous subclass's initializer sends the request with itself as listener, so the
        // request is under way before await starts waiting; the result is cast to a List of
        // QBIndexItem rows.
        List<QBIndexItem> rows = (List<QBIndexItem>) new Reply() {{ DuShuBookDataMan.getInstance().queryIndexBooks(this); }}.await().result;
        assertEquals(5, rows.size());
        assertEquals("本周主编推荐", rows.get(0).getTitle());
        assertEquals(2, rows.get(0).getViewType());
        assertEquals("剑啸九州", rows.get(0).getBooks().get(0).getTitle());
        // Each book in the reply also carries its last chapter, which the parse fills in.
        assertEquals("第八百六十章 剑落九州", rows.get(0).getBooks().get(0).getLastChapter().getName());
        assertEquals(3, rows.get(1).getBooks().size());
        // The cache write can land after the callback, so it is awaited rather than read at once.
        waitUntil(() -> SuperDataMan.getPref("quanben_index_cache", "").contains("本周主编推荐"));
    }

    @Test
    public void rowsByCodeHoldOnlyThatCode() throws Exception {
        List<QBIndexItem> rows = (List<QBIndexItem>) new Reply() {{ DuShuBookDataMan.getInstance().queryBooksByCode("nvsheng", this); }}.await().result;
        assertEquals(3, rows.size());
        for (QBIndexItem row : rows) {
            assertEquals("nvsheng", row.getCategoryCode());
        }
    }

    @Test
    public void failedRequestsReachOnFailAndKeepTheCache() throws Exception {
        SuperDataMan.savePref("quanben_index_cache", "{\"datas\":[]}");
        // A path the server does not serve gives an HTTP 404, which reaches onFail with the status
        // in the message.
        System.setProperty(SuperDataMan.SERVER_PROPERTY, server.getUrl() + "missing/");
        Reply errorStatus = new Reply() {{ DuShuBookDataMan.getInstance().queryIndexBooks(this); }}.await();
        assertTrue(errorStatus.failure, errorStatus.failure.contains("404"));
        // With the server stopped the request cannot connect; await accepts either callback, and
        // result must stay null.
        server.stop();
        System.setProperty(SuperDataMan.SERVER_PROPERTY, server.getUrl());
        Reply noServer = new Reply() {{ DuShuBookDataMan.getInstance().queryIndexBooks(this); }}.await();
        assertEquals(null, noServer.result);
        // A short pause lets any late cache write happen; the seeded cache must still be unchanged
        // after both failures.
        Thread.sleep(200);
        assertEquals("{\"datas\":[]}", SuperDataMan.getPref("quanben_index_cache", ""));
    }
}
