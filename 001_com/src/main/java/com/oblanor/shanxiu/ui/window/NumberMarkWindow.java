/*
 * Builds and shows the full-screen overlay for marking a caller's number, and holds the helpers
 * its listeners share. show() inflates the layout, fills in number and attribution, attaches a
 * listener class from this package to each control, adds the view to the WindowManager and slides
 * the panel up. The four static view fields are set in show() and read later by
 * ExpandClickListener, FlipAnimationListener and SpamAnimatorListener. So show() must run before
 * those listeners fire, and each show() replaces the fields. The marking listeners call
 * saveMarkNumber for the local record and reportNumber for the server.
 */
package com.oblanor.shanxiu.ui.window;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.bean.PhoneInfo;
import com.oblanor.shanxiu.database.orm.MarkNumberNew;
import com.oblanor.shanxiu.http.api.ShanShowAPI;
import com.nineoldandroids.animation.ObjectAnimator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class NumberMarkWindow {

	public static void show(final Context context, final PhoneInfo info) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		@SuppressWarnings("deprecation")
		int height = wm.getDefaultDisplay().getHeight();
		@SuppressWarnings("deprecation")
		int width = wm.getDefaultDisplay().getWidth();
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		// These flags turn the screen on and keep it on, accept the touch that wakes the device
		// and ask for the keyguard to be dismissed, so the panel can be used while the phone is
		// locked.
		params.flags |= WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
		params.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		params.flags |= WindowManager.LayoutParams.FLAG_TOUCHABLE_WHEN_WAKING;
		params.flags |= WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;
		params.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
		params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		// A system-level window type lets the overlay draw above other apps; it fills the screen,
		// and its content is anchored to the bottom.
		params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
		params.gravity = Gravity.BOTTOM;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		params.format = PixelFormat.RGBA_8888;

		final View view = createView(context, info);
		TextView numberText = (TextView) view.findViewById(R.id.textview_numbermark_number);
		numberText.setText(info.phoneNumber);
		TextView locationText = (TextView) view.findViewById(R.id.textview_numbermark_location);
		locationText.setText(info.attribution);

		final RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.numbermark_top);
		TextView label = (TextView) view.findViewById(R.id.route_label);
		TextView addContact = (TextView) view.findViewById(R.id.add_contact);

		final RelativeLayout panel = (RelativeLayout) view.findViewById(R.id.numbermark_root_layout);
		RelativeLayout blank = (RelativeLayout) view.findViewById(R.id.root_layout_blank);
		// blank is raised first and panel last, so where they share a parent the panel ends up on
		// top.
		blank.bringToFront();
		panel.bringToFront();
		// Stored statically for ExpandClickListener and the animation listeners, so it must be
		// assigned before the label listener can fire.
		panelLayout = (RelativeLayout) view.findViewById(R.id.main_layout);
		label.setOnClickListener(new ExpandClickListener(panel));

		pagerView = (ViewPager) view.findViewById(R.id.numbermark_view_pager);
		final ArrayList<View> views = new ArrayList<View>();
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		// These are the two pager pages: page one holds marking buttons 1 to 4 with their rows,
		// and page two holds buttons 5 to 7.
		View fraudLayout = layoutInflater.inflate(R.layout.numbermark_fraud_view, null);
		View fraudLayout2 = layoutInflater.inflate(R.layout.numbermark_fraud_view2, null);
		final ImageView loading = (ImageView) view.findViewById(R.id.numbermark_loading);
		resultLayout = (RelativeLayout) view.findViewById(R.id.numbermark_result);
		optionLayout = (LinearLayout) view.findViewById(R.id.optionLayout);

		final ImageView num1 = (ImageView) fraudLayout.findViewById(R.id.numbermark_num1);
		final ImageView num2 = (ImageView) fraudLayout.findViewById(R.id.numbermark_num2);
		final ImageView num3 = (ImageView) fraudLayout.findViewById(R.id.numbermark_num3);
		final ImageView num4 = (ImageView) fraudLayout.findViewById(R.id.numbermark_num4);
		final ImageView num5 = (ImageView) fraudLayout2.findViewById(R.id.numbermark_num5);
		final ImageView num6 = (ImageView) fraudLayout2.findViewById(R.id.numbermark_num6);
		final ImageView num7 = (ImageView) fraudLayout2.findViewById(R.id.numbermark_num7);
		final LinearLayout linearLayout1 = (LinearLayout) fraudLayout.findViewById(R.id.numbermark_linearlayout1);
		final LinearLayout linearLayout2 = (LinearLayout) fraudLayout.findViewById(R.id.numbermark_linearlayout2);
		final LinearLayout linearLayout3 = (LinearLayout) fraudLayout.findViewById(R.id.numbermark_linearlayout3);
		final LinearLayout linearLayout4 = (LinearLayout) fraudLayout.findViewById(R.id.numbermark_linearlayout4);
		final LinearLayout linearLayout5 = (LinearLayout) fraudLayout2.findViewById(R.id.numbermark_linearlayout5);
		final LinearLayout linearLayout6 = (LinearLayout) fraudLayout2.findViewById(R.id.numbermark_linearlayout6);
		final LinearLayout linearLayout7 = (LinearLayout) fraudLayout2.findViewById(R.id.numbermark_linearlayout7);
		final EditText groupNameInput = (EditText) view.findViewById(R.id.numbermark_input);
		// 保存分组
		final TextView saveGroup = (TextView) view.findViewById(R.id.numbermark_save_group);
		// Saving a custom group reads the text in groupNameInput and slides blank away afterwards.
		saveGroup.setOnClickListener(new SaveGroupClickListener(groupNameInput, info, saveGroup, context, blank, view, wm));
		final TextView resultTextView = (TextView) view.findViewById(R.id.numbermark_result_text);

		// num1 reports spam. Its listener gets rows 2 to 4 to hide, num1 for the slot width, row 1
		// to slide, the loading icon as the status image and blank as the panel to fade.
		num1.setOnClickListener(new SpamClickListener(info, context, linearLayout2, linearLayout3, linearLayout4, num1, linearLayout1, loading, blank, view, wm));
		// Buttons 2 to 6 get scroll listeners, four of which receive the opposite page. Button 7
		// gets CustomMarkClickListener with the group name input and the save button.
		num2.setOnClickListener(new ScrollLeftHalfClickListener(info, context, linearLayout1, linearLayout3, linearLayout4, num1, loading, blank, view, wm));
		num3.setOnClickListener(new ScrollRightHalfClickListener(info, context, fraudLayout2, linearLayout1, linearLayout2, linearLayout4, num1, loading, blank, view, wm));
		num4.setOnClickListener(new ScrollRightThreeHalfClickListener(info, context, fraudLayout2, linearLayout1, linearLayout2, linearLayout3, num1, loading, blank, view, wm));
		num5.setOnClickListener(new ScrollBackThreeHalfClickListener(info, context, linearLayout7, fraudLayout, linearLayout6, num1, loading, blank, view, wm));
		num6.setOnClickListener(new ScrollBackHalfClickListener(info, context, fraudLayout, linearLayout7, linearLayout5, num1, loading, blank, view, wm));
		num7.setOnClickListener(new CustomMarkClickListener(groupNameInput, context, layout, resultTextView, saveGroup));

		views.add(fraudLayout);
		views.add(fraudLayout2);

		pagerView.setAdapter(new PagerViewAdapter(views));

		addContact.setOnClickListener(new AddContactClickListener(info, context, view, wm));

		// close
		view.findViewById(R.id.numbermark_dismiss_layout).setOnClickListener(new DismissClickListener(blank, view, wm));

		// 点了整体框外面的时候收起界面
		view.findViewById(R.id.numbermark_root).setOnClickListener(new LogDismissClickListener(blank, view, wm));

		// 不做处理
		blank.setEnabled(false);
		// Giving blank a click listener makes it clickable, and a disabled clickable view still
		// consumes touches. So taps on the panel stop here and don't reach the root's outside-tap
		// dismissal.
		blank.setOnClickListener(new NoOpClickListener());

		// Adds the view, then slides blank up from 500 px below its place to 0 over 500 ms.
		wm.addView(view, params);
		ObjectAnimator animator = ObjectAnimator.ofFloat(blank, "translationY", 500f, 0f);
		animator.setDuration(500);
		animator.start();

	}

	private static View createView(final Context context, final PhoneInfo info) {
		return LayoutInflater.from(context).inflate(R.layout.activity_numbermark, null);
	}

	/**
	 * Formats the current time in the default time zone as year-month-day with 24-hour time. A new
	 * SimpleDateFormat per call avoids sharing one, since that class is not thread-safe.
	 */
	public static String getCurrentTime() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return formatter.format(new Date());
	}

	/**
	 * 本地保存一个标记的号码列表
	 *
	 * @param type
	 */
	static void saveMarkNumber(PhoneInfo info, String type) {
		// The record holds the number, the attribution as area, the caller-chosen type and the
		// current time string. The type is "6" from SpamClickListener, or a new group id from
		// SaveGroupClickListener.
		MarkNumberNew number = new MarkNumberNew();
		number.setPhoneNumber(info.phoneNumber);
		number.setArea(info.attribution);
		number.setType(type);
		number.setDate(getCurrentTime());
		MarkNumberNew.setMarkNumber(number);
	}

	/**
	 * 服务器上保存点了的Label
	 *
	 * @param labels
	 *            标签
	 * @param context
	 */
	public static void reportNumber(String phoneNumber, String[] labels, final Context context) {
		// Sends the marked number, this device's number from App.getPhoneNumber() and the labels.
		// EmptyApiCallback discards the response, so failures are not surfaced.
		ShanShowAPI.addMarkRecords(phoneNumber, App.getPhoneNumber(), labels, new EmptyApiCallback(), context);

	}

	static RelativeLayout resultLayout;
	static LinearLayout optionLayout;
	static ViewPager pagerView;
	static RelativeLayout panelLayout;

	static void rotateLayout(final RelativeLayout panel, float start, float end) {
		// The pivot is the panel's center: a 600 x 400 px panel turns around (300, 200), and a
		// panel not yet laid out gives (0, 0).
		float centerX = panel.getWidth() / 2.0f;
		float centerY = panel.getHeight() / 2.0f;
		// First half of the flip over 200 ms, held at its end state by setFillAfter.
		// FlipAnimationListener then swaps the content and runs the second half from 270 to 360.
		Rotate3dAnimation rotation = new Rotate3dAnimation(start, end, centerX, centerY, 0.0f, true);
		rotation.setDuration(200);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new FlipAnimationListener(centerX, centerY, panel));
		panel.startAnimation(rotation);
	}
}
