package com.tataera.tbook.online;

/**
 * Stand-in for the outside library's ad slot keys (no ad service is rebuilt).
 */
public class SlotConfig {
    public static final String SHELF_SLOT_KEY = "YOUR_SHELF_AD_SLOT_KEY";
}
