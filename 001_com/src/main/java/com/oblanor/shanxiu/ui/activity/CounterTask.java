package com.oblanor.shanxiu.ui.activity;

import android.os.Message;

import com.oblanor.shanxiu.App;

import java.util.TimerTask;

class CounterTask extends TimerTask {
	
	final ToolDetailActivity activity;

	CounterTask(ToolDetailActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Runs on the Timer thread, so toggles are posted to the handler. Posting stops once
	 * flashCounter reaches App.getSgCount(); a count of 10 means 20 toggles. While flashStopped is set,
	 * the torch is switched off directly.
	 */
	@Override  
    public void run() {
		if (activity.flashCounter < App.getSgCount()) {
			
			//提示效果
			if(activity.flashStopped) {
				activity.setTorch(false);
			} else {
				Message message = new Message();      
				message.what = 1;    
				activity.handler.sendMessage(message);
			}
		}
    }
}
