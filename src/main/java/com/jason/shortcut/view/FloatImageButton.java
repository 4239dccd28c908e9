/*
 * Draws and drives the floating shortcut button in one of two modes: tool mode shows and launches
 * a ToolType, and app mode shows and launches a launcher app chosen by package name. Only the
 * constructors taking layout parameters set it up, reading the theme, screen size and saved
 * selection from preferences. Touches move the window to follow the finger and feed a gesture
 * detector. On release the button dims after a second or, after a long press, starts touch
 * feedback. The hosting context must be the FloatButtonService, whose WindowManager positions the
 * button.
 */
package com.jason.shortcut.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.jason.shortcut.R;
import com.jason.shortcut.model.AppInfo;
import com.jason.shortcut.model.ButtonTheme;
import com.jason.shortcut.model.ToolType;
import com.jason.shortcut.service.FloatButtonService;
import com.jason.shortcut.util.AppLister;
import com.jason.shortcut.util.DimensUtils;
import com.jason.shortcut.util.Logger;
import com.jason.shortcut.util.ShortcutLauncher;
import com.jason.shortcut.util.SharedPrefs;

import java.util.ArrayList;

/**
 * 悬浮按钮
 *
 */
public class FloatImageButton extends ImageButton implements View.OnTouchListener {
    /**
     * Static, so it is shared by every button and overwritten by each one's setup.
     */
    private static ButtonTheme buttonTheme;
    private FloatButtonService service;
    private AppInfo selectedApp;
    private ToolType selectedTool;
    private GestureDetector gestureDetector;
    public WindowManager.LayoutParams layoutParams;
    public int screenWidth;
    public int screenHeight;
    /**
     * Defaults to true, so a button built without the toolMode argument starts in tool mode.
     */
    private boolean toolMode = true;

    public FloatImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FloatImageButton(Context context, WindowManager.LayoutParams layoutParams) {
        super(context);
        // The context must be a FloatButtonService; any other context makes this cast throw
        // ClassCastException.
        this.service = (FloatButtonService) context;
        setupButton(layoutParams);
    }

    public FloatImageButton(Context context, WindowManager.LayoutParams layoutParams, boolean toolMode) {
        super(context);
        this.service = (FloatButtonService) context;
        this.toolMode = toolMode;
        setupButton(layoutParams);
    }

    /**
     * Order matters: the theme must be loaded before its icon is used as the background, and the
     * service's WindowManager must exist for getScreenParams.
     */
    private void setupButton(WindowManager.LayoutParams layoutParams) {
        loadTheme();
        this.layoutParams = layoutParams;
        getScreenParams();
        updateContent();
        setBackgroundResource(buttonTheme.getIconRes());
        setScaleType(ScaleType.CENTER_INSIDE);
        int paddingValue = DimensUtils.dpToPx(this.service, 5.0F);
        setPadding(paddingValue, paddingValue, paddingValue, paddingValue);
        setOnTouchListener(this);
        gestureDetector = new GestureDetector(this.service, new FloatButtonGestureListener(this));
    }
    /**
     * 更新显示内容
     */
    private void updateContent() {
        if (toolMode) {
            showToolIcon();
        } else {
            showSelectedApp();
        }
    }

    private void showToolIcon() {
        if (selectedTool == null) {
            // The saved name is read only while no tool is set; a name that is not a ToolType
            // constant makes valueOf throw IllegalArgumentException.
            selectedTool = ToolType.valueOf(SharedPrefs.getString(this.service, "tool_item", ToolType.CAMERA.name()));
        }
        setImageResource(selectedTool.getPressedIcon());
    }

