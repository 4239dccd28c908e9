/*
 * Receiver that keeps the toolbar items of a FloatViewToolBar in step after the chosen tool
 * changes. It reads the tool name from the "tool_item" extra, unchecks every item whose tool
 * differs, and then redraws every item's background.
 */
package com.jason.shortcut.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jason.shortcut.model.ToolType;
import com.jason.shortcut.view.ToolbarCheckView;

/**
 * @hide 广播接收者：当工具条中的选项被改变之后更新对应的项
 */
class ToolBarReceiver extends BroadcastReceiver {

	/**
	 * Gives access to the fragment's toolbarViews list, which must already be built before a
	 * broadcast arrives.
	 */
	final FloatViewToolBar owner;
	
	ToolBarReceiver(FloatViewToolBar fragment) {
		owner = fragment;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String tool = intent.getStringExtra("tool_item");
			// Throws if the extra is missing or is not the name of a ToolType constant.
			ToolType toolType = ToolType.valueOf(tool);
			for (ToolbarCheckView view : owner.toolbarViews) {
				// Only the other items are unchecked; the matching item keeps whatever checked
				// state it already had.
				if (view.getTool() != toolType) {
					view.setChecked(false);
				}
				view.updateBackground();
			}
		}
	}
}
