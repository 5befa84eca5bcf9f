/*
 * Runs ShanShowAPI and PhoneMarkLoader against an in-process HttpServer bound to the host and port
 * of the URL that App.getAppTitle returns, so the app's requests reach it unchanged. Each test
 * sets the next status and body with answer, starts a call, and waits with TestDevice.await until
 * a callback or the database shows the result. It then checks the stored values and the recorded
 * request line. The last test needs no server and checks AesCrypto, HashUtils and TextDecoder
 * directly.
 */
package com.oblanor.shanxiu.http.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.oblanor.shanxiu.TestDevice.await;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.oblanor.shandou.AesCrypto;
import com.oblanor.shandou.PhoneMarkLoader;
import com.oblanor.shandou.TextDecoder;
import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.bean.AllCityWeatherInfo;
import com.oblanor.shanxiu.bean.AllCityWeatherInfoResult;
import com.oblanor.shanxiu.database.orm.ExclusiveInfo;
import com.oblanor.shanxiu.database.orm.MarkInfo;
import com.oblanor.shanxiu.ui.util.HashUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/**
 * ShanShowAPI against a server started in the test where R.string.app_name points.
 */
@RunWith(RobolectricTestRunner.class)
public class ShanShowAPITest {

	private HttpServer server;
	/** What the server answers next: status and body. */
	private volatile int status = 200;
	private volatile byte[] body = new byte[0];
	private volatile String lastRequest;

