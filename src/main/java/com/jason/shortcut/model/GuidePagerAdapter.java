/*
 * Pager adapter over a fixed list of page views, where each page's view also serves as its key
 * object.
 */
package com.jason.shortcut.model;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * @hide ViewPager的页面适配器
 */
public class GuidePagerAdapter extends PagerAdapter {
	
	private ArrayList<View> pages;
	
	public GuidePagerAdapter(ArrayList<View> pages) {
		super();
		this.pages = pages;
	}

	@Override
	public int getCount() {
		// A null page list counts as zero pages, but the other methods then would fail.
		return pages != null ? pages.size() : 0;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(pages.get(position), 0);
		return pages.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(pages.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison is enough because the key object is the view itself.
		return (view == object);
	}

}
