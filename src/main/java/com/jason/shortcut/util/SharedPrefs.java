/*
 * Static helpers that store and read int, string and boolean values in one preferences file named
 * "config". Each change is written with a synchronous commit.
 */
package com.jason.shortcut.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
    /**
     * The methods are synchronized on the class, so calls from different threads of this process
     * run one at a time.
     */
    public synchronized static void putInt(Context context, String key, int value) {
        // Int and string writes and string reads open the file with MODE_MULTI_PROCESS. Boolean
        // access and getInt use MODE_PRIVATE. Both refer to the same file name.
        SharedPreferences sharedPreferences = context.getSharedPreferences("config", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        // commit blocks until the value is stored, so a read right after it sees the new value.
        editor.commit();
    }

    public synchronized static void putString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public synchronized static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Each getter returns defvalue when the key is absent.
     */
    public synchronized static int getInt(Context context, String key, int defvalue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, defvalue);
    }

    public synchronized static String getString(Context context, String key, String defvalue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config", Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(key, defvalue);
    }

    public synchronized static boolean getBoolean(Context context, String key, boolean defvalue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, defvalue);
    }
}
