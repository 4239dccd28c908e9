/*
 * Dims the floating button when run; it is posted a second after each touch release.
 */
package com.jason.shortcut.view;

/**
 * 处理按钮淡化
 *
 */
class DimButtonRunnable implements Runnable{
	final FloatImageButton button;
	DimButtonRunnable(FloatImageButton button){
		this.button=button;
	}
	@Override
	public void run() {
		button.dim();		
	}	
}
