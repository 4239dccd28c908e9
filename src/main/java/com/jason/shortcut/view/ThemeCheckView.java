/*
 * A clickable RelativeLayout that shows one ButtonTheme icon, 30 dp square and centred, over a
 * checked or unchecked background. The theme is chosen by matching an XML drawable resource
 * against each theme's icon. Clicking an unchecked view marks it checked and broadcasts
 * "theme_changed_action" carrying the theme. The background changes only when updateBackground
 * runs, and that call also saves the theme name to shared preferences while checked.
 */
package com.jason.shortcut.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jason.shortcut.R;
import com.jason.shortcut.StyleableAttrs;
import com.jason.shortcut.model.ButtonTheme;
import com.jason.shortcut.util.DimensUtils;
import com.jason.shortcut.util.SharedPrefs;

public class ThemeCheckView extends RelativeLayout implements View.OnClickListener {

    private Context context;
    private ButtonTheme theme = ButtonTheme.DEFAULT;
    private boolean checked = false;

    public ThemeCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    public ThemeCheckView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.ThemeCheckView);
            // Falls back to point_f when the attribute is absent. If no theme's icon matches,
            // theme stays DEFAULT; the loop has no break, so the last matching theme wins.
            int resId = typedArray.getResourceId(0, R.mipmap.point_f);
            for (ButtonTheme buttonTheme : ButtonTheme.values()) {
                if (buttonTheme.getIconRes() == resId) {
                    theme = buttonTheme;
                }
            }

            typedArray.recycle();
        }

        ImageView imageView = new ImageView(context);
        LayoutParams layoutParams = new LayoutParams(DimensUtils.dpToPx(context, 30),
                DimensUtils.dpToPx(context, 30));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        this.addView(imageView, layoutParams);
        imageView.setImageResource(theme.getIconRes());

        setOnClickListener(this);
        // The child image never takes focus, so this layout receives focus and clicks itself.
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setClickable(true);

        // checked is false here, so this sets the unchecked background and saves nothing.
        updateBackground();
    }

    public void updateBackground() {
        if (checked) {
            setBackgroundResource(R.mipmap.theme_checked);
            SharedPrefs.putString(context, "theme", theme.name());
        } else {
            setBackgroundResource(R.mipmap.theme_uncheck);
        }
    }

    public ButtonTheme getTheme() {
        return theme;
    }

    @Override
    public void onClick(View v) {
        // Further clicks while checked send nothing. Clicking does not redraw the background.
        if (!checked) {
            checked = true;
            Intent themeChangedIntent = new Intent("theme_changed_action");
            themeChangedIntent.putExtra("theme", theme);
            context.sendBroadcast(themeChangedIntent);
        }
    }

    /**
     * Only stores the flag; call updateBackground afterwards to show it and, when checked, persist
     * the theme.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
