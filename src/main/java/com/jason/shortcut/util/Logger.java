/*
 * Sends info and error messages to the Android log under one tag, but only while the static
 * enabled flag is true.
 */
package com.jason.shortcut.util;

import android.util.Log;

public class Logger {
    private static boolean enabled = true;

    public static void info(String msg) {
        if (enabled) {
            Log.i("jason", msg);
        }
    }

    public static void error(String msg) {
        if (enabled) {
            Log.e("jason", msg);
        }
    }
}
