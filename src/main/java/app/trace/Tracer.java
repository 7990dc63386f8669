/*
 * Emits a CallerLogger debug entry, so it logs only when AppConfig.adsEnabled is false.
 */
package app.trace;

import app.util.CallerLogger;

public class Tracer {
    public static void trace() {

        CallerLogger.logCaller();
    }
}
