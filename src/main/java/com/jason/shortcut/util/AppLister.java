/*
 * Reads the package manager's list of launcher activities (ACTION_MAIN with CATEGORY_LAUNCHER) and
 * turns entries into AppInfo objects holding icon, label, process name and activity class name.
 * One method returns the first match for a given process. Another appends every entry except this
 * app's own to a caller's list. A third reads a string from this app's manifest meta-data.
 */
package com.jason.shortcut.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import com.jason.shortcut.model.AppInfo;

import java.util.List;

public class AppLister {
    /**
     * Returns the first launcher activity whose process name equals the argument, or null when
     * none match. The process name is what gets stored as the package name.
     */
    public static AppInfo findAppByProcess(Context context, String process){
        PackageManager pm = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(mainIntent, PackageManager.GET_ACTIVITIES);
        for (int i = 0; i < resolveInfos.size(); i++) {
            ResolveInfo resolveInfo = resolveInfos.get(i);
            String label = resolveInfo.loadLabel(pm).toString();
            Drawable icon = resolveInfo.loadIcon(pm);
            String processName = resolveInfo.activityInfo.processName;
            String className = resolveInfo.activityInfo.name;
            if(processName.equals(process)){
                AppInfo ai = new AppInfo();
                ai.setIcon(icon);
                ai.setLabel(label);
                ai.setPackageName(processName);
                ai.setClassName(className);
                return ai;
            }
        }
        return null;
    }

    public static void listLauncherApps(Context context, List<AppInfo> apps) {
        PackageManager pm = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Entries are appended in the order the package manager returns them. The caller's list is
        // not cleared first, so a second call adds the same apps again.
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(mainIntent,
                PackageManager.GET_ACTIVITIES);
        for (int i = 0; i < resolveInfos.size(); i++) {
            ResolveInfo resolveInfo = resolveInfos.get(i);
            String label = resolveInfo.loadLabel(pm).toString();
            Drawable icon = resolveInfo.loadIcon(pm);
            String process = resolveInfo.activityInfo.processName;
            String className = resolveInfo.activityInfo.name;
            // skip this app itself
            if ("com.jason.shortcut".equals(process)) {
                continue;
            }
            AppInfo ai = new AppInfo();
            ai.setIcon(icon);
            ai.setLabel(label);
            ai.setPackageName(process);
            ai.setClassName(className);
            apps.add(ai);
        }
    }

    /**
     * Looks up key in this package's application meta-data. Returns the fixed string "minitouch-1"
     * when the package info cannot be loaded. Otherwise returns whatever the bundle holds, which
     * is null for a missing key.
     */
    public static String getMetaDataString(Context context, String key){
        String packName = context.getPackageName();
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager().
                    getApplicationInfo(packName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "minitouch-1";
        }
        if(appInfo==null){
            return "minitouch-1";
        }
        String channelName = appInfo.metaData.getString(key);
        return channelName;
    }
}
