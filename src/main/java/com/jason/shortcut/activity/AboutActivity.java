/*
 * Shows the app name and this package's installed version name, joined by one space, in the about
 * text view.
 */
package com.jason.shortcut.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.jason.shortcut.R;
import com.jason.shortcut.base.BaseActivity;
import com.jason.shortcut.util.Logger;

/**
 * @hide 关于界面：应用名称和版本
 */
public class AboutActivity extends BaseActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_about;
	}

	@Override
	protected void initData() {
		TextView aboutView = (TextView) findViewById(R.id.about_text);
		try {
			// Queries this app's own package with no flags; on NameNotFoundException only a log
			// line is written and the text view keeps whatever its layout set.
			String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			aboutView.setText(getString(R.string.app_name) + " " + version);
		} catch (PackageManager.NameNotFoundException e) {
			Logger.error("package info not found");
		}
	}
}
