package com.c.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Stand-in under the app's obfuscated name: the image loader's configuration builder, handing on
 * to universal-image-loader's ImageLoaderConfiguration.Builder.
 */
public class j {

	private final ImageLoaderConfiguration.Builder builder;

	public j(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	/** threadPriority */
	public j a(int priority) {
		builder.threadPriority(priority);
		return this;
	}

	/** denyCacheImageMultipleSizesInMemory */
	public j a() {
		builder.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	/** diskCacheFileNameGenerator */
	public j a(com.c.a.a.a.b.c generator) {
		builder.diskCacheFileNameGenerator(generator);
		return this;
	}

	/** tasksProcessingOrder */
	public j a(com.c.a.b.a.j order) {
		builder.tasksProcessingOrder(order.type);
		return this;
	}

	/** writeDebugLogs */
	public j b() {
		builder.writeDebugLogs();
		return this;
	}

	/** build */
	public h c() {
		return new h(builder.build());
	}
}
