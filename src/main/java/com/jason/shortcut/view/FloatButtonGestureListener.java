/*
 * Turns gestures on the floating button into state on that button. A press records the touch point
 * and highlights the button. A scroll marks it as dragged and refreshes its layout. A fling passes
 * the final event, with the screen size, to a new TouchFeedbackThread and clears the drag flag.
 */
package com.jason.shortcut.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jason.shortcut.model.TouchFeedbackThread;

class FloatButtonGestureListener implements GestureDetector.OnGestureListener {
	final FloatImageButton button;
	FloatButtonGestureListener(FloatImageButton button) {
		this.button = button;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Raw screen coordinates, not view-relative ones, are stored on the button as the press
		// point.
		this.button.lastX = (int) e.getRawX();
		this.button.lastY = (int) e.getRawY();
		
		this.button.highlight();
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// e2 is the event that ended the fling, so the thread receives the final touch position
		// rather than the start.
		new TouchFeedbackThread(this.button, this.button.screenWidth, this.button.screenHeight, e2).start();
		
		this.button.longPressed = false;
		// Returning true reports the fling as handled.
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		//Scroll event indicate the button is being dragged
		this.button.longPressed = true;		
		this.button.updateLayout();
		return false;
	}
}
