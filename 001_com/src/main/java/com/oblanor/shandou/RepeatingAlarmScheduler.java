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
    AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
    Intent intent = new Intent(context, serviceClass);
    intent.setAction(action);
    PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, 134217728);
    alarmManager.setRepeating(3, SystemClock.elapsedRealtime(), intervalSeconds * 1000, pendingIntent);
  }
}
