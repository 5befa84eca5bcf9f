package com.oblanor.shanxiu.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog in the given style that shows a content view at the given size (pixels or a
 * LayoutParams constant); touching outside closes it.
 */
public class ThemeDialog extends Dialog {

	public ThemeDialog(Context context, int width, int height, View content, int style) {
		super(context, style);
		setContentView(content);
		getWindow().setLayout(width, height);
		setCanceledOnTouchOutside(true);
	}
}
