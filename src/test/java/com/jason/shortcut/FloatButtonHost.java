package com.jason.shortcut;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jason.shortcut.service.FloatButtonService;
import com.jason.shortcut.view.FloatImageButton;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** Starts the float button service as the host does, and touches its button as a finger does. */
final class FloatButtonHost {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static FloatButtonService start() {
        FloatButtonService service = Robolectric.buildService(FloatButtonService.class).create().startCommand(0, 1).get();
        idle();
        return service;
    }

    static List<View> windowViews(FloatButtonService service) {
        return ((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews();
    }

    static FloatImageButton button(FloatButtonService service) {
        return (FloatImageButton) windowViews(service).get(0);
    }

    /** A touch at a screen point, placed in the button as the window manager places it. */
    static MotionEvent touch(FloatImageButton button, int action, float rawX, float rawY) {
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, rawX, rawY, 0);
        event.offsetLocation(-button.layoutParams.x, -button.layoutParams.y);
        return event;
    }

    static void tap(FloatImageButton button) {
        button.dispatchTouchEvent(touch(button, MotionEvent.ACTION_DOWN, 20, 320));
        button.dispatchTouchEvent(touch(button, MotionEvent.ACTION_UP, 20, 320));
        idle();
    }
}
