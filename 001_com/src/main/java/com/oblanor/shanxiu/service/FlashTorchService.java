/*
 * Runs a main-thread Handler loop that toggles the camera torch on each step. It counts a flash at
 * each off step and stops the service once the count from App is reached. onDestroy turns the
 * torch off and releases the camera.
 */
package com.oblanor.shanxiu.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Handler;
import android.os.IBinder;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.database.orm.SmallToolState;

/**
 * Flashes the camera's torch while a call rings, when the shanguang tool is switched on: on and
 * off every App.getPinlv() ms (100 runs as 200, as in the tool's demo), App.getSgCount() times,
 * where 99 means until the call is answered or ends (stopTorch).
 */
public class FlashTorchService extends Service implements Runnable {

	private final Handler handler = new Handler();

	private boolean lit;

	/**
	 * Completed on-off cycles since the last start command.
	 */
	private int flashes;

	/** Starts flashing when the shanguang switch is on. */
	public static void startTorch(Context context) {
		// With no stored state, or with the switch off, nothing starts.
		SmallToolState state = SmallToolState.getPhoneExchange("1");
		if (state != null && state.getIsOpenShanguang() == 1) {
			context.startService(new Intent(context, FlashTorchService.class));
		}
	}

	public static void stopTorch(Context context) {
		context.stopService(new Intent(context, FlashTorchService.class));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A repeated start clears any pending step and restarts the count from zero with the torch
		// off.
		handler.removeCallbacks(this);
		lit = false;
		flashes = 0;
		handler.post(this);
		return START_NOT_STICKY;
	}

	@Override
	public void run() {
		lit = !lit;
		torch(lit);
		int count = App.getSgCount();
		// Stops only on an off step, leaving the torch dark: with a count of 3, the sixth step
		// turns it off for the third time and stops.
		if (!lit && ++flashes >= count && count != 99) {
			stopSelf();
		} else {
			// Each step reads the interval again, so a change in App applies from the next step.
			handler.postDelayed(this, App.getPinlv() == 100 ? 200 : App.getPinlv());
		}
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(this);
		torch(false);
		App.releaseCamera();
		App.forgetCamera();
	}

	private static void torch(boolean on) {
		Camera camera = App.openCamera();
		Camera.Parameters parameters = camera.getParameters();
		parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
		camera.setParameters(parameters);
		if (on) {
			camera.startPreview();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
