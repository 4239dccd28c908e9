/*
 * Works out how far the floating button must move to touch the nearest edge of its parent. It runs
 * on its own thread. From the touch event it finds the button's left and top edges on screen, then
 * picks the smallest of the four gaps to the parent's sides. It fills in dx or dy, and sends them
 * to the service handler only when at least one of them is non-zero.
 */
package com.jason.shortcut.model;

import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;

import com.jason.shortcut.view.FloatImageButton;

/**
 * @hide 计算按钮贴边偏移量的线程
 */
public final class TouchFeedbackThread extends Thread {

	private FloatImageButton button;
	private int parentWidth; // 父容器的宽度
	private int parentHeight; // 父容器的高度
	/**
	 * Used for its raw and local coordinates, so it must still hold the values of the touch being
	 * handled when run executes.
	 */
	private MotionEvent event;
	private int dx;
	private int dy;

	public TouchFeedbackThread(FloatImageButton button, int parentWidth,
			int parentHeight, MotionEvent event) {
		super();
		this.button = button;
		this.parentWidth = parentWidth;
		this.parentHeight = parentHeight;
		this.event = event;
	}

	/**
	 * 功能：计算按钮移动到最近边缘所需的偏移量
	 */
	public void computeOffset() {
		int buttonWidth = button.getWidth();
		int buttonHeight = button.getHeight();
		// The raw X is screen-based and getX is relative to the button, so their difference is the
		// button's left edge on screen.
		int buttonLeft = (int) (event.getRawX() - event.getX()); // 拖动控件的左边界
		int buttonRight = buttonLeft + buttonWidth;
		int buttonTop = (int) (event.getRawY() - event.getY());
		int buttonBottom = buttonTop + buttonHeight;
		// 取出最小值
		int minValue = Math.min(Math.min(buttonLeft, parentWidth - buttonRight),
				Math.min(buttonTop, parentHeight - buttonBottom));
		
		// Only one of the two offsets is set, and ties go to left, then right, then top, then
		// bottom. Example: in a 1080 by 1920 parent, a 100 by 100 button at left 50 and top 800
		// has gaps of 50, 930, 800 and 1020, so dx becomes -50 and dy stays 0.
		if (buttonLeft == minValue) {
			dx = -buttonLeft;
		} else if (parentWidth - buttonRight == minValue) {
			dx = parentWidth - buttonRight;
		} else if (buttonTop == minValue) {
			dy = -buttonTop;
		} else if (parentHeight - buttonBottom == minValue) {
			dy = parentHeight - buttonBottom;
		}
	}

	@Override
	public void run() {
		super.run();
		computeOffset();
		// A button already on an edge has a gap of zero, so no message is sent.
		if (dx != 0 || dy != 0) {
			// Message code 0 carries both offsets in a Bundle under the keys "dx" and "dy" to the
			// handler of the button's service.
			Message message = button.getService().handler.obtainMessage(0);
			Bundle bundle = new Bundle();
			bundle.putInt("dx", dx);
			bundle.putInt("dy", dy);
			message.setData(bundle);
			message.sendToTarget();
		}
	}
}
