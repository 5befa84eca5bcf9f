/*
 * Handles the choice made in PersonalActivity's photo-source dialog. Item 0 starts the camera with
 * REQUEST_CAMERA, item 1 opens the gallery with REQUEST_GALLERY, and any other index does nothing.
 */
package com.oblanor.shanxiu.ui.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.oblanor.shanxiu.App;

/**
 * Dialog监听，检查SD卡后按所选项处理
 */
class PersonalDialogListener implements DialogInterface.OnClickListener {

    final PersonalActivity activity;

    PersonalDialogListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Storage is checked first. Without a mounted SD card no choice is acted on, and only a
        // toast is shown.
        if (App.isSdCardMounted()) {
            switch (which) {
                case 0:
                    activity.takePhoto(PersonalActivity.REQUEST_CAMERA);
                    break;
                case 1:
                    activity.pickPhoto(PersonalActivity.REQUEST_GALLERY);
                    break;
                default:
                    break;
            }
        } else {
            Toast.makeText(activity, "您的SD 卡挂载了", Toast.LENGTH_LONG).show();
        }
    }
}
