/*
 * Handles the server's reply to a verification request from PhoneNumberVerification. A reply with
 * ret 0 stores the verified number in App, in the activity's own storage and as a LocalPhoneNumber
 * row, then runs notifyTask and closes the activity. Any other ret shows the server's message.
 * onSuccess and onFinish carry out the same steps, and onFailure does nothing.
 */
package com.oblanor.shanxiu.ui.activity;

import android.util.Log;
import android.widget.Toast;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.bean.Verificationcodes;
import com.oblanor.shanxiu.database.orm.LocalPhoneNumber;
import com.oblanor.shanxiu.http.api.ApiCallback;

class VerificationCallback implements ApiCallback {

    final PhoneNumberVerification owner;

    VerificationCallback(PhoneNumberVerification owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object object) {
        // The result must be a Verificationcodes object; any other type would throw
        // ClassCastException at this cast.
        final Verificationcodes verificationcodes = (Verificationcodes) object;
        if (verificationcodes.getRet() == 0) {
            com.baidu.b.f.a(owner, "59", "下发短信验证", 1);
            Toast.makeText(owner, "验证成功", Toast.LENGTH_LONG).show();
            // The number comes from the static PhoneNumberVerification.phoneNumber, so that field
            // must still hold the value that was submitted for verification.
            App.setPhoneNumber(PhoneNumberVerification.phoneNumber);
            owner.savePhoneNumber(PhoneNumberVerification.phoneNumber);
            LocalPhoneNumber localPhoneNumber = new LocalPhoneNumber();
            // The fixed id "1" keeps the verified number under a single known key.
            localPhoneNumber.setId("1");
            localPhoneNumber.setPhoneNumber(PhoneNumberVerification.phoneNumber);
            LocalPhoneNumber.setMarkGroup(localPhoneNumber);
            PhoneNumberVerification.notifyTask.execute(1);
            com.baidu.b.f.a(owner, "16", "号码验证成功", 1);
            Log.d("CUI", "the phone number ver success");

            // finish is the last step, issued only after all the saves and notifyTask.
            owner.finish();
        } else {
            Toast.makeText(owner, verificationcodes.getMsg(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFinish(Object object) {
        final Verificationcodes verificationcodes = (Verificationcodes) object;
        if (verificationcodes.getRet() == 0) {
            Toast.makeText(owner, "验证成功", Toast.LENGTH_LONG).show();
            App.setPhoneNumber(PhoneNumberVerification.phoneNumber);
            owner.savePhoneNumber(PhoneNumberVerification.phoneNumber);
            LocalPhoneNumber localPhoneNumber = new LocalPhoneNumber();
            localPhoneNumber.setId("1");
            localPhoneNumber.setPhoneNumber(PhoneNumberVerification.phoneNumber);
            LocalPhoneNumber.setMarkGroup(localPhoneNumber);
            PhoneNumberVerification.notifyTask.execute(1);
            com.baidu.b.f.a(owner, "16", "号码验证成功", 1);
            Log.d("CUI", "the phone number ver success");

            owner.finish();
        } else {
            Toast.makeText(owner, verificationcodes.getMsg(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onFailure(String message) {

    }
}
