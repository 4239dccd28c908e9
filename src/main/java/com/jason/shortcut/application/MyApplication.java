/*
 * Starts the floating-button service as soon as the application process is created, before any
 * activity or receiver in the app runs.
 */
package com.jason.shortcut.application;

import android.app.Application;
import android.content.Intent;

import com.jason.shortcut.service.FloatButtonService;

/**
 * @hide 自定义的Application类
 */
public class MyApplication extends Application {

	/**
	 * 功能：开启浮动窗口按钮的服务
	 */
	private void startFloatService() {
		Intent intent = new Intent(this, FloatButtonService.class);
		startService(intent);
	}

	/**
	 * Runs once for each process start, so the service start is requested again every time the
	 * process is recreated.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		startFloatService();
	}
}
