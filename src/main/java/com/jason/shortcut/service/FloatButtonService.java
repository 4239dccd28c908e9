/*
 * Runs as a foreground service that owns the floating shortcut window and the receiver that drives
 * it. onCreate sets up the WindowManager, a Handler that calls back into this class, and the
 * receiver, all of which showFloatWindow then needs. Start commands and broadcasts show, hide or
 * rebind the window, and Handler message 0 hides it and animates it into alignment. The window
 * controller is built on the first show and reused afterwards; onDestroy removes its button and
 * unregisters the receiver.
 */
package com.jason.shortcut.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import com.jason.shortcut.R;
import com.jason.shortcut.activity.MainActivity;
import com.jason.shortcut.model.ThemeStyle;
import com.jason.shortcut.util.DimensUtils;
import com.jason.shortcut.util.Logger;
import com.jason.shortcut.util.SharedPrefs;
import com.jason.shortcut.view.FloatImageButton;
import com.jason.shortcut.view.FloatWindowController;

/**
 * 悬浮按钮
 *
 */
public class FloatButtonService extends Service implements Handler.Callback, View.OnClickListener {
    public WindowManager windowManager;
    public Handler handler;
    FloatWindowController floatWindow;
    /**
     * Created with this service at construction, but it only receives broadcasts between
     * registerActionReceiver in onCreate and unregisterActionReceiver in onDestroy.
     */
    private BroadcastReceiver actionReceiver = new FloatButtonReceiver(this);

    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 启用前台进程
     */
    private void startForegroundNotification() {
        Notification.Builder builder = new Notification.Builder(this);
        Intent intent = new Intent(this, MainActivity.class);
        builder.setContentIntent(PendingIntent.getActivity(this, 0, intent, 0))
                .setSmallIcon(R.mipmap.setting_n)
                .setTicker("为用户提供悬浮快捷方式");
        RemoteViews remoteViews = new RemoteViews(getPackageName(),
                R.layout.notification_toolbar_layout);
        builder.setContent(remoteViews);
        Notification notification = builder.build();
        startForeground(1, notification);
    }

    private void registerActionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("in_touch_panel");
        intentFilter.addAction("float_window_action");
        intentFilter.addAction("shortcut_app_changed");
        intentFilter.addAction("tool_item_changed_action");
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        intentFilter.addAction("style_changed_action");
        intentFilter.addAction("out_touch_panel");
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps
        // cannot reach it; earlier versions use the plain registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(actionReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(actionReceiver, intentFilter);
        }
    }

    private void unregisterActionReceiver() {
        unregisterReceiver(actionReceiver);
    }

    public void showFloatWindow() {
        // The first show builds the controller and wires its click listener and handler; later
        // shows reuse it and only redisplay the button.
        if (floatWindow == null) {
            floatWindow = new FloatWindowController(this, windowManager);
            floatWindow.show();
            floatWindow.setClickListener(this);
            floatWindow.setHandler(handler);
        } else {
            floatWindow.showButton();
        }
        // Every show posts message 1 and then calls showDelayed, whichever branch ran.
        handler.obtainMessage(1).sendToTarget();
        floatWindow.showDelayed();
    }

    public void hideFloatWindow() {
        if (floatWindow != null) {
            floatWindow.hide();
        }
    }

    /**
     * Returning false lets the Handler also run its own handleMessage, which does nothing for a
     * plain Handler, so only case 0 has an effect here.
     */
    public boolean handleMessage(Message message) {
        switch (message.what) {
            default:
                break;
            case 0:
                hideFloatWindow();
                // Message 0 must carry "dx" and "dy" in its data bundle, and a missing key reads
                // as 0. It also needs floatWindow to be non-null.
                Bundle bundle = message.getData();
                int dx = bundle.getInt("dx");
                int dy = bundle.getInt("dy");
                floatWindow.animateAlign(dx, dy);
                break;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view instanceof FloatImageButton) {
            floatWindow.dispose();
        }
    }

    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        handler = new Handler(this);
        registerActionReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            startForegroundNotification();
        }
    }

    public void onDestroy() {
        super.onDestroy();
        if (floatWindow != null) {
            windowManager.removeView(floatWindow.getButton());
        }
        // unregisterReceiver throws if the receiver is not registered, so this relies on onCreate
        // having registered it.
        unregisterActionReceiver();
        Logger.info("onDestroy");
    }

    /**
     * 服务被启动（startService）的触发函数
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        com.a.a.b.b(this);
        // The window is shown only when the saved "floatview_state" is true (true if never saved)
        // and the theme style is DEFAULT; otherwise the start command leaves it hidden.
        if (SharedPrefs.getBoolean(this, "floatview_state", true)
                && DimensUtils.getThemeStyle(this) == ThemeStyle.DEFAULT) {
            showFloatWindow();
        }
        com.a.a.b.a(this);
        return super.onStartCommand(intent, flags, startId);
    }

    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }


}
