/*
 * Drives the float button service through Robolectric. Taps run the saved tool or the chosen app,
 * and performAction maps tool ids to launch intents. Drags move the button and a worker thread
 * snaps it to the nearest screen edge, and touches toggle the highlight. The settings switch and
 * toolbar change the running button. startButton keeps the built service in a field that
 * alignOffset later reaches into.
 */
package com.jason.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.jason.shortcut.FloatButtonHost.button;
import static com.jason.shortcut.FloatButtonHost.idle;
import static com.jason.shortcut.FloatButtonHost.start;
import static com.jason.shortcut.FloatButtonHost.tap;
import static com.jason.shortcut.FloatButtonHost.touch;
import static com.jason.shortcut.FloatButtonHost.windowViews;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jason.shortcut.activity.MainActivity;
import com.jason.shortcut.model.ToolType;
import com.jason.shortcut.model.TouchFeedbackThread;
import com.jason.shortcut.service.FloatButtonService;
import com.jason.shortcut.util.SharedPrefs;
import com.jason.shortcut.util.ShortcutLauncher;
import com.jason.shortcut.view.FloatImageButton;
import com.jason.shortcut.view.ToolbarCheckView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FloatButtonTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by startButton; alignOffset swaps this service's handler, so startButton must have run
     * first.
     */
    private FloatButtonService service;

    private FloatImageButton startButton() {
        service = start();
        return button(service);
    }

    private static int resId(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Pops the next start request, or null when none is queued, so each call sees a launch only
     * once.
     */
    private Intent nextActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tapRunsTheSavedTool() {
        // Saved before the service starts, so the button shows HOME from creation.
        SharedPrefs.putString(app, "tool_item", ToolType.HOME.name());
        FloatImageButton button = startButton();
        assertEquals(R.mipmap.home_p, resId(button.getDrawable()));
        tap(button);
        Intent home = nextActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void performActionMapsEachToolToItsAction() {
        // The index is the tool id handed to performAction; a null entry is an id whose launch is
        // not checked by action here and is skipped.
        String[] actions = {Intent.ACTION_MAIN, null, Intent.ACTION_DIAL, Settings.ACTION_SETTINGS,
                MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, null, Settings.ACTION_WIFI_SETTINGS,
                AlarmClock.ACTION_SET_ALARM, null, null};
        for (int id = 0; id < actions.length; id++) {
            if (actions[id] == null) {
                continue;
            }
            ShortcutLauncher.performAction(app, id);
            Intent started = nextActivity();
            assertEquals(actions[id], started.getAction());
            // Each launch comes from the application context, which needs FLAG_ACTIVITY_NEW_TASK
            // to start an activity.
            assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
        ShortcutLauncher.performAction(app, ToolType.CALCULATE.ordinal());
        // The calculator and calendar are opened by explicit component rather than by action.
        assertEquals("com.android.calculator2", nextActivity().getComponent().getPackageName());
        ShortcutLauncher.performAction(app, ToolType.CALENDAR.ordinal());
        assertEquals(new ComponentName("com.android.calendar", "com.android.calendar.LaunchActivity"),
                nextActivity().getComponent());
        // An id with no tool behind it, 42, starts nothing.
        ShortcutLauncher.performAction(app, 42);
        assertNull(nextActivity());
    }

    @Test
    public void calculatorFallsBackToTheSecondComponentThenToALog() {
        // With activity checking on, starting a component the package manager does not know throws
        // ActivityNotFoundException; with neither calculator present nothing is recorded.
        shadowOf(app).checkActivities(true);
        ShortcutLauncher.performAction(app, ToolType.CALCULATE.ordinal());
        assertNull(nextActivity());
        ComponentName second = new ComponentName("com.sec.android.app.popupcalculator",
                "com.sec.android.app.popupcalculator.Calculator");
        // Once the second component exists, the calculator launch falls back to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(second);
        ShortcutLauncher.performAction(app, ToolType.CALCULATE.ordinal());
        assertEquals(second, nextActivity().getComponent());
    }

    @Test
    public void tapInAppModeOpensTheChosenApp() {
        ComponentName notes = new ComponentName("com.example.notes", "com.example.notes.Main");
        // Registers an activity with a MAIN / CATEGORY_LAUNCHER filter so the package resolves to
        // a launchable component.
        ActivityInfo info = shadowOf(app.getPackageManager()).addActivityIfNotPresent(notes);
        info.processName = notes.getPackageName();
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(notes, launcher);
        FloatImageButton button = startButton();
        app.sendBroadcast(new Intent("shortcut_app_changed")
                .putExtra("package_name_choosed", notes.getPackageName()));
        // The broadcast is delivered on the main looper, so it must be drained before the mode is
        // checked.
        idle();
        assertFalse(button.isToolMode());
        tap(button);
        Intent started = nextActivity();
        assertEquals(notes, started.getComponent());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void receiverIgnoresUnknownToolsAndMissingApps() {
        FloatImageButton button = startButton();
        // An unknown tool name, a missing extra and a package that is not installed are each
        // ignored: the button stays in tool mode with the default camera icon.
        app.sendBroadcast(new Intent("tool_item_changed_action").putExtra("tool_item", "NOPE"));
        app.sendBroadcast(new Intent("tool_item_changed_action"));
        app.sendBroadcast(new Intent("shortcut_app_changed").putExtra("package_name_choosed", "com.example.gone"));
        idle();
        assertTrue(button.isToolMode());
        assertEquals(R.mipmap.camera_p, resId(button.getDrawable()));
    }

    @Test
    public void dragMovesTheButtonAndSnapsItToTheNearestEdge() throws Exception {
        FloatImageButton button = startButton();
        // At the default density the button is a 50 px square at (0, 300), so this down lands 25
        // px inside it on both axes.
        button.dispatchTouchEvent(touch(button, MotionEvent.ACTION_DOWN, 25, 325));
        button.dispatchTouchEvent(touch(button, MotionEvent.ACTION_MOVE, 150, 200));
        // During the drag the layout position follows the finger at once; snapping waits for
        // release.
        assertEquals(150, button.layoutParams.x);
        assertEquals(150, button.layoutParams.y);
        MotionEvent release = touch(button, MotionEvent.ACTION_UP, 150, 200);
        button.dispatchTouchEvent(release);
        // The host recycles the event after dispatch, and its next event may reuse it.
        release.recycle();
        MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        // The offset is computed on its own thread, which then hands it to the service's handler.
        for (int i = 0; i < 200 && SharedPrefs.getInt(app, "floatview_position_x", -1) == -1; i++) {
            Thread.sleep(10);
            idle();
        }
        // 150 + 50 of 320 leaves 120 to the right edge, the nearest.
        assertEquals(270, button.layoutParams.x);
        // Only x snaps: y stays 150, and both values are saved for the next start.
        assertEquals(270, SharedPrefs.getInt(app, "floatview_position_x", -1));
        assertEquals(150, SharedPrefs.getInt(app, "floatview_position_y", -1));
        // Moving updates the one window view in place rather than adding another.
        assertEquals(1, windowViews(service).size());

        // A new service started after this one is destroyed reads the saved position back.
        service.onDestroy();
        FloatImageButton next = startButton();
        assertEquals(270, next.layoutParams.x);
        assertEquals(150, next.layoutParams.y);
    }

    @Test
    public void touchHighlightsAndReleaseDimsASecondLater() {
        FloatImageButton button = startButton();
        // Lets the initial dim run first, so the highlight below comes from the touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button.dispatchTouchEvent(touch(button, MotionEvent.ACTION_DOWN, 20, 320));
        // Down switches to point_f at full alpha 255.
        assertEquals(R.mipmap.point_f, resId(button.getBackground()));
        assertEquals(255, button.getBackground().getAlpha());
        button.dispatchTouchEvent(touch(button, MotionEvent.ACTION_UP, 20, 320));
        // Release posts the dim 1000 ms ahead: at 999 ms the highlight remains, and one more
        // millisecond applies point_n at alpha 150.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(R.mipmap.point_f, resId(button.getBackground()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(R.mipmap.point_n, resId(button.getBackground()));
        assertEquals(150, button.getBackground().getAlpha());
    }

    @Test
    public void switchHidesAndShowsTheButton() {
        FloatImageButton button = startButton();
        // The switch icon shows open while the button is shown.
        ImageView switchIcon = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.btn);
        assertEquals(R.mipmap.open, resId(switchIcon.getDrawable()));
        switchIcon.performClick();
        idle();
        assertEquals(R.mipmap.close, resId(switchIcon.getDrawable()));
        // The same window view is set GONE, and false is saved under "floatview_state".
        assertEquals(View.GONE, button.getVisibility());
        assertFalse(SharedPrefs.getBoolean(app, "floatview_state", true));

        // A new settings screen reads the saved state, so its icon starts at close.
        ImageView restored = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.btn);
        assertEquals(R.mipmap.close, resId(restored.getDrawable()));
        restored.performClick();
        idle();
        assertEquals(View.VISIBLE, button.getVisibility());
        assertTrue(SharedPrefs.getBoolean(app, "floatview_state", false));
    }

    @Test
    public void toolBarChoiceSavesTheToolAndRebindsTheButton() {
        FloatImageButton button = startButton();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup tools = screen.get().findViewById(R.id.theme_layout);
        ToolbarCheckView lock = (ToolbarCheckView) tools.getChildAt(ToolType.LOCK.ordinal());
        ToolbarCheckView wifi = (ToolbarCheckView) tools.getChildAt(ToolType.WIFI.ordinal());
        assertEquals(ToolType.WIFI, wifi.getTool());
        // Before any choice the LOCK item is the checked one.
        assertEquals(R.mipmap.theme_checked, resId(lock.getBackground()));

        // Choosing WIFI unchecks LOCK, checks WIFI and saves its name under "tool_item". Once the
        // looper is drained, the running button gets the wifi icon and action.
        wifi.performClick();
        idle();
        assertEquals(R.mipmap.theme_uncheck, resId(lock.getBackground()));
        assertEquals(R.mipmap.theme_checked, resId(wifi.getBackground()));
        assertEquals(ToolType.WIFI.name(), SharedPrefs.getString(app, "tool_item", null));
        assertEquals(R.mipmap.wifi_p, resId(button.getDrawable()));
        tap(button);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextActivity().getAction());

        // Coming back to the fragment rebuilds its view from the kept one: one set of items again.
        FragmentManager fragments = screen.get().getSupportFragmentManager();
        Fragment toolBar = fragments.findFragmentById(R.id.toolbar_container);
        fragments.beginTransaction().detach(toolBar).commit();
        fragments.executePendingTransactions();
        fragments.beginTransaction().attach(toolBar).commit();
        fragments.executePendingTransactions();
        assertEquals(ToolType.values().length, tools.getChildCount());
        assertEquals(R.mipmap.theme_checked, resId(tools.getChildAt(ToolType.WIFI.ordinal()).getBackground()));
        screen.pause();
    }

    /** Runs the thread's work for a 50 px button whose top left corner is at (left, top). */
    private Bundle alignOffset(FloatImageButton button, int left, int top) {
        // A one-slot array lets the lambda store the message data; it stays null when no message
        // is sent.
        Bundle[] sent = new Bundle[1];
        // Replaces the service's handler with one that only records the message, so the offset is
        // captured instead of applied.
        service.handler = new Handler(Looper.getMainLooper(), message -> {
            sent[0] = message.getData();
            return true;
        });
        // Raw coordinates are the corner (left, top); shifting by minus that puts the local point
        // at (0, 0), as a touch at the button's corner would.
        MotionEvent release = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, left, top, 0);
        release.offsetLocation(-left, -top);
        // Calling run instead of start keeps the work on the test thread with a 320 by 470 screen,
        // so the message is queued before idle delivers it.
        new TouchFeedbackThread(button, 320, 470, release).run();
        idle();
        return sent[0];
    }

    @Test
    public void offsetLeadsToTheNearestEdgeLeftRightTopBottomOnTies() {
        FloatImageButton button = startButton();
        // At (10, 200) the left gap of 10 beats the right gap of 320 - 60 = 260 and both vertical
        // gaps, so dx is -10; at 260 the right gap is 320 - 310 = 10, giving +10.
        assertEquals(-10, alignOffset(button, 10, 200).getInt("dx"));
        assertEquals(10, alignOffset(button, 260, 200).getInt("dx"));
        // Vertical cases keep x at 100, far from both sides: a top gap of 5 gives dy -5, and 410 +
        // 50 = 460 leaves 10 to the 470 bottom, giving dy 10.
        assertEquals(-5, alignOffset(button, 100, 5).getInt("dy"));
        assertEquals(10, alignOffset(button, 100, 410).getInt("dy"));
        // Ties of 5 and 5 go to the horizontal edge, left over top and right over bottom (265 + 50
        // = 315 and 415 + 50 = 465 each leave 5), with dy 0.
        Bundle leftOverTop = alignOffset(button, 5, 5);
        assertEquals(-5, leftOverTop.getInt("dx"));
        assertEquals(0, leftOverTop.getInt("dy"));
        Bundle rightOverBottom = alignOffset(button, 265, 415);
        assertEquals(5, rightOverBottom.getInt("dx"));
        assertEquals(0, rightOverBottom.getInt("dy"));
        // A button already touching the left edge needs no move, so no message is sent.
        assertNull(alignOffset(button, 0, 200));
    }
}
