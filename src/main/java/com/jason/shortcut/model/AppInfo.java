package com.jason.shortcut.model;

import android.graphics.drawable.Drawable;

/**
 * @hide 应用信息实体类
 */
public class AppInfo {
	
	/**
	 * A plain holder whose fields stay null until their setters are called, so the getters may
	 * return null.
	 */
	private Drawable icon;
	private String label;
	private String packageName;
	private String className;
	
	public String getPackageName() {
		return packageName;
	}
	
	public void setIcon(Drawable mIcon) {
		this.icon = mIcon;
	}
	
	public void setPackageName(String mSN) {
		this.packageName = mSN;
	}
	
	public String getClassName() {
		return className;
	}
	
	public void setClassName(String mClassName) {
		this.className = mClassName;
	}
	
	public String getLabel() {
		return label;
	}
	
	public void setLabel(String mLabel) {
		this.label = mLabel;
	}
	
	public Drawable getIcon() {
		return icon;
	}
}
