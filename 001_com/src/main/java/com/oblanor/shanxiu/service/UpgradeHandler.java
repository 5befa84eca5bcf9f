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

   UpgradeHandler(UpgradeService paramUpgradeService) {
      super();
      this.service = paramUpgradeService;
   }

   public void handleMessage(Message paramMessage) {
      switch(paramMessage.what) {
         case 0:
            service.notification.flags = 16 | service.notification.flags;
            Uri localUri = Uri.fromFile(service.apkFile);
            Intent localIntent = new Intent("android.intent.action.VIEW");
            localIntent.setDataAndType(localUri, "application/vnd.android.package-archive");
            service.pendingIntent = PendingIntent.getActivity(service, 0, localIntent, 0);
            service.notification.defaults = 1;
            service.notification = Notification.Builder.recoverBuilder(service, service.notification).setContentTitle("闪秀来电助手").setContentText("下载完成,点击安装。").setContentIntent(service.pendingIntent).build();
            service.notificationManager.notify(0, service.notification);
            File localFile = new File(service.downloadDir.getPath(), "" + service.getResources().getString(service.apkNameResId) + ".apk");
            Intent localIntent2 = new Intent();
            localIntent2.addFlags(268435456);
            localIntent2.setAction("android.intent.action.VIEW");
            localIntent2.setDataAndType(Uri.fromFile(localFile), "application/vnd.android.package-archive");
            service.startActivity(localIntent2);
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
