/*
 * An LRU map: each insert past maxSize evicts the one entry used least recently.
 */
package com.oblanor.shanxiu.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that keeps at most maxSize entries, dropping the least recently used one first.
 */
public class BoundedCache<K, V> extends LinkedHashMap<K, V> {

	private static final long serialVersionUID = 1L;

	private final int maxSize;

	public BoundedCache(int maxSize) {
		// true selects access order, so get moves an entry to the end and the eldest entry is the
		// least recently used one.
		super(16, 0.75f, true);
		this.maxSize = maxSize;
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
		return size() > maxSize;
	}
}
