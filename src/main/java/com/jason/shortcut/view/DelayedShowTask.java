/*
 * Runnable posted by FloatWindowController.showDelayed; when it runs, it dims the controller's
 * button.
 */
package com.jason.shortcut.view;

class DelayedShowTask implements Runnable {
	final FloatWindowController controller;

	DelayedShowTask(FloatWindowController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		this.controller.button.dim();
	}	
}
