package com.oblanor.shanxiu.ui.profile;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.oblanor.shandou.BitmapUtils;
import com.oblanor.shanxiu.http.api.ApiCallback;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Once the server has the new avatar, the round avatar and the blurred background are saved for
 * the next start; when it has not, the saved ones are shown again.
 */
class AvatarUploadCallback implements ApiCallback {

	final ProfileFragment owner;
	private final String path;

	AvatarUploadCallback(ProfileFragment owner, String path) {
		this.owner = owner;
		this.path = path;
	}

	@Override
	public void onSuccess(Object result) {
		try (FileOutputStream avatar = new FileOutputStream(owner.avatarPath);
				FileOutputStream background = new FileOutputStream(owner.backgroundPath)) {
			owner.avatarBitmap.compress(Bitmap.CompressFormat.PNG, 100, avatar);
			BitmapUtils.blurBitmap(owner.thumbBitmap).compress(Bitmap.CompressFormat.JPEG, 80, background);
		} catch (IOException e) {
			Log.w("CUI", "cannot save the avatar of " + path, e);
		}
	}

	@Override
	public void onFailure(String message) {
		Toast.makeText(owner.activity, "头像上传失败", Toast.LENGTH_SHORT).show();
		owner.restoreDefaultImages();
	}

	@Override
	public void onFinish(Object result) {
		onFailure(String.valueOf(result));
	}
}
