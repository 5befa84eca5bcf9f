/*
 * Lets an object expose and replace an execution scope of any type.
 */
package com.oblanor.greenrobot.event.util;

public interface HasExecutionScope {
    Object getExecutionScope();

    void setExecutionScope(Object executionScope);
}
