/*
 * Caches a list row's icon and name views so that a recycled row does not need findViewById again;
 * it also keeps the adapter that created it.
 */
package com.jason.shortcut.model;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * @hide 列表条目视图持有类
 */
class ViewHolder {
	ImageView icon;
	TextView name;
	final AppListAdapter adapter;
	ViewHolder(AppListAdapter appListAdapter) {
		adapter = appListAdapter;
	}
}
