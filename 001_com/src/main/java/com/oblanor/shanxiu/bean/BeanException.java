/*
 * Unchecked exception with an optional message, so callers need not declare it.
 */
package com.oblanor.shanxiu.bean;

public class BeanException extends RuntimeException {

	public BeanException(){
		super();
	}
	
	public BeanException(String detailMessage){
		super(detailMessage);
	}
}
