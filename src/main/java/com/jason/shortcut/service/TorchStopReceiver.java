/*
 * Stops the owning TorchService on any broadcast it receives, so the service's onDestroy releases
 * the camera.
 */
package com.jason.shortcut.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TorchStopReceiver extends BroadcastReceiver {
	final TorchService service;
	TorchStopReceiver(TorchService service){
		this.service=service;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
	   service.stopSelf();
	}
}
