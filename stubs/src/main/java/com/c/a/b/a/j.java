package com.c.a.b.a;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * Stand-in under the app's obfuscated name: the order in which the image loader runs its tasks,
 * universal-image-loader's QueueProcessingType.
 */
public enum j {
	FIFO(QueueProcessingType.FIFO), LIFO(QueueProcessingType.LIFO);

	public final QueueProcessingType type;

	j(QueueProcessingType type) {
		this.type = type;
	}
}