    private void getScreenParams() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.service.windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
    }

    private void showSelectedApp() {
        ArrayList<AppInfo> applist = new ArrayList<AppInfo>();
        AppLister.listLauncherApps(this.service, applist);

        // Defaults to this app's own package when nothing is saved. The loop does not stop at a
        // match, so the last launcher entry with that package wins; with no match, the icon and
        // selectedApp stay as they were.
        String selectName = SharedPrefs.getString(this.service, "package_name_choosed",this.service.getPackageName());

        Logger.info("select_package_name:"+selectName);
        for (AppInfo app : applist) {
            if (selectName.equals(app.getPackageName())) {
                selectedApp = app;
                Logger.info("setImageDrawable");
                setImageDrawable(app.getIcon());
            }
        }

    }

    /**
     * Reads the theme name saved under "theme", falling back to DEFAULT when none is saved.
     */
    private void loadTheme() {
        // 加载主题
        buttonTheme = ButtonTheme.valueOf(SharedPrefs.getString(service, "theme", ButtonTheme.DEFAULT.name()));
        if (buttonTheme == null) {
            buttonTheme = ButtonTheme.DEFAULT;
        }
    }

    private void launchSelectedApp() {
        if (selectedApp != null) {
            Intent intent = new Intent();
            // Needed because the activity is started from the service, which has no task of its
            // own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(selectedApp.getPackageName(), selectedApp.getClassName()));
            service.startActivity(intent);
        }
    }

    private void launchSelectedTool() {
        if (selectedTool != null) {
            // The tool is passed by its ordinal, so reordering the ToolType constants changes
            // which action each saved tool triggers.
            ShortcutLauncher.performAction(service, selectedTool.ordinal());
        }
    }

    final void updateLayout() {
        this.service.windowManager.updateViewLayout(this, layoutParams);
    }

    /**
     * Switching mode here does not redraw the icon; updateContent runs only during setup.
     */
    public void setSelectedApp(AppInfo selectedApp) {
        this.selectedApp = selectedApp;
        this.toolMode = false;
    }

    public void setSelectedTool(ToolType selectedTool) {
        this.selectedTool = selectedTool;
        this.toolMode = true;
    }

    public boolean isToolMode() {
        return toolMode;
    }

    public void dim() {
        setBackgroundResource(R.mipmap.point_n);
        // Dimmed uses alpha 150 of 255, about 59 percent opacity; highlight restores full opacity.
        getBackground().setAlpha(150);
    }

    public void highlight() {
        setBackgroundResource(R.mipmap.point_f);
        getBackground().setAlpha(255);
    }

    public FloatButtonService getService() {
        return service;
    }

    public void launch() {
        if (toolMode) {
            launchSelectedTool();
        }
        else {
            launchSelectedApp();
        }
    }

    int lastX = 0;
    int lastY = 0;

    /**
     * Marks that the current touch became a long press. Nothing in this class sets it to true, and
     * release clears it.
     */
    boolean longPressed = false;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
                if (longPressed) {
                    // A zero delay runs the press handling after the current touch dispatch
                    // returns, when the host has recycled the event, so it gets a copy.
                    new Handler().postDelayed(new ButtonPressRunnable(this, MotionEvent.obtain(motionEvent)), 0L);
                }
                // Every release schedules dimming one second later, whether or not it was a long
                // press.
                new Handler().postDelayed(new DimButtonRunnable(this), 1000L);
                if (!longPressed) {
                    break;
                }
                // A long-press release is consumed here and never reaches the gesture detector.
                longPressed = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (motionEvent.getRawX()) - lastX;
                int dy = (int) (motionEvent.getRawY()) - lastY;

                int left = view.getLeft() + dx;
                int top = view.getTop() + dy;
                int right = view.getRight() + dx;
                int bottom = view.getBottom() + dy;

                if (left < 0) {
                    left = 0;
                    right = left + view.getWidth();
                }

                if (right > screenWidth) {
                    right = screenWidth;
                    left = right - view.getWidth();
                }

                if (top < 0) {
                    top = 0;
                    bottom = top + view.getHeight();
                }

                if (bottom > screenHeight) {
                    bottom = screenHeight;
                    top = bottom - view.getHeight();
                }
                lastX = (int) (motionEvent.getRawX());
                lastY = (int) (motionEvent.getRawY());

                if (layoutParams == null) {
                    return false;
                }

                // The window origin follows the finger's raw position with y lifted 50 px, so a
                // touch at (300, 800) puts the window at (300, 750).
                layoutParams.x = lastX;
                layoutParams.y = lastY - 50;
                break;
        }
        // Down events and ordinary releases pass straight through to the gesture detector, which
        // decides the return value.
        return gestureDetector.onTouchEvent(motionEvent);
    }
}
