/*
 * Background task that writes a raw index JSON string to the preference key quanben_index_cache
 * through SuperDataMan when ThreadHelper calls background().
 */
package com.fennovan.quanben.tools;

import com.tataera.base.http.SuperDataMan;
import com.tataera.base.http.ThreadHelper;

class IndexCacheSaver implements ThreadHelper.BackThreadListener {
    final IndexJsonCacheConverter owner;

    IndexCacheSaver(IndexJsonCacheConverter convertManager, String jsonString) {
        this.owner = convertManager;
        json = jsonString;
    }

    private final String json;

    @Override
    public void background() {
        SuperDataMan.savePref("quanben_index_cache", json);
    }
}
