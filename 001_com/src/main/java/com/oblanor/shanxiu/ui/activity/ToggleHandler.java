package com.oblanor.shanxiu.ui.activity;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

class ToggleHandler extends Handler {
	
	final ToolDetailActivity activity;

	ToggleHandler(ToolDetailActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Each message with what 1 flips flashOn. flashCounter rises only on the on-to-off step, so one
	 * count is one full flash. The torch is switched here only on SDK 8 or lower.
	 */
	@Override  
	    public void handleMessage(Message msg) {  
	        super.handleMessage(msg);
	        
	        if(msg.what == 1) {
		        if(activity.flashOn) {
		        	activity.flashOn = false;
		        	if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
		        		activity.setTorch(false);//关闭闪光灯
		        	}
		        	activity.flashCounter ++;
		        } else {
		        	activity.flashOn = true;
		        	if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
		        		activity.setTorch(true);//打开闪光灯
		        	}
		        }
	        }
	}
}
