// Stand-in for the ad service's entry point (not served here): reaches no ad service.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Both arguments are ignored; the real call starts the ad library.
     */
    public static void initialize(Context context, String appId) {
    }
}
