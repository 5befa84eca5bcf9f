/*
 * Keeps one app-wide string-to-string bounded cache and persists it to update_res_cache in the app
 * cache directory. Creating the single instance reads that file back, or falls back to a new
 * ResourceLruCache capped at 1024 entries. close or finalization writes the cache out again when
 * it holds entries.
 */
package com.oblanor.shanxiu.cache;

import android.util.Log;

import com.oblanor.shandou.FileUtils;
import com.oblanor.shanxiu.App;

import java.io.Serializable;

public class UpdateResCacher implements Serializable {

    // The cache is serialized to this file and restored from it on creation
    private static final String CACHE_PATH = App.getAppContext().getCacheDir() + "/update_res_cache";
    protected static BoundedCache<String, String> cache;
    transient Object lock = new Object();

    public static UpdateResCacher getInstance() {
        return UpdateResCacherHolder.INSTANCE;
    }

    UpdateResCacher() {
        Log.d("UpdateResCacher", "gouzao");
        cache = (BoundedCache<String, String>) FileUtils
                .deserializeObject(CACHE_PATH);
        if (cache == null) {
            cache = new ResourceLruCache(this, 1024);
        }
    }

    public void close() {

        Log.d("UpdateResCacher", "close");
        synchronized (cache) {
            // An empty cache is not written, so the file from an earlier run stays as it was.
            if (cache != null && cache.size() > 0) {
                FileUtils.serializeObject(cache, CACHE_PATH);
            }
        }
    }

    @Override
    protected void finalize() {
        if (cache != null && cache.size() > 0) {
            FileUtils.serializeObject(cache, CACHE_PATH);

        }
    }

}
