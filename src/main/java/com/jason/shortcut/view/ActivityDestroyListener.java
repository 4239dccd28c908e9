/*
 * Receives activity-destroy callbacks through the youmi listener interface and logs each one; the
 * row view passed in is only stored in a field.
 */
package com.jason.shortcut.view;

import android.content.Context;

import com.jason.shortcut.util.Logger;

import net.youmi.android.listener.Interface_ActivityListener;

class ActivityDestroyListener implements Interface_ActivityListener {
	final ListRowView rowView;
	ActivityDestroyListener(ListRowView rowView) {
		this.rowView = rowView;
	}
	
	@Override
	public void onActivityDestroy(Context context) {
		Logger.info("ActivityDestroy");
	}
}
