/*
 * Declares an empty class with no fields or methods.
 */
package com.oblanor.shanxiu.database.orm;

public class PushNews {
}
