/*
 * Routes the app's broadcasts to the owning FloatButtonService. One action shows or hides the
 * floating window, one rebinds it to a chosen app, and one rebinds it to a chosen tool. Rebinding
 * needs a live window controller, so until showFloatWindow has created one, app and tool changes
 * are dropped.
 */
package com.jason.shortcut.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jason.shortcut.model.AppInfo;
import com.jason.shortcut.model.ThemeStyle;
import com.jason.shortcut.model.ToolType;
import com.jason.shortcut.util.AppLister;

class FloatButtonReceiver extends BroadcastReceiver {
	final FloatButtonService service;
	FloatButtonReceiver(FloatButtonService service){
		this.service=service;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		String actionName=intent.getAction();
		if("float_window_action".equals(actionName)){
			// A missing "floatview_state" extra counts as true, so a bare action broadcast shows
			// the window.
			if(intent.getBooleanExtra("floatview_state", true)){
				service.showFloatWindow();
			}
			else{
				service.hideFloatWindow();
			}					
		}
		else if("shortcut_app_changed".equals(actionName)){
			// If the lookup returns a null AppInfo, the window is left unchanged.
			AppInfo selected=AppLister.findAppByProcess(context,intent.getStringExtra("package_name_choosed"));
			if(selected!=null){
				if(service.floatWindow!=null){
					service.floatWindow.bindItem(selected);
				}
			}							
		}
		else if("tool_item_changed_action".equals(actionName)){
			String toolName=intent.getStringExtra("tool_item");
			ToolType type=null;
			if(toolName!=null){
				// The extra must be an exact ToolType constant name, e.g. "CAMERA"; a missing or
				// unknown name leaves type null and the broadcast is ignored.
				try{
					type=ToolType.valueOf(toolName);
				}catch(IllegalArgumentException e){
					type=null;
				}
			}
			if(type!=null){
				if(service.floatWindow!=null){
					service.floatWindow.bindIcon(type);					
				}
			}
		}
		else if("style_changed_action".equals(actionName)){
			Object themeExtra=intent.getSerializableExtra("theme");
			ThemeStyle theme=themeExtra instanceof ThemeStyle ? (ThemeStyle) themeExtra : null; 
			if(theme==ThemeStyle.DEFAULT){
			}
		}
		else if(actionName.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)){
	        String reason = intent.getStringExtra("reason");  
	        if (!TextUtils.equals(reason, "homekey")) {  
	        	if(TextUtils.equals(reason, "recentapps"))  {
					//按下多任务键
	        	}
	        }  
		}
	}
}
