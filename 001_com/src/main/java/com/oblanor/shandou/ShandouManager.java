/*
 * Keeps the user's shandou count in App storage, encrypted with AesCrypto under a key taken from
 * characters 8 to 23 of a HashUtils hash of a fixed seed string. Rewards earned before login are
 * counted in App. syncPendingRewards later replays them to ShanShowAPI. Download reports go out
 * with callbacks that update the stored count from the server's reply.
 */
package com.oblanor.shandou;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.database.orm.TokenInfo;
import com.oblanor.shanxiu.http.api.ShanShowAPI;
import com.oblanor.shanxiu.ui.util.HashUtils;

public class ShandouManager {
	public static int smallRewardAmount=15;
	public static int largeRewardAmount=50;
	public static int getShandouCount(){
		String data = App.getShandouValue();
		String countStr = null;
		try {
			// A decryption failure or an empty result both read as 0. A decrypted value that is
			// not a number makes new Integer throw.
			countStr = AesCrypto.decrypt(data, HashUtils.hash("KEY_SEED_PLACEHOLDER").substring(8, 24));
		} catch (Exception e) {
			e.printStackTrace();
			countStr = "0";
		}
		if(countStr == null || countStr.length() == 0)countStr = "0";
		Log.d("ShandouCount", "shandou_count:" + new Integer(countStr));
        return new Integer(countStr);
    }

	public static void setShandouCount(int count){
		try {
			// Stores the decimal text of the count under the same key getShandouCount uses. If
			// encryption fails, "0" is stored.
			String ys = HashUtils.hash("KEY_SEED_PLACEHOLDER");
			String ks = ys.substring(8, 24);
			App.saveShandouValue(AesCrypto.encrypt(String.valueOf(count), ks));
		} catch (Exception e) {
			e.printStackTrace();
			App.saveShandouValue("0");
		}

	}

	public static void grantReward(int rewardType,Context c){
		switch(rewardType){
		// Type 1 always adds one share and 15 shandou. The first two shares (counts 0 and 1) say
		// the reward needs login; later ones show a plain sent message. Type 2 adds one download
		// and 50. Other types are ignored.
		case 1:
			if(App.getNoLoginShareTimes()<2){
				App.setNoLoginShareTimes(App.getNoLoginShareTimes() + 1);
				App.setNoLoginShareShandou(App.getNoLoginShareShandou() + 15);
				Toast.makeText(c,
						"本次奖励，需亲登录个人中心后方可使用！", Toast.LENGTH_LONG).show();
			}else{
				App.setNoLoginShareTimes(App.getNoLoginShareTimes() + 1);
				App.setNoLoginShareShandou(App.getNoLoginShareShandou() + 15);
				Toast.makeText(c, "发送成功", Toast.LENGTH_LONG).show();
			}

			break;
		case 2:
			App.setNoLoginDownLoadTimes(App.getNoLoginDownLoadTimes() + 1);
			App.setNoLoginDownLoadShandou(App.getNoLoginDownLoadShandou() + 50);
			Toast.makeText(c,
					"本次奖励，需亲登录个人中心后方可使用！", Toast.LENGTH_LONG).show();
			com.baidu.b.f.a(c, "66", "pass",1);
			break;
		}
	}
	public static void downloadAltlas(String url, String path, Context c) {
		// Atlas and theme reports differ only in the type string and in which callback handles the
		// reply.
		ShanShowAPI.reportShandouUseupDownload(path, url, "altlas", c, new ShandouActionCallback(c));
	}
	public static void downloadTheme(String url, String path, Context c) {
		ShanShowAPI.reportShandouUseupDownload(path, url, "theme", c, new ShandouToastCallback(c));
	}
	public static void syncPendingRewards(Context c){
		// Sends one share_app report per stored share and one download report per stored download,
		// all under the logged-in uid. The first download uses the first-download value and every
		// later one uses the second-download value. The stored counters are not reset here.
		for (int i = 0; i < App.getNoLoginShareTimes(); i++) {
			ShanShowAPI.reportShandouAchieve(TokenInfo.getAll().getUid(),
                    "share_app", "", c,
					new ShandouPassCallback(c));
		}
		for (int j = 0; j < App.getNoLoginDownLoadTimes(); j++) {
			if (j == 0)
				ShanShowAPI.reportShandouDownload(TokenInfo.getAll().getUid(),
						App.getNoLoginFirstDownload(), c, new ShandouTotalCallback());
			else
				ShanShowAPI.reportShandouDownload(TokenInfo.getAll().getUid(),
						App.getNoLoginSecondDownload(), c, new ShandouTotalSyncCallback());
		}
	}
}
