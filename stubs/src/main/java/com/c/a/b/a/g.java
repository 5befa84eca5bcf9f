package com.c.a.b.a;

/**
 * Stand-in under the app's obfuscated name: where a loaded bitmap came from, universal-image-loader's
 * LoadedFrom under the same constant names.
 */
public enum g {
	NETWORK, DISC_CACHE, MEMORY_CACHE
}
