/*
 * Caches screen metrics and Android handles in static fields for use across the app. init must run
 * with an activity before any field is read; until then the fields are null or 0.
 */
package com.oblanor.shandou;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;

/**
 * 工具类
 */
public class ScreenContext {

    /**
     * 屏幕密度
     */
    public static float density;

    /**
     * 密度
     */
    public static int densityDpi;

    public static Resources resources;

    public static Activity activity;

    public static Handler mainHandler;

    private static long mainThreadId;

    /**
     * A later call overwrites every field with the new activity's values.
     */
    public static void init(Activity activity) {
        ScreenContext.resources = activity.getResources();
        ScreenContext.activity = activity;
        mainThreadId = Thread.currentThread().getId();
        // new Handler() binds to the calling thread's Looper and throws if that thread has none.
        // So init belongs on the UI thread, whose id is stored just above.
        mainHandler = new Handler();
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels; // 屏幕宽度（像素）
        int height = metric.heightPixels; // 屏幕高度（像素）
        density = metric.density;
        densityDpi = metric.densityDpi;
    }
}
