package com.oblanor.shanxiu.http.api;

/**
 * Hands a ShanShowAPI call's outcome to its caller, on the main thread. Exactly one of the three
 * methods is called for each request.
 */
public interface ApiCallback {

	/**
	 * The server answered with success (a 2xx status); the answer as the call's handler read it.
	 */
	void onSuccess(Object result);

	/**
	 * No answer could be had or read: no connection, a time-out, or a body that is not the
	 * expected shape.
	 */
	void onFailure(String message);

	/**
	 * The server answered with a refusal (any other status); its body, read as for onSuccess.
	 */
	void onFinish(Object result);
}
