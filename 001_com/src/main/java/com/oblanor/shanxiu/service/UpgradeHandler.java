/*
 * Handles DownloadTask's result codes on the handler's thread and updates notification 0. Code 0
 * makes it auto-cancelling with a tap-to-install intent and also launches the installer at once,
 * while code 1 shows a failure text. Every message, whatever its code, ends by stopping the
 * service through serviceIntent.
 */
package com.oblanor.shanxiu.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;

class UpgradeHandler extends Handler {
   final UpgradeService service;

   UpgradeHandler(UpgradeService service) {
      // The no-argument Handler constructor binds to the looper of the thread that creates this
      // object, so handleMessage runs there, not on the download thread.
      super();
      this.service = service;
   }

   public void handleMessage(Message msg) {
      switch(msg.what) {
         case 0:
            service.notification.flags = Notification.FLAG_AUTO_CANCEL | service.notification.flags;
            Uri apkUri = Uri.fromFile(service.apkFile);
            Intent notificationIntent = new Intent("android.intent.action.VIEW");
            notificationIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            service.pendingIntent = PendingIntent.getActivity(service, 0, notificationIntent, 0);
            service.notification.defaults = Notification.DEFAULT_SOUND;
            // recoverBuilder rebuilds from the existing notification, and notifying with id 0
            // replaces any notification already posted with that id rather than adding a second
            // one.
            service.notification = Notification.Builder.recoverBuilder(service, service.notification).setContentTitle("闪秀来电助手").setContentText("下载完成,点击安装。").setContentIntent(service.pendingIntent).build();
            service.notificationManager.notify(0, service.notification);
            File apk = new File(service.downloadDir.getPath(), "" + service.getResources().getString(service.apkNameResId) + ".apk");
            Intent installIntent = new Intent();
            // NEW_TASK is required because the activity is started from a Service context, which
            // has no task of its own.
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.setAction("android.intent.action.VIEW");
            installIntent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            service.startActivity(installIntent);
            service.stopService(service.serviceIntent);
            break;
         case 1:
            service.notification = Notification.Builder.recoverBuilder(service, service.notification).setContentTitle("闪秀来电助手").setContentText("下载失败").setContentIntent(service.pendingIntent).build();
            service.notificationManager.notify(0, service.notification);
            break;
         default:
            break;
      }
      service.stopService(service.serviceIntent);
   }
}
