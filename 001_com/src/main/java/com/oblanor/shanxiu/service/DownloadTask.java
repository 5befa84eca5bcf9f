/*
 * Fetches the latest app package into the service's apk file on a worker thread and reports to the
 * service handler: what 0 on success, 1 on any exception.
 */
package com.oblanor.shanxiu.service;

import android.os.Message;

import com.oblanor.shanxiu.App;

class DownloadTask implements Runnable {
   final UpgradeService service;
   Message message;

   DownloadTask(UpgradeService service) {
      this.service = service;
      message = service.handler.obtainMessage();
   }

   public void run() {
      long size = 0L;
      message.what = 0;

      try {
         if (!service.downloadDir.exists()) {
            service.downloadDir.mkdirs();
         }
         if (!service.apkFile.exists()) {
            service.apkFile.createNewFile();
         }

         size = service.downloadFile(App.getLatestSoftwareUrl(), service.apkFile);
         // A size of zero or less sends nothing, so the handler gets no message at all.
         if (size > 0L) {
            service.handler.sendMessage(message);
         }
      } catch (Exception e) {
         e.printStackTrace();
         message.what = 1;
         service.handler.sendMessage(message);
      }
   }
}
