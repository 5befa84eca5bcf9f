/*
 * Bounded string-to-string cache of maxSize entries that keeps a reference to its owning
 * UpdateResCacher.
 */
package com.oblanor.shanxiu.cache;

class ResourceLruCache extends BoundedCache<String, String> {

    final UpdateResCacher owner;

    ResourceLruCache(UpdateResCacher cacher, int maxSize) {
        super(maxSize);
        owner = cacher;
    }
}
