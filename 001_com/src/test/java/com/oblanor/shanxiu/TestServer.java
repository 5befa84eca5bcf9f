package com.oblanor.shanxiu;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A server on this machine for tests, on a free port of the host that R.string.app_name names (App's
 * base URL points at it until stop): keeps each request as "METHOD uri body" and answers a path
 * with the JSON set for it ("{}" else).
 */
public class TestServer implements HttpHandler {

	public final List<String> requests = new ArrayList<String>();
	private final Map<String, String> answers = new ConcurrentHashMap<String, String>();
	private final HttpServer server;

	public TestServer() throws IOException {
		URI base = URI.create(App.getAppTitle());
		server = HttpServer.create(new InetSocketAddress(base.getHost(), 0), 0);
		server.createContext("/", this);
		server.start();
		App.appTitle = base.getScheme() + "://" + base.getHost() + ":" + server.getAddress().getPort();
	}

	public void answer(String path, String json) {
		answers.put(path, json);
	}

	public void stop() {
		server.stop(0);
		App.appTitle = null;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		synchronized (requests) {
			requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
		}
		String answer = answers.get(exchange.getRequestURI().getPath());
		byte[] bytes = (answer == null ? "{}" : answer).getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/**
	 * How many requests hold every part; runs the main looper for up to a second while none does.
	 */
	public int await(String... parts) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			int count = 0;
			synchronized (requests) {
				for (String request : requests) {
					boolean all = true;
					for (String part : parts)
						all &= request.contains(part);
					count += all ? 1 : 0;
				}
			}
			if (count > 0)
				return count;
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		fail("no request with " + String.join(", ", parts) + " in " + requests);
		return 0;
	}
}
