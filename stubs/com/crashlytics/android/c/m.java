// Stand-in for the crash-report service's non-fatal report (not served here).
package com.crashlytics.android.c;

public class m extends Throwable {

    public m(String message) {
        super(message);
    }
}
