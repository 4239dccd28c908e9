/*
 * Builds a clickable settings row with a title on the left and a right arrow, both added in code
 * after the optional XML attributes are read. The attributes give the title text and an action
 * key. A click maps that key to an activity to open or to the offer wall, and a missing or unknown
 * key does nothing. Child views are blocked from focus, so the whole row acts as one click target.
 */
package com.jason.shortcut.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jason.shortcut.R;
import com.jason.shortcut.StyleableAttrs;
import com.jason.shortcut.activity.AboutActivity;
import com.jason.shortcut.activity.AppActivity;
import com.jason.shortcut.activity.MiGuideActivity;
import com.jason.shortcut.activity.UninstallActivity;
import com.jason.shortcut.util.DimensUtils;
import com.jason.shortcut.util.Logger;

import net.youmi.android.offers.OffersManager;

/**
 * 带右侧箭头的列表选择项
 *
 */
public class ListRowView extends LinearLayout implements View.OnClickListener{
	private TextView titleView;
	private ImageView arrowView;
	private Context context;
	private String title,action;
	/**
	 * With no attributes there is no title or action, so this row shows an empty title and ignores
	 * clicks.
	 */
	public ListRowView(Context context) {
		super(context);
		this.context=context;
		loadAttributes(null);
	}
	public ListRowView(Context context,AttributeSet attrs){
		super(context,attrs);		
		this.context=context;
		loadAttributes(attrs);
	}
	public ListRowView(Context context,AttributeSet attrs,int defStyle){
		super(context,attrs,defStyle);	
		this.context=context;
		loadAttributes(attrs);
	}
	private void setupTitle() {
		titleView = new TextView(context);
		// Zero width with weight 5, beside the arrow's weight 1, splits the space left after the
		// 20 dp margin 5 to 1: with 600 px left over, the title gets 500 and the arrow 100.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		layoutParams.weight = 5;
	    layoutParams.leftMargin = DimensUtils.dpToPx(context, 20);
	    addView(titleView, layoutParams);
	    titleView.setTextSize(16);
	    titleView.setTextColor(Color.BLACK);
	    titleView.setEllipsize(TextUtils.TruncateAt.END);
	    titleView.setSingleLine();
	    titleView.setGravity(Gravity.CENTER_VERTICAL);
	    if (title != null) {
	      titleView.setText(title);
	    }
	}
	
	private void loadAttributes(AttributeSet attributeSet){
	    if (attributeSet != null){
	      TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableAttrs.ListRowView);
	      // Index 0 holds the title and index 1 the action; both are read before setupTitle so the
	      // text is ready when the view is built.
	      title = typedArray.getString(0);
	      action= typedArray.getString(1);
	      typedArray.recycle();
	    }
	    setupTitle();
	    setupArrow();
	}

	private void setupArrow()
	{
		arrowView = new ImageView(context);
	    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
	    layoutParams.weight = 1;
	    layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
	    addView(arrowView, layoutParams);
	    arrowView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	    arrowView.setImageResource( R.mipmap.i_icon_right_arrow);
	    // The background and click listener are set here, so every constructor path gets them
	    // through loadAttributes.
	    setBackgroundResource(R.color.white);
	    setOnClickListener(this);	    
	    setClickable(true);
	    this.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
	}
	@Override
	public void onClick(View view) {
		if(action!=null){
			if(action.equals("app_choose")){
				Logger.info("go to app");
			    Intent intent = new Intent(context, AppActivity.class);
			    // NEW_TASK lets the start work when context is not an activity.
			    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			    context.startActivity(intent);
			}else if(action.equals("mi_setting")){
				Intent intent = new Intent(context, MiGuideActivity.class);
			    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			    context.startActivity(intent);
			}else if(action.equals("about")){
				Intent intent = new Intent(context, AboutActivity.class);
			    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			    context.startActivity(intent);
			}else if(action.equals("uninstall")){
				Intent intent = new Intent(context, UninstallActivity.class);
				intent.putExtra("form", 0);
			    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			    context.startActivity(intent);
			}else if(action.equals("offers_ad")){
				// The listener is given this row; what happens when the offer wall closes is
				// defined in ActivityDestroyListener.
				OffersManager.getInstance(context).showOffersWall(new ActivityDestroyListener(this));
			}
		}
	}
}
