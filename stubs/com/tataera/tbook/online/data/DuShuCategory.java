package com.tataera.tbook.online.data;

import java.util.List;

/**
 * Stand-in for the outside library's book category; parentId is -1 on the top level.
 */
public class DuShuCategory {
    private long id;
    private long parentId;
    private String name;
    private String code;
    public List<DuShuCategory> datas;

    public long getId() {
        return id;
    }

    public long getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
