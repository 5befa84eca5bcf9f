/*
 * Starts the given service with the given action at once and then every intervalSeconds. It uses a
 * repeating alarm on elapsed time since boot, which does not wake a sleeping device.
 */
package com.oblanor.shandou;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

public class RepeatingAlarmScheduler
{
  public static void startRepeatingService(Context context, int intervalSeconds, Class<?> serviceClass, String action)
  {
    Log.d("CUI", "WeatherServiceRunning");
    AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
    Intent intent = new Intent(context, serviceClass);
    intent.setAction(action);
    // Request code 0 with FLAG_UPDATE_CURRENT means a later call for the same service and action
    // reuses this PendingIntent. The new alarm then replaces the earlier one instead of adding a
    // second.
    PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    // The interval is int arithmetic: 3600 s gives 3,600,000 ms, and anything above 2,147,483 s
    // overflows.
    alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), intervalSeconds * 1000, pendingIntent);
  }
}
