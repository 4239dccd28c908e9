/*
 * Ten quick tools, each with a normal and a pressed drawable. The declaration order matters:
 * FloatViewToolBar builds its items in values() order and indexes them by ordinal. Saved
 * selections are stored by constant name, so renaming a constant makes valueOf fail on values
 * saved before the change.
 */
package com.jason.shortcut.model;

import com.jason.shortcut.R;

/**
 * @hide 快捷工具枚举
 */
public enum ToolType {
	
	HOME(R.mipmap.home_n, R.mipmap.home_p), 
	LOCK(R.mipmap.lock_n, R.mipmap.lock_p), 
	PHONE(R.mipmap.call_n, R.mipmap.call_p), 
	SETTING(R.mipmap.setting_n, R.mipmap.setting_p), 
	CAMERA(R.mipmap.camera_n, R.mipmap.camera_p), 
	TORCHLIGHT(R.mipmap.light_n, R.mipmap.light_p),
	WIFI(R.mipmap.wifi_n, R.mipmap.wifi_p),
	ALARM(R.mipmap.alarm_n, R.mipmap.alarm_p),
	CALCULATE(R.mipmap.calculate_n, R.mipmap.calculate_p),
	CALENDAR(R.mipmap.calendar_n, R.mipmap.calendar_p);
	
	private int normalIcon;
	private int pressedIcon;

	private ToolType(int normalIcon, int pressedIcon) {
		this.normalIcon = normalIcon;
		this.pressedIcon = pressedIcon;
	}
	
	/**
	 * Only the pressed drawable has a getter here.
	 */
	public int getPressedIcon() {
		return pressedIcon;
	}
}
