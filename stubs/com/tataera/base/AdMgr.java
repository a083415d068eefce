package com.tataera.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad configuration service, which is not rebuilt: no ad positions anywhere.
 */
public class AdMgr {
    private static final AdMgr adMgr = new AdMgr();

    public static AdMgr getAdMgr() {
        return adMgr;
    }

    public List<Integer> getTataIndexPos() {
        return new ArrayList<Integer>();
    }

    public List<Integer> getRadioListPos() {
        return new ArrayList<Integer>();
    }

    public List<Integer> getShelf() {
        return new ArrayList<Integer>();
    }
}
