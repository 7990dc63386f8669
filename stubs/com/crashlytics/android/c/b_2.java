// Stand-in for the crash-report service's reporter (not served here): a report goes to Android's
// log; nothing is sent anywhere.
package com.crashlytics.android.c;

import android.util.Log;

public class b_2 {

    private static final b_2 reporter = new b_2();

    /** The one reporter. */
    public static b_2 z() {
        return reporter;
    }

    /** Records a non-fatal report. */
    public void a(Throwable report) {
        Log.w("CrashReport", report.getMessage());
    }
}
