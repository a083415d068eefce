package com.tataera.sdk.nativeads;

/**
 * Stand-in for the ad network's view binder of an ad row: plain, since no ad is placed.
 */
public class ViewBinder {
    public static class Builder {
        public Builder(int layoutId) {
        }

        public Builder titleId(int id) {
            return this;
        }

        public Builder mainImageId(int id) {
            return this;
        }

        public Builder textId(int id) {
            return this;
        }

        public ViewBinder build() {
            return new ViewBinder();
        }
    }
}
