/*
 * Stand-in for an obfuscated outside library, which can't be had here. FloatButtonService calls
 * both methods on every start; here they do nothing.
 */
package com.a.a;

import android.content.Context;

public class b {
    public static void a(Context context) {
    }

    public static void b(Context context) {
    }
}
