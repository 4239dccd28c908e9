/*
 * Locks the screen through the device policy service when this app's AdminReceiver is an active
 * device admin. Otherwise it opens LockGrantActivity so the user can grant that status. It can
 * also drop the admin grant.
 */
package com.jason.shortcut.util;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.jason.shortcut.activity.LockGrantActivity;
import com.jason.shortcut.model.AdminReceiver;

public class ScreenLocker {
    private Context context;
    private DevicePolicyManager policyManager;
    private ComponentName adminComponent;

    private static ScreenLocker instance = null;

    private ScreenLocker(Context context) {
        this.context = context;
        policyManager = (DevicePolicyManager) this.context.getSystemService(
                Context.DEVICE_POLICY_SERVICE);
        adminComponent = new ComponentName(this.context, AdminReceiver.class);
    }

    /**
     * Lazily creates one shared instance without synchronization. The context from the first call
     * is kept, and later contexts are ignored.
     */
    public static ScreenLocker getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenLocker(context);
        }
        return instance;
    }

    private void startGrantActivity() {
        Intent intent = new Intent(context, LockGrantActivity.class);
        // NEW_TASK is needed because the stored context may not be an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void lockScreen() {
        boolean active = policyManager.isAdminActive(adminComponent);
        if (active) {
            policyManager.lockNow();
        } else {
            startGrantActivity();
        }
    }

    /**
     * Returns true whenever both fields are set, without checking whether the admin was active.
     */
    public boolean removeAdmin() {
        boolean result = false;
        if (policyManager != null && adminComponent != null) {
            policyManager.removeActiveAdmin(adminComponent);
            result = true;
        }
        return result;
    }

}
