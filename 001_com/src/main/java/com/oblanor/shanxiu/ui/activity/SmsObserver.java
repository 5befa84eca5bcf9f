/*
 * Watches the SMS content provider for PhoneNumberVerification and passes on a new message from
 * the number being verified. On each change it reads the first row of the SMS query and checks its
 * date and its normalized sender number. A match is posted to owner.handler, which
 * VerificationHandler turns into a handleSms call.
 */
package com.oblanor.shanxiu.ui.activity;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.oblanor.shandou.PhoneNumberFormatter;

/**
 * 短信内容监听
 */
class SmsObserver extends ContentObserver {

    final PhoneNumberVerification owner;

    SmsObserver(PhoneNumberVerification owner, Handler handler) {
        super(handler);
        this.owner = owner;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Log.d("CUI", "the message status is changed");
        Cursor cursor = owner.getContentResolver().query(Uri.parse("content://sms/"),
                PhoneNumberVerification.SMS_PROJECTION, null, null, null);
        // Only the first row returned is inspected, and the query passes no sort order.
        if (cursor != null && !cursor.isClosed()) {             //解决游标报空指针异常
            // 只检查第一条短信
            if (cursor.moveToFirst()) {
                long smsDate = cursor.getLong(cursor.getColumnIndex("date"));
                String fromAddress = cursor.getString(cursor.getColumnIndex("address"));
                String smsbody = cursor.getString(cursor.getColumnIndex("body"));
                String smsType = cursor.getString(cursor.getColumnIndex("type"));
                // Both numbers go through PhoneNumberFormatter.normalizeNumber before they are
                // compared, so format differences are evened out in whatever way that formatter
                // defines. A match stores its date in owner.lastSmsDate ahead of posting.
                if (!owner.isOldSms(smsDate) && PhoneNumberFormatter.normalizeNumber(PhoneNumberVerification.phoneNumber).equals(PhoneNumberFormatter.normalizeNumber(fromAddress))) {
                    owner.lastSmsDate = smsDate;
                    Message msg = owner.handler.obtainMessage();
                    // The posted text is column index 2 of SMS_PROJECTION, read by position rather
                    // than by name like the other columns.
                    msg.obj = cursor.getString(2);
                    owner.handler.sendMessage(msg);
                }
            }
            cursor.close();
        }
    }
}
