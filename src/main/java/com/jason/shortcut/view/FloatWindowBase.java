/*
 * Holds the context and window manager shared by floating-window classes. It calls the subclass's
 * init() from this constructor, so init runs before the subclass's own field initializers and
 * constructor body.
 */
package com.jason.shortcut.view;

import android.content.Context;
import android.view.WindowManager;

public abstract class FloatWindowBase {
	protected WindowManager windowManager;
	protected Context context;
		
	public FloatWindowBase(Context context, WindowManager windowManager) {
		this.windowManager = windowManager;
		this.context = context;
		this.init();
	}
	
	protected abstract void init() ;
	
}