	@Before
	public void startServer() throws IOException {
		// App.getAppTitle must return an absolute URL with an explicit port; otherwise getPort is
		// -1 and creating the address throws.
		URI base = URI.create(App.getAppTitle());
		try {
			server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
		} catch (BindException e) {
			throw new IllegalStateException("port " + base.getPort() + " of R.string.app_name is taken", e);
		}
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				lastRequest = exchange.getRequestMethod() + " " + exchange.getRequestURI();
				// A length of -1 tells HttpServer that no body follows, which an empty answer
				// needs; otherwise the exact byte count is sent.
				exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/**
	 * status and body are set one after the other, so answer must be called before the request it
	 * serves.
	 */
	private void answer(int status, String text) {
		this.status = status;
		this.body = text.getBytes(StandardCharsets.UTF_8);
	}


	/** Records what a call hands back. */
	static class Recorder implements ApiCallback {
		/**
		 * how names the last callback that ran and result holds its argument; a null how means
		 * nothing has arrived yet, which is what the awaits poll for.
		 */
		String how;
		Object result;

		@Override
		public void onSuccess(Object result) {
			how = "success";
			this.result = result;
		}

		@Override
		public void onFailure(String message) {
			how = "failure";
			this.result = message;
		}

		@Override
		public void onFinish(Object result) {
			how = "finish";
			this.result = result;
		}
	}

	@Test
	public void recognitionStoresTheServersMarkAndARefusalClearsTheExclusiveMark() throws Exception {
		final String number = "13800000001";
		answer(200, "{\"data\":[{\"msisdn\":\"" + number + "\",\"name\":\"快递\",\"area\":\"北京\","
				+ "\"shortName\":\"kd\",\"id\":\"7\",\"mark\":[\"诈骗\"]}]}");
		PhoneMarkLoader.fetchPhoneRecognition(number, null);
		await(new Callable<Boolean>() {
			public Boolean call() {
				ExclusiveInfo info = ExclusiveInfo.getPhoneExchange(number);
				// Both the mark and an exclusive entry of type "1" are written only after the
				// answer arrives, so the wait polls for both.
				return MarkInfo.getMarkGroup(number) != null && info != null && "1".equals(info.getType());
			}
		});
		// lastRequest is checked after the wait, when the request has certainly been handled.
		assertTrue(lastRequest, lastRequest.startsWith("GET /v1/marks/recognition?msisdn=" + number));
		MarkInfo mark = MarkInfo.getMarkGroup(number);
		assertEquals("快递", mark.getName());
		assertEquals("诈骗", mark.getType());
		assertEquals("7", mark.getShanghuID());

		// A 403 sets the exclusive type to "0" but leaves the stored mark in place, as the
		// assertion below checks.
		answer(403, "{\"data\":[]}");
		PhoneMarkLoader.fetchPhoneRecognition(number, null);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return "0".equals(ExclusiveInfo.getPhoneExchange(number).getType());
			}
		});
		assertNotNull(MarkInfo.getMarkGroup(number));
	}

	@Test
	public void theAnswerIsReadIntoItsBeansAndAnUnreadableOneReachesOnFailure() throws Exception {
		final Recorder ok = new Recorder();
		answer(200, "{\"data\":[{\"city\":\"威海\",\"cityId\":\"101121301\",\"current\":{\"SD\":\"40%\","
				+ "\"temp\":\"21\",\"weather\":\"晴\",\"time\":\"10:00\"},\"forecast\":[{\"date\":\"2024-05-02\","
				+ "\"tempH\":\"25\",\"tempL\":\"15\",\"weather\":\"多云\"}]}]}");
		ShanShowAPI.getWeather(ok);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return ok.how != null;
			}
		});
		assertEquals("success", ok.how);
		// getWeather hands an AllCityWeatherInfoResult to onSuccess, with the city, current and
		// forecast fields filled from the JSON.
		AllCityWeatherInfo city = ((AllCityWeatherInfoResult) ok.result).getData().get(0);
		assertEquals("40%", city.getCurrent().getSD());
		assertEquals("15", city.getForecast().get(0).getTempL());

		final Recorder bad = new Recorder();
		// Even with status 200, a body that is not the expected JSON reaches onFailure.
		answer(200, "<html>busy</html>");
		ShanShowAPI.getCurrentWeather(bad);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return bad.how != null;
			}
		});
		assertEquals("failure", bad.how);
		assertTrue(lastRequest, lastRequest.contains("time=current"));
	}

	@Test
	public void aRingIsSavedToItsFileAndAMissingOneLeavesNoFile() throws Exception {
		final Recorder ok = new Recorder();
		answer(200, "ring-bytes");
		// The name "../rain" ends up as App.getRingFile("rain"), and that File is what onSuccess
		// receives.
		ShanShowAPI.downloadRing(ok, App.getAppTitle() + "/files/r.aac?r.aac", "../rain");
		await(new Callable<Boolean>() {
			public Boolean call() {
				return ok.how != null;
			}
		});
		File file = App.getRingFile("rain");
		assertEquals(file, ok.result);
		assertEquals("ring-bytes", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

		final Recorder missing = new Recorder();
		// A 404 with an empty body reaches onFailure, and no file named "snow" is created.
		answer(404, "");
		ShanShowAPI.downloadRing(missing, App.getAppTitle() + "/files/x.aac?x.aac", "snow");
		await(new Callable<Boolean>() {
			public Boolean call() {
				return missing.how != null;
			}
		});
		assertEquals("failure", missing.how);
		assertFalse(App.getRingFile("snow").exists());
	}

	@Test
	public void aesWithAHashKeyRoundTripsAndTheTextEncodingIsOneLine() throws Exception {
		// The key is the 16 characters at positions 8 to 23 of a 32-character hash.
		String key = HashUtils.hash("key-seed-placeholder").substring(8, 24);
		assertEquals(32, HashUtils.hash("13800000001").length());
		String sealed = AesCrypto.encrypt("13800000001", key);
		// The encrypted text has no line breaks and differs from the plain text.
		assertFalse(sealed.contains("\n"));
		assertNotEquals("13800000001", sealed);
		assertEquals("13800000001", AesCrypto.decrypt(sealed, key));
		// Decrypting with a different key returns null rather than throwing.
		assertNull(AesCrypto.decrypt(sealed, HashUtils.hash("other").substring(8, 24)));

		byte[] data = new byte[100];
		// With wrapping on, 100 bytes encode to more than one line, and decode still gives the
		// same bytes back.
		String wrapped = TextDecoder.encode(data, true);
		assertTrue(wrapped.trim().contains("\n"));
		assertArrayEquals(data, TextDecoder.decode(wrapped));
	}
}
