package com.oblanor.shanxiu;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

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
		for (int i = 0; i < 100 && marks.contains(mark) != held; i++) {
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
		for (int i = 0; i < 100 && reports.size() < count; i++) {
			Thread.sleep(20);
			reports = StandInServer.statistics(path);
		}
		return reports;
	}
}
