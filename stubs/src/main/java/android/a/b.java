package android.a;

import android.os.IBinder;
import android.util.Log;

/**
 * Stand-in for the stub of the device's hidden hardware service (not part of the public SDK):
 * a(IBinder) gives the service object, whose a(boolean) switches the flashlight. There is no such
 * device here: the asked state is logged and kept in {@link #flashlightOn}.
 */
public class b {

	public static volatile boolean flashlightOn;

	public static b a(IBinder binder) {
		return new b();
	}

	/** Switches the flashlight on or off. */
	public void a(boolean on) {
		flashlightOn = on;
		Log.d("hardware", "flashlight " + (on ? "on" : "off"));
	}
}
