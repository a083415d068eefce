/*
 * Background task that writes the raw top-list JSON string to the preference key quanben_top_cache
 * through SuperDataMan when ThreadHelper calls background().
 */
package com.fennovan.quanben.tools;

import com.tataera.base.http.SuperDataMan;
import com.tataera.base.http.ThreadHelper;

class TopCacheSaver implements ThreadHelper.BackThreadListener {
    final TopJsonConverter owner;

    TopCacheSaver(TopJsonConverter topJsonConverter, String jsonString) {
        this.owner = topJsonConverter;
        json = jsonString;
    }

    private final String json;

    @Override
    public void background() {
        SuperDataMan.savePref("quanben_top_cache", json);
    }
}
