/*
 * Holds one public static flag that any code can change at runtime.
 */
package com.velvilio.tabumania_taboo_game;

public class AppConfig {

    /** The released setting; false is a debugging mode: CallerLogger logs and rounds last 10 s. */
    public static boolean adsEnabled = true;
}
