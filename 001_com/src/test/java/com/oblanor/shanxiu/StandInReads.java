package com.oblanor.shanxiu;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.oblanor.shanxiu.database.orm.TokenInfo;
import com.oblanor.shanxiu.ui.activity.LoginActivity;
import com.obnoto.hishow.wxapi.WXEntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StandInServer;

/**
 * Reads back what the running stand-in server holds, waiting up to two seconds for the app's
 * requests, which run on threads of their own, to land.
 */
public class StandInReads {

	/**
	 * The marks that the server gives for the number, once they hold (or lack) the mark.
	 */
	public static List<String> marks(String number, String mark, boolean held) throws Exception {
		List<String> marks = marks(number);
		for (int i = 0; i < 500 && marks.contains(mark) != held; i++) {
			Thread.sleep(20);
			marks = marks(number);
		}
		return marks;
	}

	private static List<String> marks(String number) throws Exception {
		List<String> marks = new ArrayList<String>();
		try (Reader in = new InputStreamReader(new URL(StandInServer.BASE + "/v1/marks/recognition?local=test&msisdn="
				+ number).openStream(), StandardCharsets.UTF_8)) {
			for (JsonElement m : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("data").get(0)
					.getAsJsonObject().getAsJsonArray("mark"))
				marks.add(m.getAsString());
		}
		return marks;
	}

	/**
	 * The reports on tongji/{path}, once there are count of them.
	 */
	public static List<Map<String, String>> statistics(String path, int count) throws InterruptedException {
		List<Map<String, String>> reports = StandInServer.statistics(path);
		for (int i = 0; i < 500 && reports.size() < count; i++) {
			Thread.sleep(20);
			reports = StandInServer.statistics(path);
		}
		return reports;
	}

	/**
	 * Signs in as LoginActivity does (a Weibo sign-in that the server takes), once the login is kept.
	 */
	public static TokenInfo signIn() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.onClick(null);
		for (int i = 0; i < 500 && TokenInfo.getMarkGroup("1") == null; i++) {
			Thread.sleep(20);
			org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		}
		return TokenInfo.getMarkGroup("1");
	}

	/**
	 * The signed-in user's shandou balance on the server (users/profile), once it is the expected one.
	 */
	public static int shandou(int expected) throws Exception {
		TokenInfo login = TokenInfo.getAll();
		int balance = -1;
		for (int i = 0; i < 500 && balance != expected; i++) {
			Thread.sleep(i == 0 ? 0 : 20);
			try (Reader in = new InputStreamReader(new URL(StandInServer.BASE + "/v1/users/profile?uid="
					+ login.getUid() + "&token=" + login.getAccessToken()).openStream(), StandardCharsets.UTF_8)) {
				balance = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data").get("shandou").getAsInt();
			}
		}
		return balance;
	}

	/**
	 * The channels of the shares reported (tongji/shareType), once there are count of them; the
	 * main looper runs meanwhile, where the app's share callbacks answer.
	 */
	public static List<String> shareChannels(int count) throws InterruptedException {
		List<String> channels = new ArrayList<String>();
		for (int i = 0; i < 500 && channels.size() < count; i++) {
			org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
			Thread.sleep(20);
			channels.clear();
			for (Map<String, String> report : StandInServer.statistics("shareType"))
				channels.add(report.get("body"));
		}
		return channels;
	}

	/**
	 * WeChat's answer to a share that the app sent it, if it sent one: WXEntryActivity opened with
	 * the intent that the stand-in started, carrying errCode (0 done, -2 cancelled).
	 */
	public static void weChatAnswers(int errCode) {
		android.content.Intent answer = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedActivity();
		if (answer != null && answer.getComponent().getClassName().equals(WXEntryActivity.class.getName()))
			Robolectric.buildActivity(WXEntryActivity.class, answer.putExtra("wx_errCode", errCode)).setup();
	}
}
