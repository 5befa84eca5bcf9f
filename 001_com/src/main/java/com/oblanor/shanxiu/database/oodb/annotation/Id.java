/*
 * Runtime retention lets OODatabase read the annotation by reflection, and the field target means
 * a key is always a field.
 */
package com.oblanor.shanxiu.database.oodb.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the key field of a row class. column names the key column; empty means the field name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
	String column() default "";
}
