/*
 * Fragment row that builds one square, checkable view for each ToolType and marks the tool saved
 * in SharedPrefs as selected. While the fragment is resumed, a ToolBarReceiver registered for
 * "tool_item_changed_action" reads toolbarViews directly to update the check state of the items.
 * Views are created in ToolType.values() order, so an item's position in the list equals its
 * tool's ordinal. selectSavedItem depends on that to find the saved tool.
 */
package com.jason.shortcut.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jason.shortcut.R;
import com.jason.shortcut.util.DimensUtils;
import com.jason.shortcut.util.SharedPrefs;
import com.jason.shortcut.model.ToolType;
import com.jason.shortcut.view.ToolbarCheckView;

import java.util.ArrayList;

/**
 * @hide 浮动窗口工具条
 */
public class FloatViewToolBar extends Fragment {
	
	/**
	 * Package-private so that ToolBarReceiver can walk the items; the order matches ToolType
	 * ordinals.
	 */
	ArrayList<ToolbarCheckView> toolbarViews = new ArrayList<ToolbarCheckView>();
	private Context context;
	private View rootView;
	private LinearLayout themeLayout;
	/**
	 * Created once per fragment instance and holds a reference back to this fragment.
	 */
	private BroadcastReceiver receiver = new ToolBarReceiver(this);
	
	/**
	 * 功能：初始化工具条的所有工具选项
	 */
	private void initToolbarItems() {
		themeLayout = (LinearLayout) rootView.findViewById(R.id.theme_layout);
		// Because rootView is reused, old items would otherwise stay in the layout and be added
		// again each time the view is recreated.
		if(toolbarViews.size() != 0) {
			toolbarViews.clear();
			themeLayout.removeAllViews();
		}
		for(ToolType type : ToolType.values()) {
			ToolbarCheckView toolItemView = new ToolbarCheckView(getActivity(), type);
			// Each item is 40 dp square, with 5 dp left and right margins and a 10 dp top margin,
			// all converted to pixels for the current display.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimensUtils.dpToPx(context, 40),
					DimensUtils.dpToPx(context, 40));
			layoutParams.leftMargin = DimensUtils.dpToPx(context, 5);
			layoutParams.rightMargin = DimensUtils.dpToPx(context, 5);
			layoutParams.topMargin = DimensUtils.dpToPx(context, 10);
			themeLayout.addView(toolItemView, layoutParams);
			toolbarViews.add(toolItemView);
		}
		selectSavedItem();
	}
	
	/**
	 * 功能：获取上一次被选择的工具选项，然后设置为已选择状态
	 */
	private void selectSavedItem() {
		// The default is LOCK, so with nothing saved the second item (ordinal 1) is checked.
		String defaultTool = ToolType.LOCK.toString();
		String tool = SharedPrefs.getString(context, "tool_item", defaultTool);
		// valueOf throws IllegalArgumentException if the stored name matches no ToolType constant.
		int whichOne = ToolType.valueOf(tool).ordinal();
		ToolbarCheckView itemView = toolbarViews.get(whichOne);
		itemView.setChecked(true);
		itemView.updateBackground();
	}

	/**
	 * 功能：注册接收工具条改变的广播接收器，当工具条中的选项改变之后
	 * 都能够及时地更新界面上的选项状态
	 */
	private void registerToolReceiver() {
		IntentFilter intentFilter = new IntentFilter("tool_item_changed_action");
		context.registerReceiver(receiver, intentFilter);
	}

	/**
	 * 功能：销毁接收工具条改变的广播接收器
	 */
	private void unregisterToolReceiver() {
		// Must only run after registerToolReceiver; the onResume and onPause pairing keeps the two
		// calls balanced.
		context.unregisterReceiver(receiver);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.list_toolbar_row, null);
		}
		// A view can have only one parent, so the reused root is detached from its old container
		// first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		context = getActivity();
		initToolbarItems();
		return rootView;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// This pairs with the unregister call in onPause(). Unregistering a receiver that is not
		// registered throws IllegalArgumentException.
		registerToolReceiver();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		unregisterToolReceiver();
	}
}
