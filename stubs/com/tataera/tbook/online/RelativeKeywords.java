package com.tataera.tbook.online;

import java.util.List;

/**
 * Stand-in for the outside library's related keywords of a search.
 */
public class RelativeKeywords {
    private List<String> datas;

    public List<String> getDatas() {
        return datas;
    }
}
