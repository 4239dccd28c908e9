/*
 * Wraps a receiver, a filter and a context so that start registers the receiver and stop
 * unregisters it. A null context turns both calls into no-ops. Calls must be paired, because
 * unregistering a receiver that is not registered throws IllegalArgumentException.
 */
package com.jason.shortcut.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * @hide 封装广播的注册和解注册，简化广播使用过程中的工作量
 */
public class LifecycleReceiver {
	
	private Context context;
	private BroadcastReceiver receiver;
	private IntentFilter filter;

	public LifecycleReceiver(Context context, IntentFilter filter,
			BroadcastReceiver receiver) {
		super();
		this.context = context;
		this.receiver = receiver;
		this.filter = filter;
	}
	
	private void register() {
		if (context != null) {
			context.registerReceiver(receiver, filter);
		}
	}
	
	private void unregister() {
		if (context != null) {
			context.unregisterReceiver(receiver);
		}
	}
	
	/**
	 * Calling this twice without stop registers the same receiver twice.
	 */
	public void start() {
		register();
	}
	
	public void stop() {
		unregister();
	}
}
