package com.jason.shortcut.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.jason.shortcut.R;
import com.jason.shortcut.fragment.FloatViewSwitch;
import com.jason.shortcut.fragment.FloatViewToolBar;

/**
 * @hide 设置界面：浮动按钮开关、工具条和选项列表
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Support fragments are added in code: a <fragment> tag would reach the platform's own
		// fragments, not these.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.switch_container, new FloatViewSwitch())
					.add(R.id.toolbar_container, new FloatViewToolBar())
					.commit();
		}
	}
}
