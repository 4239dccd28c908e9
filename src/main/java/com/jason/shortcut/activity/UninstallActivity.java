/*
 * Shows an uninstall confirmation whose button drops the device admin right, opens the system
 * uninstall prompt for this package and closes this screen.
 */
package com.jason.shortcut.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jason.shortcut.R;
import com.jason.shortcut.base.BaseActivity;
import com.jason.shortcut.util.ScreenLocker;

/**
 * @hide 卸载：先取消设备管理员，再打开系统的卸载界面
 */
public class UninstallActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_uninstall;
	}

	@Override
	protected void initListeners() {
		findViewById(R.id.confirm).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A device admin cannot be uninstalled, so the right is given up first.
		ScreenLocker.getInstance(this).removeAdmin();
		// ACTION_DELETE with a "package:" URI naming this app asks the system to remove this very
		// package.
		startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + getPackageName())));
		closeActivity();
	}
}
