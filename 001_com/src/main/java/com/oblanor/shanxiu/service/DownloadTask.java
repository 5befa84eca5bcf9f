package com.oblanor.shanxiu.service;

import android.os.Message;

import com.oblanor.shanxiu.App;

class DownloadTask implements Runnable {
   final UpgradeService service;
   Message message;

   DownloadTask(UpgradeService paramUpgradeService) {
      this.service = paramUpgradeService;
      message = paramUpgradeService.handler.obtainMessage();
   }

   public void run() {
      long l = 0L;
      message.what = 0;

      try {
         if (!service.downloadDir.exists()) {
            service.downloadDir.mkdirs();
         }
         if (!service.apkFile.exists()) {
            service.apkFile.createNewFile();
         }

         l = service.downloadFile(App.getLatestSoftwareUrl(), service.apkFile);
         if (l > 0L) {
            service.handler.sendMessage(message);
         }
      } catch (Exception localException) {
         localException.printStackTrace();
         message.what = 1;
         service.handler.sendMessage(message);
      }
   }
}
