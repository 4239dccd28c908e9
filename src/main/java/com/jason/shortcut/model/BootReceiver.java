/*
 * Starts the floating-button service for any broadcast this receiver is given.
 */
package com.jason.shortcut.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jason.shortcut.service.FloatButtonService;

/**
 * @hide 使用一个广播接收者来获取开机重启广播
 */
public class BootReceiver extends BroadcastReceiver {
  
    @Override  
    public void onReceive(Context context, Intent intent) {
        // The application context is used to build the intent that targets the service class.
        Intent serviceIntent = new Intent(context.getApplicationContext(),
        		FloatButtonService.class);
        context.startService(serviceIntent);
    }  
}
