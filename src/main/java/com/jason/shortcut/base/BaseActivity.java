/*
 * Base activity that fixes the order of setup steps for subclasses. onCreate inflates the layout
 * chosen by getLayoutId, installs it as the content view, then calls initView, initData and
 * initListeners in that order. Subclasses override only the hooks they need, and the shared fields
 * stay null unless a subclass assigns them.
 */
package com.jason.shortcut.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * @hide Activity的基类
 */
public abstract class BaseActivity extends Activity {

	/**
	 * Stays null unless a subclass assigns it; setTitle relies on that check.
	 */
	protected TextView titleView;
	protected ImageView iconView;
	protected View contentView;

	protected abstract int getLayoutId(); // 子类必须实现
	
	protected void initView() {};

	protected void initListeners() {};

	protected void initData() {};

	public void closeActivity() {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated with no parent, so the returned root is both the content view and
		// the view kept in contentView.
		contentView = LayoutInflater.from(this).inflate(
				getLayoutId(), null);
		setContentView(contentView);
		// Views are bound first so that initData and initListeners can use them.
		initView();
		initData();
		initListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void setTitle(int titleId) {
		if (titleView != null) {
			titleView.setText(titleId);
		}
	}
}
