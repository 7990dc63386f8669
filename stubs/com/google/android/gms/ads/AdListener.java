// Stand-in for the ad service's listener (not served here).
package com.google.android.gms.ads;

public class AdListener {

    /** The ad was closed. */
    public void a() {
    }

    /** The ad made the user leave the app. */
    public void c() {
    }

    /** An ad was loaded. */
    public void d() {
    }

    /** The ad was opened. */
    public void e() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
