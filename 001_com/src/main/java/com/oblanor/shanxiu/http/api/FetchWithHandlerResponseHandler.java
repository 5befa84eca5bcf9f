/*
 * Extends the photo save by sending the saved path to an Android Handler; failures still pass
 * silently.
 */
package com.oblanor.shanxiu.http.api;

import android.os.Handler;
import android.os.Message;

/**
 * Saves a figure as FetchResponseHandler does, then posts to the handler, if any, a message whose
 * obj is { name, saved file's path }.
 */
class FetchWithHandlerResponseHandler extends FetchResponseHandler {

	private final Handler handler;
	private final String name;

	FetchWithHandlerResponseHandler(String url, Handler handler, String name) {
		super(url);
		this.handler = handler;
		this.name = name;
	}

	@Override
	protected void onAnswer(int status, Object result) {
		if (handler != null) {
			Message message = handler.obtainMessage();
			// The result is the File that save returned, so toString gives its path; the message
			// goes to the handler's own looper.
			message.obj = new String[] { name, result.toString() };
			handler.sendMessage(message);
		}
	}
}
