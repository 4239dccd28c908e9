/*
 * Lists apps and, when one is tapped, makes it the float button's target. The package name is
 * saved under "package_name_choosed" and also sent in a "shortcut_app_changed" broadcast, so a
 * running service can switch without rereading preferences.
 */
package com.jason.shortcut.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jason.shortcut.R;
import com.jason.shortcut.base.BaseActivity;
import com.jason.shortcut.model.AppInfo;
import com.jason.shortcut.model.AppListAdapter;
import com.jason.shortcut.util.SharedPrefs;

import java.util.ArrayList;

/**
 * @hide 选择浮动按钮要打开的应用
 */
public class AppActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private ListView appList;
	private AppListAdapter adapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_app;
	}

	@Override
	protected void initView() {
		appList = (ListView) findViewById(R.id.app_list);
	}

	@Override
	protected void initData() {
		// The adapter starts on an empty list and refresh fills it; the list view already holds
		// the adapter when refresh runs.
		adapter = new AppListAdapter(this, new ArrayList<AppInfo>());
		appList.setAdapter(adapter);
		adapter.refresh();
	}

	@Override
	protected void initListeners() {
		appList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String packageName = ((AppInfo) adapter.getItem(position)).getPackageName();
		SharedPrefs.putString(this, "package_name_choosed", packageName);
		Intent intent = new Intent("shortcut_app_changed");
		intent.putExtra("package_name_choosed", packageName);
		sendBroadcast(intent);
		// Redraws the rows so that the mark moves to the chosen app.
		adapter.notifyDataSetChanged();
	}
}
