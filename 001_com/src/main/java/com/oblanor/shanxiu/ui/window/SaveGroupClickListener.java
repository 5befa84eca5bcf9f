/*
 * Saves a new mark group named from the input, files the current number under it, reports the name
 * to the server and then slides the panel away. Input that is blank after trimming, or that
 * StringValidator rejects, makes the click do nothing.
 */
package com.oblanor.shanxiu.ui.window;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblanor.shandou.StringValidator;
import com.oblanor.shanxiu.bean.PhoneInfo;
import com.oblanor.shanxiu.database.orm.MarkGroupNew;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.List;

/**
 * 新分组的Listener
 *
 */
class SaveGroupClickListener implements View.OnClickListener {

	private final EditText input;
	private final PhoneInfo info;
	private final TextView saveGroup;
	private final Context context;
	private final RelativeLayout layout;
	private final View view;
	private final WindowManager windowManager;

	SaveGroupClickListener(EditText input, PhoneInfo info, TextView saveGroup, Context context, RelativeLayout layout, View view, WindowManager windowManager) {
		this.input = input;
		this.info = info;
		this.saveGroup = saveGroup;
		this.context = context;
		this.layout = layout;
		this.view = view;
		this.windowManager = windowManager;
	}

	@Override
	public void onClick(View v) {
		if (input.getText().toString() == null || input.getText().toString().trim().length() == 0)
			return;
		if (!StringValidator.isValid(input.getText().toString())) {
			return;
		}
		@SuppressWarnings("rawtypes")
		List list = MarkGroupNew.getAll();
		NumberMarkWindow.saveMarkNumber(info, Integer.toString(list.size() + 1));
		MarkGroupNew markGroup = new MarkGroupNew();
		markGroup.setId(Integer.toString(list.size() + 1));
		markGroup.setIsDeleteable(0);
		markGroup.setName(input.getText().toString());
		MarkGroupNew.setMarkGroup(markGroup);
		NumberMarkWindow.reportNumber(info.phoneNumber, new String[] { input.getText().toString() }, context);
		ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "translationY", 0f, layout.getHeight());
		animator.setDuration(300);
		// The slide waits 300 ms and then lasts 300 ms, after which SaveGroupAnimatorListener
		// removes the window.
		animator.setStartDelay(300);
		animator.start();
		animator.addListener(new SaveGroupAnimatorListener(this, view, windowManager));
	}

}
