/*
 * Stand-in for the app's server, which cannot be had: the endpoints that ShanShowAPI calls, on
 * this machine at R.string.app_name (http://127.0.0.1:18080). It keeps what clients write in
 * memory (users, marks, figures, verification codes, a shandou ledger per user) and serves the
 * lists and files of its data folder, src/main/resources/stubserver (data.json and files/).
 * Start it with main (README.md) or, in a test, StandInServer.start() ... StandInServer.stop().
 *
 * Answers (paths under /v1; o = offset, r = row count; AES fields are decrypted with the app's keys):
 * - POST users?auth_mode=T {uid|openId, accessToken, expiresIn}: finds or creates the user
 *   → {"data":{"uid","accessToken"}}; accessToken is this server's token for profile calls.
 * - POST users/logout?uid= → {"data":{"uid"}}; POST users/{msisdn}/binding?uid= → {"data":{"uid","msisdn"}}.
 * - GET users/profile?uid=&token=, PUT users/profile/{key}?uid=&token= {key: value}
 *   → {"data":{"uid","msisdn","shandou":balance, key: value, …}} (401 for a wrong token).
 * - themes|albums|rings|apps/default?o=&r=[&uid=] → {"data":[item]}, the items of data.json with
 *   their URLs, plus "size" (bytes of the file) and "users" (users who earned or spent on it) for
 *   downloads, and "bought" when a uid is given. Themes: id, title, downloadurl, thumburl, preview
 *   [2], preview01, preview02, price (number), recomReason, updateData, sharelink. Albums: id,
 *   title, downloadurl, updateurl, previewUrl, shareurl, rule [..], type, price (text), isUpdate,
 *   sharelink. Rings: id, ringName, url, during (seconds), thumbUrl, shareTitle, shareContent,
 *   shareLink. Apps: id, name, icon, downloadurl, desc.
 * - marks/default → {"data":[{"id","name","isDeleteable"}]} (the mark groups).
 * - GET marks/recognition?msisdn=a,b&local=me → {"data":[{"msisdn","name","shortName","id","area",
 *   "mark":[most marked first],"figure":{"firendFigure","tweet","figureType"}}]}; the figure is the
 *   private one the number made for me, else its public one.
 * - POST marks/records|delete|modify?local=marker {msisdn, mark:[..]}, blacklist/delete {msisdn: marker,
 *   signphonenumber} → {"data":{"msisdn","mark":[..]}}.
 * - GET users/{msisdn}/figure, users/{msisdn}/figure/tweet?tweet=, POST users/{msisdn}/figure/image
 *   (bytes) → {"data":{"firendFigure","tweet","figureType":"public"}}.
 * - GET|POST (?msisdn=a,b&tweet=, bytes)|DELETE (?msisdn=a,b) users/{msisdn}/private_figures
 *   → {"data":[{"msisdn","firendFigure","tweet","figureType":"private"}]}.
 * - POST users/{uid}/phonebook/status [msisdn..] → {"data":[{"msisdn","status":"1" (a user)|"0","firendFigure","firendIcon"}]}.
 * - POST users/verifyMobile/randomMsg (msisdn) makes a code (lastCode) → {"ret":0,"msg"};
 *   verify {msisdn, random} → {"ret":0|1,"msg"}; uploadDeviceSIM {msisdn, deviceAndSIM} and
 *   accessPhoneNumber {deviceAndSIM} → {"data":{"msisdn"}}.
 * - POST shandou/achieve/useraction {uid, actionType, id} earns 15 (sign_in once a day),
 *   achieve/downloadaction {uid, id} and achieve/inviteaction {uid, phoneNumber} earn 50 once per
 *   id; useup/downloadaction {uid, id, contentType theme|altlas} spends the item's price once,
 *   useup/createaction {uid, creationId} spends 10 → {"data":{"shandouNumber","totalshandouNumber",
 *   "toastMessage","actionType","whichDay"}}; unknown uid or item 404, a spend beyond the balance 402.
 * - POST users/shandouRecords?o=&r= {uid} → {"data":[{"actionType","id","shandouNumber","time"}]}.
 * - GET weather[?time=current] → {"data":[{"city","cityId","current":{"SD","temp","weather","time"},
 *   "forecast":[{"date" yyyyMMdd from today,"tempH","tempL","weather"}]}]}.
 * - POST location/Areacode {latitude, longitude} → {"areacode","city"} of the nearest city.
 * - GET software/latest → {"data":{"name","version","url","description","upgradeOptional"}};
 *   shanping/default → {"data":{"id","updateData","resUrl":[..],"desc"}};
 *   apps/switchState?mc= → {"data":{"marketCode","switchState"}}.
 * - POST push/bind {msisdn, userId, channelId} → {"data":{same}}; push/query → {"data":{the binding
 *   of X-Platform-Info's pn}}; tongji/* → {} (each report is kept for StandInServer.statistics).
 * Files: GET /files/{path}?{name.ext} (files/festivals/spring.zip is a festival pack for the push
 * messages that tests deliver); pages: GET /share/{kind}/{id}. Bad requests answer 400.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StandInServer implements HttpHandler {

	/** Where the app looks for its server: R.string.app_name. */
	public static final String BASE = "http://127.0.0.1:18080";
	/** The text whose hash keys most of the app's AES fields (ShanShowAPI). */
	static final String KEY_SEED = "key-seed-placeholder";
	static final int EARN_ACTION = 15, EARN_DOWNLOAD = 50, CREATE_PRICE = 10;

	private static StandInServer running;

	private final HttpServer http;
	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private final JsonObject data;
	private final Random random = new Random();
	private final Map<String, User> users = new LinkedHashMap<>();
	/** auth_mode:openId → uid */
	private final Map<String, String> logins = new HashMap<>();
	/** number → marker → marks */
	private final Map<String, Map<String, List<String>>> marks = new HashMap<>();
	/** msisdn → public figure */
	private final Map<String, Map<String, String>> figures = new HashMap<>();
	/** owner → number shown to → private figure */
	private final Map<String, Map<String, Map<String, String>>> privateFigures = new HashMap<>();
	private final Map<String, byte[]> uploads = new HashMap<>();
	private final Map<String, String> codes = new HashMap<>();
	private final Set<String> verified = new HashSet<>();
	private final Map<String, String> devices = new HashMap<>();
	private final Map<String, Map<String, Object>> pushBindings = new HashMap<>();
	private final List<Map<String, Object>> ledger = new ArrayList<>();
	/** tongji path → the query and body of each report, in order */
	private final Map<String, List<Map<String, String>>> statistics = new HashMap<>();

	static class User {
		final String uid;
		String token;
		String msisdn = "";
		final Map<String, String> profile = new TreeMap<>();

		User(String uid) {
			this.uid = uid;
		}
	}

	/** One request: method, decoded path and query, body. */
	static class Req {
		String method;
		String path;
		Map<String, String> query = new HashMap<>();
		byte[] body;
		String header;

		String text() {
			return new String(body, StandardCharsets.UTF_8).trim();
		}

		JsonObject json() {
			JsonElement e = text().isEmpty() ? null : JsonParser.parseString(text());
			return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
		}
	}

	static class Reply {
		final int status;
		final byte[] body;
		final String type;

		Reply(int status, byte[] body, String type) {
			this.status = status;
			this.body = body;
			this.type = type;
		}
	}

	/** Starts the server on 127.0.0.1:18080, or returns the one already running. */
	public static synchronized StandInServer start() throws IOException {
		if (running == null)
			running = new StandInServer();
		return running;
	}

	/** Stops the running server, if any; the next start begins with empty records. */
	public static synchronized void stop() {
		if (running != null)
			running.http.stop(0);
		running = null;
	}

	/** The verification code last made for the number and not yet used: what the SMS would carry. */
	public static synchronized String lastCode(String msisdn) {
		if (running == null)
			return null;
		synchronized (running) {
			return running.codes.get(msisdn);
		}
	}

	/** The reports received on tongji/{path} (e.g. "phonecall/call/duration"): query values and "body". */
	public static synchronized List<Map<String, String>> statistics(String path) {
		if (running == null)
			return new ArrayList<>();
		synchronized (running) {
			return new ArrayList<>(running.statistics.getOrDefault(path, new ArrayList<>()));
		}
	}

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("Stand-in server at " + BASE + " (Ctrl-C stops it)");
	}

	private StandInServer() throws IOException {
		try (InputStream in = StandInServer.class.getResourceAsStream("/stubserver/data.json")) {
			data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
		http.createContext("/", this);
		http.start();
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Req r = new Req();
		r.method = exchange.getRequestMethod();
		if ("DELETE".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override")))
			r.method = "DELETE";
		r.path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					r.query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				else
					r.query.put(pair, "");
			}
		}
		r.body = exchange.getRequestBody().readAllBytes();
		r.header = exchange.getRequestHeaders().getFirst("X-Platform-Info");
		Reply reply;
		try {
			synchronized (this) {
				reply = route(r);
			}
		} catch (RuntimeException e) {
			reply = json(400, map("msg", String.valueOf(e)));
		}
		exchange.getResponseHeaders().set("Content-Type", reply.type);
		exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply.body);
		}
	}

	private Reply route(Req r) {
		if (r.path.startsWith("/files/"))
			return file(r.path.substring(7));
		if (r.path.startsWith("/share/"))
			return share(r.path.split("/"));
		if (!r.path.startsWith("/v1/"))
			return json(404, map());
		String p = r.path.substring(3);
		switch (p) {
		case "/users":
			return login(r);
		case "/users/logout":
			return logout(r);
		case "/users/profile":
			return profile(r, null);
		case "/users/verifyMobile/randomMsg":
			return randomMsg(r);
		case "/users/verifyMobile/verify":
			return verify(r);
		case "/users/verifyMobile/uploadDeviceSIM":
			return uploadDeviceSim(r);
		case "/users/verifyMobile/accessPhoneNumber":
			String n = devices.get(str(r.json(), "deviceAndSIM"));
			return data(n == null ? 404 : 200, n == null ? map() : map("msisdn", n));
		case "/users/shandouRecords":
			return records(r);
		case "/themes/default":
		case "/albums/default":
		case "/rings/default":
		case "/apps/default":
			return list(r, p.substring(1, p.indexOf("/default")));
		case "/marks/default":
			return list(r, "markGroups");
		case "/marks/recognition":
			return recognition(r);
		case "/marks/records":
		case "/marks/delete":
		case "/marks/modify":
			JsonObject b = r.json();
			return mark(str(b, "msisdn"), r.query.getOrDefault("local", ""), strings(b.get("mark")), p.substring(7));
		case "/blacklist/delete":
			JsonObject bl = r.json();
			return mark(decrypt(str(bl, "signphonenumber"), KEY_SEED), str(bl, "msisdn"), null, "delete");
		case "/weather":
			return weather("current".equals(r.query.get("time")));
		case "/location/Areacode":
			return areaCode(r.json());
		case "/software/latest":
			return data(200, urls(data.get("software")));
		case "/shanping/default":
			return data(200, urls(data.get("shanping")));
		case "/apps/switchState":
			JsonObject switches = data.getAsJsonObject("switches");
			String mc = r.query.getOrDefault("mc", "");
			return data(200, map("marketCode", mc, "switchState", str(switches, switches.has(mc) ? mc : "default")));
		case "/push/bind":
			return pushBind(r.json());
		case "/push/query":
			String pn = r.header == null || !r.header.contains("pn=") ? null : r.header.substring(r.header.indexOf("pn=") + 3);
			Map<String, Object> binding = pushBindings.get(decrypt(pn, KEY_SEED));
			return data(200, binding == null ? map() : binding);
		case "/shandou/achieve/useraction":
		case "/shandou/achieve/downloadaction":
		case "/shandou/achieve/inviteaction":
			return earn(r.json(), p.substring(17));
		case "/shandou/useup/downloadaction":
		case "/shandou/useup/createaction":
			return spend(r.json(), p.substring(15));
		default:
		}
		if (p.startsWith("/tongji/")) {
			Map<String, String> report = new TreeMap<>(r.query);
			report.put("body", r.text());
			statistics.computeIfAbsent(p.substring(8), k -> new ArrayList<>()).add(report);
			return json(200, map());
		}
		if (p.startsWith("/users/profile/"))
			return profile(r, p.substring(15));
		if (p.startsWith("/users/") && p.endsWith("/phonebook/status"))
			return phonebook(p.substring(7, p.length() - 17), r);
		String[] s = p.split("/");
		if (s.length >= 4 && s[1].equals("users")) {
			if (s.length == 4 && s[3].equals("binding"))
				return bind(s[2], r.query.get("uid"));
			if (s.length == 4 && s[3].equals("private_figures"))
				return privateFigures(s[2], r);
			if (s[3].equals("figure"))
				return figure(s[2], s.length == 5 ? s[4] : "", r);
		}
		return json(404, map());
	}

	// users

	private Reply login(Req r) {
		String mode = r.query.get("auth_mode");
		JsonObject b = r.json();
		String openId = str(b, "sina".equals(mode) ? "uid" : "openId");
		if (mode == null || openId == null || decrypt(str(b, "accessToken"), openId) == null)
			return data(400, map());
		User u = users.get(logins.get(mode + ":" + openId));
		if (u == null) {
			u = new User(String.valueOf(10001 + users.size()));
			users.put(u.uid, u);
			logins.put(mode + ":" + openId, u.uid);
		}
		u.token = UUID.randomUUID().toString().replace("-", "");
		return data(200, map("uid", u.uid, "accessToken", u.token));
	}

	private Reply logout(Req r) {
		User u = users.get(r.query.get("uid"));
		if (u == null)
			return data(404, map());
		u.token = null;
		return data(200, map("uid", u.uid));
	}

	private Reply bind(String msisdn, String uid) {
		User u = users.get(uid);
		if (u == null)
			return data(404, map());
		u.msisdn = msisdn;
		return data(200, map("uid", u.uid, "msisdn", msisdn));
	}

	private Reply profile(Req r, String key) {
		User u = users.get(r.query.get("uid"));
		if (u == null)
			return data(404, map());
		if (u.token == null || !u.token.equals(r.query.get("token")))
			return data(401, map());
		if (key != null)
			u.profile.put(key, str(r.json(), key));
		Map<String, Object> m = new LinkedHashMap<>(u.profile);
		m.put("uid", u.uid);
		m.put("msisdn", u.msisdn);
		m.put("shandou", balance(u.uid));
		return data(200, m);
	}

	private boolean isUser(String msisdn) {
		if (verified.contains(msisdn))
			return true;
		for (User u : users.values())
			if (u.msisdn.equals(msisdn))
				return true;
		return false;
	}

	private Reply phonebook(String encryptedUid, Req r) {
		if (decrypt(encryptedUid, KEY_SEED) == null)
			return data(400, new ArrayList<>());
		List<Object> out = new ArrayList<>();
		for (String n : strings(JsonParser.parseString(r.text()))) {
			String figure = figures.getOrDefault(n, new HashMap<>()).get("firendFigure");
			out.add(map("msisdn", n, "status", isUser(n) ? "1" : "0", "firendFigure", figure, "firendIcon", figure));
		}
		return data(200, out);
	}

	// verification

	private Reply randomMsg(Req r) {
		String msisdn = decrypt(r.text(), KEY_SEED);
		if (msisdn == null || msisdn.isEmpty())
			return json(400, map("ret", 1, "msg", "号码无效"));
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(msisdn, code);
		System.out.println("Stand-in server: the SMS to " + msisdn + " carries the code " + code);
		return json(200, map("ret", 0, "msg", "验证码已发送"));
	}

	private Reply verify(Req r) {
		JsonObject b = r.json();
		String msisdn = decrypt(str(b, "msisdn"), KEY_SEED);
		String code = msisdn == null ? null : decrypt(str(b, "random"), msisdn);
		if (code == null || !code.equals(codes.get(msisdn)))
			return json(403, map("ret", 1, "msg", "验证码错误"));
		codes.remove(msisdn);
		verified.add(msisdn);
		return json(200, map("ret", 0, "msg", "验证成功"));
	}

	private Reply uploadDeviceSim(Req r) {
		JsonObject b = r.json();
		String msisdn = decrypt(str(b, "msisdn"), KEY_SEED), device = str(b, "deviceAndSIM");
		if (msisdn == null || device == null)
			return data(400, map());
		devices.put(device, msisdn);
		return data(200, map("msisdn", msisdn));
	}

	private Reply pushBind(JsonObject b) {
		String msisdn = str(b, "msisdn");
		String userId = msisdn == null ? null : decrypt(str(b, "userId"), msisdn);
		String channelId = msisdn == null ? null : decrypt(str(b, "channelId"), msisdn);
		if (userId == null || channelId == null)
			return data(400, map());
		pushBindings.put(msisdn, map("msisdn", msisdn, "userId", userId, "channelId", channelId));
		return data(200, pushBindings.get(msisdn));
	}

	// marks and figures

	private List<String> markList(String number) {
		Map<String, Integer> count = new LinkedHashMap<>();
		for (List<String> list : marks.getOrDefault(number, new HashMap<>()).values())
			for (String m : list)
				count.merge(m, 1, Integer::sum);
		List<String> out = new ArrayList<>(count.keySet());
		out.sort((a, b) -> count.get(b) - count.get(a));
		return out;
	}

	/** records adds the marker's marks, modify replaces them, delete removes them (all when null). */
	private Reply mark(String number, String marker, List<String> given, String op) {
		if (number == null || marker == null)
			return data(400, map());
		List<String> mine = marks.computeIfAbsent(number, k -> new HashMap<>()).computeIfAbsent(marker, k -> new ArrayList<>());
		if (op.equals("modify") || given == null)
			mine.clear();
		else if (op.equals("delete"))
			mine.removeAll(given);
		if (!op.equals("delete"))
			for (String m : given)
				if (!mine.contains(m))
					mine.add(m);
		return data(200, map("msisdn", number, "mark", markList(number)));
	}

	private Reply recognition(Req r) {
		String numbers = r.query.get("msisdn"), local = r.query.get("local");
		if (numbers == null || numbers.isEmpty())
			return data(400, new ArrayList<>());
		List<Object> out = new ArrayList<>();
		for (String n : numbers.split(",")) {
			Map<String, Object> m = map("msisdn", n, "area", null, "mark", markList(n));
			JsonObject known = find("numbers", "msisdn", n);
			if (known != null)
				for (String k : Arrays.asList("name", "shortName", "id"))
					m.put(k, str(known, k));
			for (JsonElement city : data.getAsJsonArray("weather"))
				if (n.startsWith(str(city.getAsJsonObject(), "areacode")))
					m.put("area", str(city.getAsJsonObject(), "city"));
			Map<String, String> figure = privateFigures.getOrDefault(n, new HashMap<>()).get(local);
			m.put("figure", figure != null ? figure : figures.get(n));
			out.add(m);
		}
		return data(200, out);
	}

	private String upload(byte[] bytes) {
		String name = "f" + (uploads.size() + 1) + ".jpg";
		uploads.put(name, bytes);
		return url("/files/upload/" + name);
	}

	private Reply figure(String msisdn, String part, Req r) {
		if (part.equals("tweet") || part.equals("image")) {
			if (part.equals("image") && r.body.length == 0)
				return data(400, map());
			Map<String, String> f = figures.computeIfAbsent(msisdn, k -> new LinkedHashMap<>());
			f.put("figureType", "public");
			f.put(part.equals("tweet") ? "tweet" : "firendFigure", part.equals("tweet") ? r.query.get("tweet") : upload(r.body));
		}
		return data(200, figures.getOrDefault(msisdn, new HashMap<>()));
	}

	private Reply privateFigures(String owner, Req r) {
		Map<String, Map<String, String>> mine = privateFigures.computeIfAbsent(owner, k -> new TreeMap<>());
		List<String> numbers = Arrays.asList(r.query.getOrDefault("msisdn", "").split(","));
		if (r.method.equals("POST")) {
			if (r.body.length == 0)
				return data(400, new ArrayList<>());
			String url = upload(r.body);
			for (String n : numbers) {
				Map<String, String> f = new LinkedHashMap<>();
				f.put("firendFigure", url);
				f.put("tweet", r.query.get("tweet"));
				f.put("figureType", "private");
				mine.put(n, f);
			}
		} else if (r.method.equals("DELETE")) {
			mine.keySet().removeAll(numbers);
		}
		List<Object> out = new ArrayList<>();
		for (Map.Entry<String, Map<String, String>> e : mine.entrySet()) {
			Map<String, Object> m = map("msisdn", e.getKey());
			m.putAll(e.getValue());
			out.add(m);
		}
		return data(200, out);
	}

	// shandou

	private int balance(String uid) {
		int sum = 0;
		for (Map<String, Object> e : ledger)
			if (e.get("uid").equals(uid))
				sum += (Integer) e.get("shandouNumber");
		return sum;
	}

	/** Entries of the user matching the action (null: any) and id (null: any), and spends only if asked. */
	private List<Map<String, Object>> entries(String uid, String action, String id, boolean spends) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> e : ledger)
			if (e.get("uid").equals(uid) && (action == null || action.equals(e.get("actionType")))
					&& (id == null || id.equals(e.get("id"))) && (!spends || (Integer) e.get("shandouNumber") < 0))
				out.add(e);
		return out;
	}

	private Reply shandou(int status, String uid, int amount, String action, String toast) {
		Set<Object> days = new HashSet<>();
		if (uid != null)
			for (Map<String, Object> e : entries(uid, action, null, false))
				days.add(e.get("day"));
		return data(status, map("shandouNumber", amount, "totalshandouNumber", String.valueOf(uid == null ? 0 : balance(uid)),
				"toastMessage", toast, "actionType", action, "whichDay", days.size()));
	}

	private void record(String uid, String action, String id, int amount) {
		Date now = new Date();
		ledger.add(map("uid", uid, "actionType", action, "id", id, "shandouNumber", amount,
				"day", new SimpleDateFormat("yyyyMMdd").format(now), "time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now)));
	}

	private Reply earn(JsonObject b, String kind) {
		User u = users.get(str(b, "uid"));
		String action = kind.equals("useraction") ? str(b, "actionType") : kind.replace("action", "");
		String id = kind.equals("inviteaction") ? str(b, "phoneNumber") : str(b, "id");
		if (u == null || action == null)
			return shandou(404, null, 0, action, "");
		int amount = kind.equals("useraction") ? EARN_ACTION : EARN_DOWNLOAD;
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		boolean paid = false;
		for (Map<String, Object> e : entries(u.uid, action, kind.equals("useraction") ? null : id, false))
			paid |= !kind.equals("useraction") || (action.equals("sign_in") && today.equals(e.get("day")));
		if (paid)
			amount = 0;
		record(u.uid, action, id, amount);
		return shandou(200, u.uid, amount, action, amount == 0 ? "" : "获得" + amount + "闪豆");
	}

	private Reply spend(JsonObject b, String kind) {
		User u = users.get(str(b, "uid"));
		boolean create = kind.equals("createaction");
		String action = create ? "create" : str(b, "contentType");
		String id = str(b, create ? "creationId" : "id");
		JsonObject item = create ? null : find("altlas".equals(action) ? "albums" : "themes", "id", id);
		if (u == null || id == null || (!create && item == null))
			return shandou(404, u == null ? null : u.uid, 0, action, "");
		int price = create ? CREATE_PRICE : (int) item.get("price").getAsFloat();
		if (!entries(u.uid, null, id, true).isEmpty())
			price = 0;
		if (price > balance(u.uid))
			return shandou(402, u.uid, 0, action, "闪豆不足");
		if (price > 0)
			record(u.uid, action, id, -price);
		return shandou(200, u.uid, -price, action, price == 0 ? "" : "消费" + price + "闪豆");
	}

	private Reply records(Req r) {
		String uid = decrypt(str(r.json(), "uid"), KEY_SEED);
		if (!users.containsKey(uid))
			return data(404, new ArrayList<>());
		List<Object> all = new ArrayList<>();
		for (Map<String, Object> e : entries(uid, null, null, false))
			all.add(0, map("actionType", e.get("actionType"), "id", e.get("id"), "shandouNumber", e.get("shandouNumber"), "time", e.get("time")));
		return data(200, page(all, r));
	}

	// lists, weather, files

	private <T> List<T> page(List<T> all, Req r) {
		int from = Math.min(all.size(), Integer.parseInt(r.query.getOrDefault("o", "0")));
		return all.subList(from, Math.min(all.size(), from + Integer.parseInt(r.query.getOrDefault("r", "" + all.size()))));
	}

	private Reply list(Req r, String kind) {
		String uid = decrypt(r.query.get("uid"), KEY_SEED);
		List<Object> all = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray(kind)) {
			JsonObject item = urls(e).getAsJsonObject();
			String id = str(item, "id"), file = str(e.getAsJsonObject(), "downloadurl");
			if (file != null) {
				byte[] bytes = resource(file.replaceFirst("\\?.*", ""));
				item.addProperty("size", bytes == null ? 0 : bytes.length);
				Set<Object> buyers = new HashSet<>();
				for (Map<String, Object> entry : ledger)
					if (id.equals(entry.get("id")))
						buyers.add(entry.get("uid"));
				item.addProperty("users", buyers.size());
			}
			if (uid != null)
				item.addProperty("bought", !entries(uid, null, id, true).isEmpty());
			all.add(item);
		}
		return data(200, page(all, r));
	}

	private Reply weather(boolean currentOnly) {
		Date now = new Date();
		List<Object> out = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray("weather")) {
			JsonObject city = e.getAsJsonObject(), current = city.getAsJsonObject("current").deepCopy();
			current.addProperty("time", new SimpleDateFormat("yyyyMMddHH").format(now));
			Map<String, Object> m = map("city", str(city, "city"), "cityId", str(city, "cityId"), "current", current);
			if (!currentOnly) {
				JsonArray forecast = new JsonArray();
				for (JsonElement day : city.getAsJsonArray("forecast")) {
					JsonObject d = day.getAsJsonObject().deepCopy();
					d.addProperty("date", new SimpleDateFormat("yyyyMMdd").format(new Date(now.getTime() + forecast.size() * 86400000L)));
					forecast.add(d);
				}
				m.put("forecast", forecast);
			}
			out.add(m);
		}
		return data(200, out);
	}

	private Reply areaCode(JsonObject b) {
		JsonObject nearest = null;
		double best = Double.MAX_VALUE;
		for (JsonElement e : data.getAsJsonArray("weather")) {
			JsonObject c = e.getAsJsonObject();
			double dLat = c.get("lat").getAsDouble() - b.get("latitude").getAsDouble();
			double dLon = c.get("lon").getAsDouble() - b.get("longitude").getAsDouble();
			if (dLat * dLat + dLon * dLon < best) {
				best = dLat * dLat + dLon * dLon;
				nearest = c;
			}
		}
		return json(200, map("areacode", str(nearest, "areacode"), "city", str(nearest, "city")));
	}

	private Reply file(String name) {
		byte[] bytes = name.contains("..") ? null
				: name.startsWith("upload/") ? uploads.get(name.substring(7)) : resource("/files/" + name);
		return bytes == null ? json(404, map()) : new Reply(200, bytes, "application/octet-stream");
	}

	private Reply share(String[] s) {
		JsonObject item = s.length == 4 && data.has(s[2]) && data.get(s[2]).isJsonArray() ? find(s[2], "id", s[3]) : null;
		if (item == null)
			return json(404, map());
		String title = str(item, item.has("title") ? "title" : "ringName");
		return new Reply(200, ("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>")
				.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
	}

	private byte[] resource(String path) {
		try (InputStream in = StandInServer.class.getResourceAsStream("/stubserver" + path)) {
			return in == null ? null : in.readAllBytes();
		} catch (IOException e) {
			return null;
		}
	}

	/** The URL that hands out a /files/ or /share/ path; a file's ends in ?name.ext. */
	static String url(String path) {
		if (path.startsWith("/share/") || path.contains("?"))
			return BASE + path;
		return BASE + path + "?" + path.substring(path.lastIndexOf('/') + 1);
	}

	/** A copy of the data with every /files/ and /share/ path made a URL. */
	private static JsonElement urls(JsonElement e) {
		if (e.isJsonArray()) {
			JsonArray a = new JsonArray();
			for (JsonElement x : e.getAsJsonArray())
				a.add(urls(x));
			return a;
		}
		if (e.isJsonObject()) {
			JsonObject o = new JsonObject();
			for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet())
				o.add(x.getKey(), urls(x.getValue()));
			return o;
		}
		if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()
				&& (e.getAsString().startsWith("/files/") || e.getAsString().startsWith("/share/")))
			return new JsonPrimitive(url(e.getAsString()));
		return e;
	}

	private JsonObject find(String kind, String key, String value) {
		for (JsonElement e : data.getAsJsonArray(kind))
			if (e.getAsJsonObject().get(key).getAsString().equals(value))
				return e.getAsJsonObject();
		return null;
	}

	// helpers

	/** AES as the app's AesCrypto does it, keyed by characters 8..24 of the seed's hex MD5; null when it fails. */
	static String decrypt(String text, String seed) {
		if (text == null || text.isEmpty() || seed == null)
			return null;
		try {
			StringBuilder hex = new StringBuilder();
			for (byte x : MessageDigest.getInstance("MD5").digest(seed.getBytes(StandardCharsets.UTF_8)))
				hex.append(String.format("%02x", x & 0xff));
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hex.substring(8, 24).getBytes(StandardCharsets.UTF_8), "AES"));
			return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}

	static String str(JsonObject o, String key) {
		return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
	}

	static List<String> strings(JsonElement e) {
		List<String> out = new ArrayList<>();
		if (e != null && e.isJsonArray())
			for (JsonElement x : e.getAsJsonArray())
				out.add(x.getAsString());
		return out;
	}

	static Map<String, Object> map(Object... keyValues) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < keyValues.length; i += 2)
			m.put((String) keyValues[i], keyValues[i + 1]);
		return m;
	}

	private Reply json(int status, Object body) {
		return new Reply(status, gson.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
	}

	private Reply data(int status, Object data) {
		return json(status, map("data", data));
	}
}
