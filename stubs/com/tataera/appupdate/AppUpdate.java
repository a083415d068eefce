package com.tataera.appupdate;

/**
 * Stand-in for the update service's update record.
 */
public class AppUpdate {
    private String title;
    private int verCode;
    private String url;
    private String remark;

    public String getTitle() {
        return title;
    }

    public int getVerCode() {
        return verCode;
    }

    public String getUrl() {
        return url;
    }

    public String getRemark() {
        return remark;
    }
}
