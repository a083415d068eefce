package com.tataera.tbook.online.data;

/**
 * Stand-in for the outside library's online book, as the book server sends it.
 */
public class Book {
    private long id;
    private String title;
    private String mainImage;
    private String subtitle;
    private long updateTime;
    private int chapterNum;
    private Chapter lastChapter;

    public static class Chapter {
        private String name;

        public String getName() {
            return name;
        }
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public Chapter getLastChapter() {
        return lastChapter;
    }
}
