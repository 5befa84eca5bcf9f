/*
 * Builds each try from the page's state: showTheme(1) puts up the ringing screen, then the ring or
 * a vibration, the flash, and the sensors all hang off fields kept on the ToolDetailActivity,
 * which the page uses to stop them again. The sensors are registered once for the page's life,
 * with the page's own listener.
 */
package com.oblanor.shanxiu.ui.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Vibrator;
import android.view.View;

import com.oblanor.shanxiu.service.FlashTorchService;

/**
 * "Try it": the applied theme's ringing screen for a demo caller over the tool's page, with the
 * ring (a vibration while the phone is set silent), the flash for shanguang, and the sensors that
 * the tools react to. Back or the theme's hang-up ends it.
 */
class DetailTextClickListener implements android.view.View.OnClickListener {

	final ToolDetailActivity activity;

	DetailTextClickListener(ToolDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// When the theme screen cannot be shown, nothing else starts.
		if (!activity.showTheme(1)) {
			return;
		}
		// Flags reset at each try, so a new try does not begin with sensors already counted as
		// triggered.
		activity.stopped = false;
		activity.nearDetected = activity.flipDetected = activity.pickupDetected = false;
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// The ring volume and ringer mode are kept on the activity before anything starts.
		activity.originalVolume = audio.getStreamVolume(AudioManager.STREAM_RING);
		// Any mode other than normal (silent or vibrate) counts as silent.
		activity.wasSilent = audio.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
		if (activity.wasSilent) {
			activity.vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
			// Pattern {0, 1000, 1000} with repeat index 0: no delay, 1 s on, 1 s off, repeated
			// from the start until it is cancelled.
			activity.vibrator.vibrate(new long[] { 0, 1000, 1000 }, 0);
		} else {
			// A new player for each try; startRingtone plays on it.
			activity.ringtonePlayer = new MediaPlayer();
			activity.startRingtone();
		}
		if ("shanguang".equals(activity.type)) {
			// As turnTorchOff stops it: the torch service, or the timer on the oldest systems.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
				FlashTorchService.startTorch(activity);
			} else {
				activity.startFlashing();
			}
		}
		// proximitySensor is set once the listeners are registered, so later tries do not register
		// them again; a page without a sensor manager gets no sensors.
		if (activity.sensorManager != null && activity.proximitySensor == null) {
			SensorManager sensors = activity.sensorManager;
			activity.proximitySensor = sensors.getDefaultSensor(Sensor.TYPE_PROXIMITY);
			// One listener on the activity hears both the proximity sensor and the accelerometer.
			sensors.registerListener(activity.sensorListener, activity.proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
			sensors.registerListener(activity.sensorListener, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}
}
