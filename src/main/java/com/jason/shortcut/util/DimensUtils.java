package com.jason.shortcut.util;

import android.content.Context;

import com.jason.shortcut.model.ThemeStyle;

/**
 * Converts dp to pixels by the display density, and reads the saved button theme style.
 */
public class DimensUtils {
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The style named by the "theme" preference that ThemeCheckView saves, DEFAULT when none is
     * saved.
     */
    public static ThemeStyle getThemeStyle(Context context) {
        return ThemeStyle.valueOf(SharedPrefs.getString(context, "theme", ThemeStyle.DEFAULT.name()));
    }
}
