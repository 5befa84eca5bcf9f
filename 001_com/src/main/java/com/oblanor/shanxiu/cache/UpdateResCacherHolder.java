/*
 * Holds the single UpdateResCacher, built when this class first initializes.
 */
package com.oblanor.shanxiu.cache;

final class UpdateResCacherHolder {
    static final UpdateResCacher INSTANCE = new UpdateResCacher();

}
