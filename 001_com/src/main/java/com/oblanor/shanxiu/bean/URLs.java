/*
 * Declares a public class with no fields or methods.
 */
package com.oblanor.shanxiu.bean;

public class URLs {

}
