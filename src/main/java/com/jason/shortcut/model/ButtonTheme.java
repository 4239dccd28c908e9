/*
 * Button theme options; all three constants currently use the same drawable, which getIconRes
 * returns.
 */
package com.jason.shortcut.model;

import com.jason.shortcut.R;

/**
 * @hide 按钮主题枚举
 */
public enum ButtonTheme {
	
	DEFAULT(R.mipmap.point_f), 
	CYCLE(R.mipmap.point_f), 
	LINEAR(R.mipmap.point_f);
	
	private int iconRes;

    ButtonTheme(int iconRes) {
		this.iconRes = iconRes;
	}

    public int getIconRes() {
        return iconRes;
    }
}
