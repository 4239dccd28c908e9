/*
 * Finishes the snap slide started by FloatWindowController.animateAlign. While a copy of the
 * button animates in a temporary overlay frame, the real button is hidden. When the slide ends,
 * the real button's window is moved by the same offset and its position is saved. The overlay is
 * then removed and the controller's handler is notified.
 */
package com.jason.shortcut.view;

import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.jason.shortcut.util.SharedPrefs;

class AlignAnimationListener implements Animation.AnimationListener {
	final FloatWindowController controller;
	final WindowManager.LayoutParams params;
	final int dx;
	final int dy;
	final FrameLayout layout;
	AlignAnimationListener(FloatWindowController controller, WindowManager.LayoutParams params, int dx, int dy, FrameLayout layout) {
		this.controller = controller;
		this.params = params;
		this.dx = dx;
		this.dy = dy;
		this.layout = layout;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// These are the real window's live params, so adding the offset lands it where the copy
		// stopped, e.g. x 20 with dx -20 ends at 0.
		this.params.x += this.dx;
		this.params.y += this.dy;
		
		// These are the same keys FloatWindowController.init reads, so the next show() starts at
		// this spot.
		SharedPrefs.putInt(controller.context, "floatview_position_x", this.params.x);
		SharedPrefs.putInt(controller.context, "floatview_position_y", this.params.y);
		this.controller.windowManager.updateViewLayout(this.controller.button, this.params);
		
		//Show the original button
		this.controller.button.setVisibility(View.VISIBLE);
		this.controller.windowManager.removeView(this.layout);
		// Message 1 goes to the handler set through setHandler, which must be set before any slide
		// ends or this call fails.
		this.controller.handler.obtainMessage(1).sendToTarget();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		//Hide the origin button
		this.controller.button.setVisibility(View.INVISIBLE);
	}	
}
