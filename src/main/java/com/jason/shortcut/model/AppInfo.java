/*
 * Plain data holder for one launchable app's icon, label, package name and class name. Fields are
 * not checked and stay null until their setters are called.
 */
package com.jason.shortcut.model;

import android.graphics.drawable.Drawable;

/**
 * @hide 应用信息实体类
 */
public class AppInfo {
	
	private Drawable icon;
	private String label;
	/**
	 * AppListAdapter compares this value with the saved selection to decide which row is
	 * highlighted.
	 */
	private String packageName;
	private String className;
	
	public String getPackageName() {
		return packageName;
	}
	
	public void setIcon(Drawable icon) {
		this.icon = icon;
	}
	
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
	public String getClassName() {
		return className;
	}
	
	public void setClassName(String className) {
		this.className = className;
	}
	
	public String getLabel() {
		return label;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public Drawable getIcon() {
		return icon;
	}
}
