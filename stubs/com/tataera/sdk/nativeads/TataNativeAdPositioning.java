package com.tataera.sdk.nativeads;

/**
 * Stand-in for the ad network's ad positions: plain, since no ad is placed.
 */
public class TataNativeAdPositioning {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class TataClientPositioning {
    }

    public static class Builder {
        public Builder addFixedPosition(int position) {
            return this;
        }

        public TataClientPositioning build() {
            return new TataClientPositioning();
        }
    }
}
