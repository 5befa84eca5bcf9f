/*
 * Shows an option sheet for the flash tool in one of two modes chosen by type. Type 0 reveals the
 * frequency group and wires five rows to listeners that store a pinlv value of 100, 300, 500, 700
 * or 900. Any other type reveals the count group and wires five rows to listeners that store a
 * count of 10, 20, 30, 50 or 99. Each listener then asks the hosting ToolDetailActivity to refresh
 * its count text and dismisses this dialog.
 */
package com.oblanor.shanxiu.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;

import java.lang.reflect.Field;

public class ShareDialog extends DialogFragment {
	private View rootView;
	
	//0代表频率选项  其他代表次数选项
	private int type = 0;

	/**
	 * Call this before showing the dialog, because onCreateDialog reads type only once while it
	 * builds the views.
	 */
	public void setType(int type) {
		this.type = type;
	}

	public static ShareDialog newInstance() {
		return new ShareDialog();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dlg = new Dialog(getActivity(), R.style.Theme_Dialog);
		rootView = ((LayoutInflater) getActivity().getSystemService(
				android.content.Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.dialog_pinpin_option, null, false);
		dlg.setContentView(rootView);
		// Width is four fifths of the screen width, so a 720 px display yields 576 px.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				(App.getDefaultDisplay().getWidth() * 4 / 5),
				FrameLayout.LayoutParams.WRAP_CONTENT);
		rootView.setLayoutParams(params);
		LinearLayout ll_one = (LinearLayout) rootView
				.findViewById(R.id.ll_phone_fx_one);
		LinearLayout ll_all = (LinearLayout) rootView
				.findViewById(R.id.ll_phone_fx_all);
		LinearLayout ll_two = (LinearLayout) rootView
				.findViewById(R.id.ll_phone_fx_two);
		LinearLayout ll_three = (LinearLayout) rootView
				.findViewById(R.id.ll_phone_fx_three);
		LinearLayout ll_four = (LinearLayout) rootView
				.findViewById(R.id.ll_phone_fx_four);
		LinearLayout ll_five = (LinearLayout) rootView
				.findViewById(R.id.ll_phone_fx_five);
		LinearLayout ll_six = (LinearLayout) rootView
				.findViewById(R.id.ll_phone_fx_six);
		LinearLayout ll_seven = (LinearLayout) rootView
				.findViewById(R.id.ll_phone_fx_seven);
		LinearLayout ll_eight = (LinearLayout) rootView
				.findViewById(R.id.ll_phone_fx_eight);
		LinearLayout ll_nine = (LinearLayout) rootView
				.findViewById(R.id.ll_phone_fx_nine);
		LinearLayout ll_ten = (LinearLayout) rootView
				.findViewById(R.id.ll_phone_fx_ten);
		LinearLayout ll_eleven = (LinearLayout) rootView
				.findViewById(R.id.ll_phone_fx_eleven);
		
		// The cast requires the host to be a ToolDetailActivity; any other host throws
		// ClassCastException here.
		ToolDetailActivity activity = (ToolDetailActivity)getActivity();

		//频率
		if (type == 0) {
			// Frequency mode hides the count group, and the count rows get no listeners in this
			// branch.
			ll_one.setVisibility(View.GONE);
			ll_all.setVisibility(View.VISIBLE);
			ll_two.setOnClickListener(new ShareOptionOneListener(this,activity));
			ll_three.setOnClickListener(new ShareOptionThreeListener(this,activity));
			ll_four.setOnClickListener(new ShareOptionFourListener(this,activity));
			ll_five.setOnClickListener(new ShareOptionFiveListener(this,activity));
			ll_six.setOnClickListener(new ShareOptionSixListener(this,activity));
		} 
		//所干次数所干XXX次
		else {
			// Count mode; the five frequency rows stay without listeners.
			ll_one.setVisibility(View.VISIBLE);
			ll_all.setVisibility(View.GONE);
			//10次
			ll_seven.setOnClickListener(new ShareOptionSevenListener(this,activity));
			//20次
			ll_eight.setOnClickListener(new ShareOptionEightListener(this,activity));
			//30次
			ll_nine.setOnClickListener(new ShareOptionNineListener(this,activity));
			//50次
			ll_ten.setOnClickListener(new ShareOptionTenListener(this,activity));
			//99次
			ll_eleven.setOnClickListener(new ShareOptionElevenListener(this,activity));
		}

		return dlg;
	}

	@Override
	public void onDetach() {
		super.onDetach();

		// Clears the support library's child fragment manager field by reflection after detach;
		// any lookup or access failure is ignored.
		try {
			Field childFragmentManager = Fragment.class
					.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (NoSuchFieldException e) {
		} catch (IllegalAccessException e) {
			
		}
	}
}
