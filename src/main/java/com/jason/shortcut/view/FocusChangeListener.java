/*
 * Mirrors the controller button's focus in its look: gaining focus highlights it and losing focus
 * dims it, which hide() relies on.
 */
package com.jason.shortcut.view;

import android.view.View;

class FocusChangeListener implements View.OnFocusChangeListener {
	final FloatWindowController controller;
	FocusChangeListener(FloatWindowController controller) {
		this.controller = controller;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			this.controller.button.highlight();	
		} else {
			this.controller.button.dim();
		}
	}	
}
