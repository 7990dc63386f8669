// Stand-in for the ad service's request (not served here): with no ad service to ask, it carries
// nothing.
package com.google.android.gms.ads;

public class AdRequest {

    /** What a listener is told when no ad came. */
    static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {

        /**
         * The device id is ignored here, unlike the real builder, which marks that device for test
         * ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
