/*
 * Reacts to proximity and accelerometer events for ToolDetailActivity's demo. It sets the
 * activity's nearDetected, flipDetected and pickupDetected flags so that each reaction happens
 * only once per demo. It reads the activity's type, stopped flag, audioManager and originalVolume,
 * and calls showTheme, stopAll and ThemeTriggerListener.
 */
package com.oblanor.shanxiu.ui.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.AudioManager;

import com.oblanor.shanxiu.database.orm.JianruoSet;

/**
 * Hears the proximity sensor (0 is near, as the call window reads it) and the accelerometer
 * while a demo runs. zhineng answers the ringing demo call when the phone comes to the ear;
 * mianti moves the answered call from the speaker to the earpiece; fanzhuan silences the ring
 * when the phone lies face down; jianruo turns the ring down to the chosen volume when the phone
 * is picked up, that is moves from where it lay when the demo began.
 */
class ToolSensorListener implements SensorEventListener {

	final ToolDetailActivity activity;

	/** The accelerometer's reading while no demo runs, or its first one in a demo. */
	private float[] rest;

	ToolSensorListener(ToolDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		String type = activity.type;
		if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
			// Proximity events are ignored while stopped, and for any reading other than exactly
			// 0.
			if (activity.stopped || event.values[0] != 0.0f) {
				return;
			}
			// nearDetected limits the automatic answer to the first near reading of a demo.
			if ("zhineng".equals(type) && !activity.nearDetected) {
				activity.nearDetected = true;
				// The theme's answered screen, as the call window shows it on a smart answer.
				activity.showTheme(0);
				new ThemeTriggerListener(activity).onTrigger(activity, null, "ANSWER", true);
			} else if ("mianti".equals(type) && activity.audioManager.isSpeakerphoneOn()) {
				activity.nearDetected = true;
				activity.audioManager.setSpeakerphoneOn(false);
			}
		} else if (activity.stopped || rest == null) {
			rest = event.values.clone();
		} else if ("fanzhuan".equals(type) && !activity.flipDetected && event.values[2] < -7) {
			activity.flipDetected = true;
			activity.stopAll();
		} else if ("jianruo".equals(type) && !activity.pickupDetected && moved(event.values)) {
			activity.pickupDetected = true;
			JianruoSet set = JianruoSet.getPhoneExchange("1");
			// With no setting stored under "1", the volume used is 2. Example: a chosen volume of
			// 5 with an original ring volume of 3 sets 3, so the ring is never raised above its
			// original volume.
			int volume = set == null ? 2 : set.getSetVolume();
			activity.audioManager.setStreamVolume(AudioManager.STREAM_RING, Math.min(volume, activity.originalVolume), 0);
		}
	}

	/**
	 * Returns true when any of the three axes differs from rest by more than 3; a change of
	 * exactly 3 doesn't count. Example: rest z 9.8 and now 6.5 gives 3.3, which is a move.
	 */
	private boolean moved(float[] values) {
		for (int i = 0; i < 3; i++) {
			if (Math.abs(values[i] - rest[i]) > 3) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
