/*
 * Asks the system to grant AdminReceiver device admin rights and locks the screen right away if
 * the user accepts; the activity sets no layout and ends after the answer.
 */
package com.jason.shortcut.activity;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.jason.shortcut.model.AdminReceiver;
import com.jason.shortcut.util.ScreenLocker;

/**
 * @hide 请求设备管理员权限，授权后锁屏
 */
public class LockGrantActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
		intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,
				new ComponentName(this, AdminReceiver.class));
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			ScreenLocker.getInstance(this).lockScreen();
		}
		// Finishing on every result code, refusal included, closes the activity however the prompt
		// ended.
		finish();
	}
}
