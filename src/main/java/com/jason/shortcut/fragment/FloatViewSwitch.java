/*
 * Fragment row holding one image toggle that shows or hides the floating window. When the view is
 * created it restores the saved flag from SharedPrefs and sets the icon to match. Each click flips
 * the flag, redraws the icon, sends a broadcast limited to this app's package and stores the new
 * value. The same key, "floatview_state", is used both for the stored preference and for the
 * broadcast extra.
 */
package com.jason.shortcut.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jason.shortcut.R;
import com.jason.shortcut.util.SharedPrefs;

/**
 * @hide 管理浮动窗口显示或者隐藏的选项
 */
public class FloatViewSwitch extends Fragment implements View.OnClickListener {

	private Context context;
	private View rootView;
	private ImageView switchButton;
	/**
	 * Overwritten by loadState whenever the view is created, so this default only matters before
	 * then.
	 */
	private boolean floatViewOpen = true; // 默认显示浮动窗口

	/**
	 * 功能：恢复上一次的状态
	 */
	private void loadState() {
		// The default is true, so a first run with nothing saved shows the floating window.
		floatViewOpen = SharedPrefs.getBoolean(context,
                "floatview_state", true);
	}

	/**
	 * 功能：绑定控件，同时设置事件监听器
	 */
	private void bindViews() {
		switchButton = (ImageView) rootView.findViewById(R.id.btn);
		switchButton.setOnClickListener(this);
	}

	/**
	 * 功能：根据状态来更新图标
	 */
	private void updateIcon() {
		if(floatViewOpen) {
			switchButton.setImageResource(R.mipmap.open);
		} else {
			switchButton.setImageResource(R.mipmap.close);
		}
	}

	/**
	 * 功能：通过广播发送浮动窗口的显示状态
	 */
	private void broadcastState() {
		// Receivers are matched on the action string "float_window_action", and the extra carries
		// the new flag.
		Intent intent = new Intent("float_window_action");
		intent.putExtra("floatview_state", floatViewOpen);
        // Limits delivery to receivers in this app's own package.
        intent.setPackage(getActivity().getPackageName());
		context.sendBroadcast(intent);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root view is kept across view recreation, so it is inflated only once per fragment
		// instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.list_switch_row, null);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		// A reused view may still belong to the previous container, and a view can have only one
		// parent, so it is detached before it is returned.
		if (parent != null) {
			parent.removeView(rootView);
		}
		// Context is refreshed here because bindViews, loadState and the later click handling all
		// use it.
		context = getActivity();
		bindViews();
		loadState();
		updateIcon();
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		// Order matters: the icon and the broadcast use the flipped value, and it is saved last.
		// For example, with true saved, one click shows the close icon, sends false and stores
		// false.
		floatViewOpen = !floatViewOpen;
		updateIcon();
		broadcastState();
		SharedPrefs.putBoolean(context, "floatview_state", floatViewOpen);
	}
}
