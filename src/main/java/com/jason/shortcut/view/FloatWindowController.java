/*
 * Manages one floating 50dp button window drawn over other apps. show() builds and adds the window
 * at the saved position, and the bind methods set its icon from an app or a tool type.
 * animateAlign slides the button by an offset using a temporary overlay copy. The position is read
 * from shared preferences once in init() and written back by AlignAnimationListener. The button
 * field is null until show() runs: setClickListener, bindItem and bindIcon skip while it is null,
 * but the other methods use it directly, so show() must come first.
 */
package com.jason.shortcut.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.jason.shortcut.R;
import com.jason.shortcut.model.AppInfo;
import com.jason.shortcut.model.ToolType;
import com.jason.shortcut.util.DimensUtils;
import com.jason.shortcut.util.Logger;
import com.jason.shortcut.util.SharedPrefs;

public class FloatWindowController extends FloatWindowBase {
	FloatImageButton button;
	/**
	 * Set through setHandler; it receives message 1 from AlignAnimationListener when a slide ends.
	 */
	Handler handler;
	/**
	 * Start position in pixels, loaded by init() before the button exists and copied into the
	 * window params by show().
	 */
	private int positionX;
	private int positionY;
	
	public FloatWindowController(Context context, WindowManager windowManager) {
		super(context, windowManager);
	}
	
	@Override
	protected void init() {
		this.positionX = SharedPrefs.getInt(context, "floatview_position_x", 0);
		// When nothing has been saved yet, the button starts at the left edge, 300dp down.
		this.positionY = SharedPrefs.getInt(context, "floatview_position_y", DimensUtils.dpToPx(context, 300.0F));
	}

	/**
	 * Slides the button by dx, dy pixels over 150 ms. It adds a wrap-content translucent frame
	 * window and places a copy of the button in it at the real button's x/y via margins. It then
	 * animates the copy while AlignAnimationListener hides and later moves the real window.
	 */
	public void animateAlign(int dx, int dy) {
		FrameLayout frame = new FrameLayout(context);
	    WindowManager.LayoutParams frameParams = new WindowManager.LayoutParams();
	    frameParams.type = WindowManager.LayoutParams.TYPE_TOAST;
	    frameParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
	    frameParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
	    frameParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
	    frameParams.format = PixelFormat.TRANSLUCENT;
	    frameParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
	    
	    this.windowManager.addView(frame, frameParams);
	    
	    // The copy is built with the frame's params and the real button's tool-mode flag.
	    FloatImageButton movingButton = new FloatImageButton(this.context, frameParams, this.button.isToolMode());
	    
	    FrameLayout.LayoutParams childParams = new FrameLayout.LayoutParams(this.button.getWidth(), this.button.getHeight());	   
	    // These params belong to the real button's window; the listener changes them in place when
	    // the slide ends.
	    WindowManager.LayoutParams buttonParams = (WindowManager.LayoutParams)this.button.getLayoutParams();
	    childParams.leftMargin = buttonParams.x;
	    childParams.topMargin = buttonParams.y;
	    // The right and bottom margins are the distances from the button's origin to the far
	    // screen edges, e.g. x 200 on a 1080-wide screen gives 880.
	    childParams.rightMargin = this.button.screenWidth - buttonParams.x;
	    childParams.bottomMargin = this.button.screenHeight - buttonParams.y;	   
	    movingButton.setLayoutParams(childParams);
	    frame.addView(movingButton, childParams);

		// ABSOLUTE deltas move the copy from its current place by exactly dx and dy pixels.
		TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, dx, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, dy);
		animation.setDuration(150);
		animation.setInterpolator(new LinearInterpolator());
		
		animation.setAnimationListener(new AlignAnimationListener(this, buttonParams, dx, dy, frame));
		movingButton.startAnimation(animation);
		
		Logger.info("align animation start: dx:" + dx + "" + dy);
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}
	
	public void setClickListener(View.OnClickListener clickListener) {
		if (this.button != null) this.button.setOnClickListener(clickListener);		
	}
	
	public void bindItem(final AppInfo item) {
		if (this.button != null) {
			this.button.setSelectedApp(item);
			this.button.setImageDrawable(item.getIcon());	
		}
	}
	
	public void bindIcon(final ToolType type) {
		if (this.button != null) {
			this.button.setSelectedTool(type);
			this.button.setImageResource(type.getPressedIcon());	
		}
	}
	
	/**
	 * Each call builds a new window and stores it in the button field; the position comes from the
	 * values loaded by init().
	 */
	public void show() {
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();		
		// TYPE_TOAST with FLAG_NOT_FOCUSABLE draws over other apps without taking key focus;
		// LEFT|TOP gravity makes x and y offsets from the top-left corner.
		params.type = WindowManager.LayoutParams.TYPE_TOAST;
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		params.width = DimensUtils.dpToPx(context, 50.0F);
		params.height = DimensUtils.dpToPx(context, 50.0F);
		params.format = PixelFormat.TRANSLUCENT;
		params.gravity = Gravity.LEFT | Gravity.TOP;
		params.x = this.positionX;
		params.y = this.positionY;
		params.windowAnimations = R.style.point_animation;
		
		this.button = new FloatImageButton(this.context, params);
		// The focus listener ties highlight and dim to focus changes, which hide() depends on.
		this.button.setOnFocusChangeListener(new FocusChangeListener(this));
		this.windowManager.addView(this.button, params);
	}
	
	public View getButton() {
		return this.button;
	}
	
	public void showButton() {
		this.button.setVisibility(View.VISIBLE);
	}	
	
	public void hide() {		
		//Requesting focus triggers the focus listener, which highlights the button
		this.button.requestFocus();			
		// GONE takes the button out of layout; showButton() makes it VISIBLE again.
		this.button.setVisibility(View.GONE);		
	}
	
	public void dispose() {
		// This only calls the button's launch(); the window stays attached to the window manager.
		this.button.launch();				
	}	
	
	public void showDelayed(){
		// new Handler() binds to the calling thread's looper, so this must be called on a looper
		// thread; after 1000 ms the button is dimmed.
		new Handler().postDelayed(new DelayedShowTask(this), 1000);
	}	
}
