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
		String data = App.getShandouData();
		String countStr = null;
		try {
			countStr = AesCrypto.decrypt(data, HashUtils.hash("KEY_SEED_PLACEHOLDER").substring(8, 24));
		} catch (Exception e) {
			e.printStackTrace();
			countStr = "0";
		}
		if(countStr == null)countStr = "0";
		Log.d("ShandouCount", "shandou_count:" + new Integer(countStr));
        return new Integer(countStr);
    }

	public static void setShandouCount(int count){
		try {
			String ys = HashUtils.hash("KEY_SEED_PLACEHOLDER");
			String ks = ys.substring(8, 24);
			App.setShandouData(AesCrypto.encrypt(String.valueOf(count), ks));
		} catch (Exception e) {
			e.printStackTrace();
			App.setShandouData("0");
		}

	}

	public static void grantReward(int rewardType,Context c){
		switch(rewardType){
		case 1:
			if(App.getShareRewardCount()<2){
				App.setShareRewardCount(App.getShareRewardCount() + 1);
				App.setShareRewardShandou(App.getShareRewardShandou() + 15);
				Toast.makeText(c,
						"本次奖励，需亲登录个人中心后方可使用！", Toast.LENGTH_LONG).show();
			}else{
				App.setShareRewardCount(App.getShareRewardCount() + 1);
				App.setShareRewardShandou(App.getShareRewardShandou() + 15);
				Toast.makeText(c, "发送成功", Toast.LENGTH_LONG).show();
			}

			break;
		case 2:
			App.setPendingRewardCount(App.getPendingRewardCount() + 1);
			App.setPendingRewardShandou(App.getPendingRewardShandou() + 50);
			Toast.makeText(c,
					"本次奖励，需亲登录个人中心后方可使用！", Toast.LENGTH_LONG).show();
			com.baidu.b.f.a(c, "66", "pass",1);
			break;
		}
	}
	public static void downloadAltlas(String url, String path, Context c) {
		ShanShowAPI.submitResourceAction(path, url, "altlas", c, new ShandouActionCallback(c));
	}
	public static void downloadTheme(String url, String path, Context c) {
		ShanShowAPI.submitResourceAction(path, url, "theme", c, new ShandouToastCallback(c));
	}
	public static void syncPendingRewards(Context c){
		for (int i = 0; i < App.getShareRewardCount(); i++) {
			ShanShowAPI.submitUserAction(TokenInfo.getAll().getUid(),
                    "share_app", "", c,
					new ShandouPassCallback(c));
		}
		for (int j = 0; j < App.getPendingRewardCount(); j++) {
			if (j == 0)
				ShanShowAPI.submitReward(TokenInfo.getAll().getUid(),
						App.getFirstRewardParam(), c, new ShandouTotalCallback());
			else
				ShanShowAPI.submitReward(TokenInfo.getAll().getUid(),
						App.getRewardParam(), c, new ShandouTotalSyncCallback());
		}
	}
}
