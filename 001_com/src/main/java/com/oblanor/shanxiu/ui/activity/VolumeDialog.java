/*
 * Shows a seek bar for a ring volume setting, scaled to the ring stream's maximum and started from
 * the stored settings record with id "1", or from 2 when no record exists. The seek listener
 * copies changes into volume and changed, and the confirm listener persists them before closing.
 * In this code the audio manager is used only to read that maximum.
 */
package com.oblanor.shanxiu.ui.activity;

import android.app.Dialog;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.database.orm.JianruoSet;

import java.lang.reflect.Field;

public class VolumeDialog extends DialogFragment {
	private View rootView;
	private AudioManager audioManager;
	int volume;
	boolean changed;

	public static VolumeDialog newInstance() {
		return new VolumeDialog();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Reset on every build so that an untouched seek bar saves nothing on confirm.
		changed = false;
		Dialog dlg = new Dialog(getActivity(), R.style.Theme_Dialog);
		rootView = ((LayoutInflater) getActivity().getSystemService(
				android.content.Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.dialog_volume, null, false);
		dlg.setContentView(rootView);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				(App.getDefaultDisplay().getWidth() * 4 / 5),
				FrameLayout.LayoutParams.WRAP_CONTENT);
		rootView.setLayoutParams(params);
		audioManager = (AudioManager) getActivity().getSystemService(android.content.Context.AUDIO_SERVICE);
		SeekBar seek = (SeekBar) rootView.findViewById(R.id.seek_volume);
		// 将最大值设置成最大音量；
		seek.setMax(audioManager
				.getStreamMaxVolume(AudioManager.STREAM_RING));
		JianruoSet js = JianruoSet.getPhoneExchange("1");
		if(js == null)
			seek.setProgress(2);
		else
			seek.setProgress(js.getSetVolume());
		// Attached after the initial progress is set, so that setProgress does not mark the dialog
		// as changed.
		seek.setOnSeekBarChangeListener(new VolumeSeekListener(this));
		
		LinearLayout ll_confirm = (LinearLayout)rootView.findViewById(R.id.ll_volume_confirm);
		ll_confirm.setOnClickListener(new VolumeConfirmListener(this));
		
		return dlg;
	}

	@Override
	public void onDetach() {
		super.onDetach();

		// Clears the support library's child fragment manager field by reflection after detach;
		// failures are ignored.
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
