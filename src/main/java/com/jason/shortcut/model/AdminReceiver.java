package com.jason.shortcut.model;

import android.app.admin.DeviceAdminReceiver;

/**
 * @hide 设备管理员，用于锁屏
 */
public class AdminReceiver extends DeviceAdminReceiver {
}
