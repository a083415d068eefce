package com.tataera.tbook.local.data;

/**
 * Stand-in for the outside library's local book: a text file on the device.
 */
public class LocalBook {
    private final long id;
    private final String title;
    private final String path;
    private final long updateTime;
    private final int chapterNum;

    LocalBook(long id, String title, String path, long updateTime, int chapterNum) {
        this.id = id;
        this.title = title;
        this.path = path;
        this.updateTime = updateTime;
        this.chapterNum = chapterNum;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getChapterNum() {
        return chapterNum;
    }
}
