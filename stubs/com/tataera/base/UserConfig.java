package com.tataera.base;

/**
 * Stand-in for the outside library's app settings: the app's name and product tag.
 */
public class UserConfig {
    public static String APP_NAME = "quanben";
    public static String product = "quanben";
}
