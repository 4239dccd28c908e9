/*
 * Shows the guide as a pager of plain text pages, one per string id in the step array, so two
 * pages.
 */
package com.jason.shortcut.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.jason.shortcut.R;
import com.jason.shortcut.base.BaseActivity;
import com.jason.shortcut.model.GuidePagerAdapter;

import java.util.ArrayList;

/**
 * @hide 引导用户开启悬浮窗权限
 */
public class MiGuideActivity extends BaseActivity {

	private ViewPager guidePager;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_guide;
	}

	@Override
	protected void initView() {
		guidePager = (ViewPager) findViewById(R.id.guide_pager);
	}

	@Override
	protected void initData() {
		ArrayList<View> pages = new ArrayList<View>();
		// Each id becomes a new TextView in the pager's page list; adding an id here adds a page.
		for (int step : new int[] {R.string.guide_step_1, R.string.guide_step_2}) {
			TextView page = new TextView(this);
			page.setText(step);
			pages.add(page);
		}
		guidePager.setAdapter(new GuidePagerAdapter(pages));
	}
}
