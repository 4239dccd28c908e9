/*
 * Maps an integer action id to a system action: starting the dialer, camera, Wi-Fi or general
 * settings, calculator, alarm, calendar or home screen, locking the screen, toggling a torch
 * service, or sending a broadcast. Every activity launch here sets FLAG_ACTIVITY_NEW_TASK so it
 * can start from a non-activity context. Only the calculator and calendar paths catch
 * ActivityNotFoundException; the other start calls pass it on to the caller.
 */
package com.jason.shortcut.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.provider.Settings;

import com.jason.shortcut.service.TorchService;

/**
 * launch actions
 */
public class ShortcutLauncher {

    /**
     * Ids run from -3 to 9, and any other id does nothing. For example, id 5 with
     * "torchlight_state" stored as true stops the torch service; with the flag false or absent, it
     * starts the service.
     */
    public static void performAction(Context context, int actionId) {
        switch (actionId) {
            case 2:
                goToDial(context);
                break;
            case 4:
                // The close broadcast goes out before the camera intent is started.
                sendTorchCloseBroadcast(context);
                goToCamera(context);
                break;
            case 1:
                lockScreen(context);
                break;
            case 6:
                goToWifi(context);
                break;
            case 8:
                goToCalculator(context);
                break;
            case 7:
                goToAlarm(context);
                break;
            case 5:
                // This class only reads the torch flag, so whatever sets it decides which way the
                // toggle goes.
                if (SharedPrefs.getBoolean(context, "torchlight_state", false)) {
                    closeTorch(context);
                } else {
                    openTorch(context);
                }
                break;
            case 9:
                goToCalendar(context);
                break;
            case 3:
                goToSettings(context);
                break;
            case 0:
                goToHome(context);
                break;
            case -1:
                logAddActivity(context);
                break;
            // Ids -2 and -3 send the out and in touch-panel broadcasts instead of starting
            // activities.
            case -2:
                sendOutTouchPanelBroadcast(context);
                break;
            case -3:
                sendTouchPanelBroadcast(context);
            default:
                break;
        }
    }

    private static void lockScreen(Context context) {
        ScreenLocker.getInstance(context).lockScreen();
    }

    private static void goToHome(Context context){
        // CLEAR_TOP is set first and NEW_TASK is added to it. The HOME category then makes the
        // system's home screen handle the MAIN intent.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(intent);
    }

    /**
     * Plain action broadcasts with no extras; receivers must register for these exact action
     * strings.
     */
    public static void sendTorchCloseBroadcast(Context context) {
        context.sendBroadcast(new Intent("torchlight_close_action"));
    }

    private static void sendOutTouchPanelBroadcast(Context context){
        context.sendBroadcast(new Intent("out_touch_panel"));
    }

    public static void sendTouchPanelBroadcast(Context context){
        context.sendBroadcast(new Intent("in_touch_panel"));
    }

    public static void goToCamera(Context context) {
        Logger.info("goToPhoto");
        Intent cameraIntent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
        cameraIntent.addCategory(Intent.CATEGORY_DEFAULT);
        cameraIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(cameraIntent);
    }

    public static void goToDial(Context context) {
        Logger.info("goToCall");
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void closeTorch(Context context) {
        Logger.info("closeLight");
        Intent torch=new Intent(context,TorchService.class);
        torch.putExtra("isLightOn",false);
        // Stopping the service, rather than sending it a start intent, is how the torch is
        // switched off.
        context.stopService(torch);
    }

    public static void openTorch(Context context) {
        Logger.info("openLight");
        Intent torch=new Intent(context,TorchService.class);
        torch.putExtra("isLightOn",true);
        // Starting the service delivers isLightOn=true to it.
        context.startService(torch);
    }

    public static void goToWifi(Context context) {
        Logger.info("goToWifi");
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void goToCalculator(Context context) {
        Logger.info("goToCalculate");
        // Tries the stock calculator component first. If that activity is missing, the catch tries
        // a second vendor calculator, and if that is missing too, only an error is logged.
        try {
            Intent cal = new Intent();
            cal.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            cal.setComponent(new ComponentName("com.android.calculator2", "com.android.calculator2.Calculator"));
            context.startActivity(cal);
        } catch (ActivityNotFoundException x) {
            Logger.error("cannot find system calculate");

            try {
                Intent cal = new Intent();
                cal.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                cal.setComponent(new ComponentName("com.sec.android.app.popupcalculator", "com.sec.android.app.popupcalculator.Calculator"));
                context.startActivity(cal);
            } catch (ActivityNotFoundException x1) {
                Logger.error("cannot find system calculate");
            }
        }

    }

    public static void goToAlarm(Context context) {
        Logger.info("goToAlarm");
        // A substring check on the device model picks a vendor clock activity. Every other device
        // gets the standard ACTION_SET_ALARM intent.
        if (Build.MODEL.contains("Coolpad")) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.yulong.android.xtime", "yulong.xtime.ui.main.XTimeActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(comp);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void goToCalendar(Context context) {
        Logger.info("goToCalendar");
        try {
            ComponentName componentName = null;
            Intent intent = new Intent();
            Logger.info("Build.MODEL:" + Build.MODEL);
            // The component is chosen first by model substring, then by API level.
            // Build.VERSION.SDK is a string, so it is parsed before comparing with FROYO (level
            // 8). A device reporting "10" gets the com.android.calendar package, and only levels
            // below 8 reach the last component.
            if (Build.MODEL.contains("Lenovo")) {
                componentName = new ComponentName("com.lenovo.calendar", "com.lenovo.calendar.SplashActivity");
            } else if (Build.MODEL.contains("Coolpad")) {
                componentName = new ComponentName("com.yulong.android.calendar", "com.yulong.android.calendar.ui.base.LaunchActivity");
            } else if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.FROYO) {
                componentName = new ComponentName("com.android.calendar", "com.android.calendar.LaunchActivity");
            } else {
                componentName = new ComponentName("com.google.android.calendar", "com.android.calendar.LaunchActivity");
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(componentName);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.error("Calendar not find!");
        }
    }

    public static void goToSettings(Context context) {
        Logger.info("goToSettings");
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Action -1 ends here with a log line; nothing is started.
     */
    private static void logAddActivity(Context context) {
        Logger.info("start add activity");
    }
}
