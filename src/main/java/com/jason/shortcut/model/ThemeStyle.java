/*
 * Three theme styles, each tied to one drawable resource that is set when the constant is built.
 */
package com.jason.shortcut.model;

import com.jason.shortcut.R;

/**
 * @hide 按钮主题样式枚举
 */
public enum ThemeStyle {
	DEFAULT(R.mipmap.home_p), 
	CYCLE(R.mipmap.lock_p), 
	LINEAR(R.mipmap.call_p);
	
	private int iconRes;

	private ThemeStyle(int iconRes) {
		this.iconRes = iconRes;
	}
}
