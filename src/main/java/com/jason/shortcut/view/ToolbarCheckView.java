/*
 * Shows one ToolType as a 30 dp icon in a tile that can be checked. The tool comes from the
 * constructor or from an XML icon resource matched against each type's pressed icon. Clicking an
 * unchecked tile marks it checked and broadcasts the tool's name. updateBackground shows the state
 * and, when checked, saves the tool under "tool_item".
 */
package com.jason.shortcut.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jason.shortcut.R;
import com.jason.shortcut.StyleableAttrs;
import com.jason.shortcut.model.ToolType;
import com.jason.shortcut.util.DimensUtils;
import com.jason.shortcut.util.SharedPrefs;

public class ToolbarCheckView extends RelativeLayout implements View.OnClickListener{
	private ToolType tool = ToolType.CAMERA;
	private boolean checked = false;
	private Context context;
	public ToolbarCheckView(Context context, AttributeSet attrs) {
		super(context,attrs);
		this.context=context;
		loadAttributes(attrs);
	}

	public ToolbarCheckView(Context context,AttributeSet attrs, int defStyle) {
		super(context,attrs, defStyle);
		this.context=context;
		loadAttributes(attrs);
	}
	public ToolbarCheckView(Context context, ToolType tool) {
		super(context);
		this.tool=tool;
		this.context=context;
		loadAttributes(null);
	}
	
	private void loadAttributes(AttributeSet attrs){
		if(attrs!=null){
			TypedArray typedArray= context.obtainStyledAttributes(attrs, StyleableAttrs.ToolbarCheckView);
			// A resource that matches no type's pressed icon leaves tool as CAMERA; if several
			// types share the icon, the last in declaration order wins.
			int res=typedArray.getResourceId(0, R.mipmap.camera_p);
			for(ToolType tooltype:ToolType.values()){
				if(tooltype.getPressedIcon()==res){
					tool=tooltype;
				}
			}
			typedArray.recycle();
		}
		
		ImageView image=new ImageView(context);
		RelativeLayout.LayoutParams param=new RelativeLayout.LayoutParams(DimensUtils.dpToPx(context, 30), DimensUtils.dpToPx(context, 30));
		param.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE);
		addView(image, param);
		image.setImageResource(tool.getPressedIcon());
	    setOnClickListener(this);
	    setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
	    setClickable(true);
	    updateBackground();


	}
	public ToolType getTool(){
		return tool;
	}
	public void updateBackground() {
		if (checked){
			setBackgroundResource(R.mipmap.theme_checked);
			// This is the same key FloatImageButton reads to pick its tool icon.
			SharedPrefs.putString(this.context, "tool_item", this.tool.name());			
		}
		else{
			setBackgroundResource(R.mipmap.theme_uncheck);
		}
	}
	@Override
	public void onClick(View view) {
		// Neither this nor setChecked redraws the background or saves the choice; those happen
		// only when updateBackground is called.
		if(!checked){
			checked=true;
			Intent intent=new Intent("tool_item_changed_action");
			intent.putExtra("tool_item", tool.name());
			context.sendBroadcast(intent);
		}
	}
	public void setChecked(boolean checked){
		this.checked=checked;
	}

}
