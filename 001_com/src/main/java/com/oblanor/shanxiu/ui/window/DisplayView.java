package com.oblanor.shanxiu.ui.window;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The root view of a call window: hands its key events to the window's KeyEventListener first.
 */
public class DisplayView extends RelativeLayout {

	private KeyEventListener keyEventListener;

	public DisplayView(Context context) {
		super(context);
	}

	public DisplayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnKeyEventListener(KeyEventListener listener) {
		keyEventListener = listener;
	}

	/**
	 * Leaves a theme's screen with the still image at path: takes its video (id 80992205) away and
	 * shows the image in its image view (id 80992203), the ids every theme gives them.
	 */
	public void cleanView(String path) {
		View video = findViewById(80992205);
		if (video != null) {
			((RelativeLayout) video.getParent()).removeView(video);
		}
		ImageView image = (ImageView) findViewById(80992203);
		if (image != null && path != null && path.length() > 0) {
			image.setImageBitmap(BitmapFactory.decodeFile(path));
			image.setVisibility(VISIBLE);
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (keyEventListener != null && keyEventListener.onKeyEvent(event)) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
}
