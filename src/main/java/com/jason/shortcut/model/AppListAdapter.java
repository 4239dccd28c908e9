/*
 * List adapter that shows apps as icon-and-label rows and highlights the single app whose package
 * name is saved under "package_name_choosed". It stores the list reference it was given, so
 * refresh empties that same list, has AppLister.listLauncherApps fill it and then tells the list
 * view to redraw. Rows are recycled through a ViewHolder kept in each view's tag.
 */
package com.jason.shortcut.model;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jason.shortcut.R;
import com.jason.shortcut.util.AppLister;
import com.jason.shortcut.util.Logger;
import com.jason.shortcut.util.SharedPrefs;

import java.util.ArrayList;

/**
 * @hide 应用选择的列表适配器
 */
public class AppListAdapter extends BaseAdapter {
	
	/**
	 * Shared with the caller by reference, so reloadApps changes the caller's list too.
	 */
	ArrayList<AppInfo> apps;
	private Context context;
	
	public AppListAdapter(Context context, ArrayList<AppInfo> apps) {
		super();
		setContext(context);
		this.apps = apps;
	}
	
	private void setContext(Context context) {
		this.context = context;
	}
	
	private void reloadApps() {
		if(apps.size() != 0) {
			// Clearing first stops the refreshed list from holding the old entries as duplicates.
			apps.clear();
		}
		AppLister.listLauncherApps(context, apps);
		notifyDataSetChanged();
	}
	
	/**
	 * 功能：刷新一次应用列表
	 */
	public void refresh() {
		reloadApps();
	}

	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public Object getItem(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the position as the ID, so IDs are only valid until the next refresh.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		  ViewHolder holder = null;
		  // A new row is inflated only when there is no recycled view; recycled rows already carry
		  // their holder in the tag.
		  if (convertView == null) {
			   holder = new ViewHolder(this);
			   convertView = LayoutInflater.from(context).inflate(R.layout.task_item, null);
			   holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			   holder.name = (TextView) convertView.findViewById(R.id.name);
			   convertView.setTag(holder);
		  } 
		  else {
		   holder = (ViewHolder) convertView.getTag();
		  }
		  AppInfo appInfo = apps.get(position);
		  holder.icon.setImageDrawable(appInfo.getIcon());
		  holder.name.setText(appInfo.getLabel());
		  // 通过作标记的方式来实现列表条目的单选
		  String choosedName = SharedPrefs.getString(context,
                  "package_name_choosed", context.getPackageName());
          if(choosedName.equals(appInfo.getPackageName())) {
        	  Logger.info("selected_app_name:"+choosedName);
        	  convertView.setBackgroundResource(R.mipmap.theme_checked);
          } else {
        	  // A recycled row may still carry the highlight, so every row that is not selected is
        	  // reset to transparent.
        	  convertView.setBackgroundColor(Color.TRANSPARENT);
          }
		  return convertView;
	}
}
