/*
 * Once posted after a long-press release, starts a TouchFeedbackThread for the button with its
 * measured screen size and the motion event it was given.
 */
package com.jason.shortcut.view;

import android.view.MotionEvent;

import com.jason.shortcut.model.TouchFeedbackThread;

/**
 * 松手后启动触摸处理线程
 *
 */
class ButtonPressRunnable implements Runnable{
	final FloatImageButton button;
	final MotionEvent event;
	ButtonPressRunnable(FloatImageButton button,MotionEvent event){
		this.button=button;
		this.event=event;
	}
	@Override
	public void run() {
		new TouchFeedbackThread(button,button.screenWidth,button.screenHeight,event).start();				
	}
}
