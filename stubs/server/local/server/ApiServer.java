// Stand-in: local replacement of the app's backend (ResponseData JSON envelope over HTTP, in-memory state, loopback only).
package local.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ApiServer {

	/** ConfigData of the app (data/ConfigData.kt). */
	public record Config(String backendBaseUrl, String feedbackPhone, String h5BaseUrl, String ticketPhone,
			List<LostType> lostPropertyTypeList) {
	}

	/** LostFoundTypeData of the app. */
	public record LostType(String desc, String type) {
	}

	/** Ads of the app (data/Ads.kt). */
	public record Ad(int adsId, String localPath, String img1, String img2, String img3, String img4, int linkType,
			String linkUrl, int openSecond, String title, int showPosition) {
	}

	/** Thrown by a handler: answered as {"code":code,"msg":msg,"data":null}. */
	public static final class ApiError extends RuntimeException {
		final int code;

		public ApiError(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	/** A whole answer, sent as it is instead of the {code,msg,data} envelope (the old API's own envelope). */
	public record Raw(Object body) {
	}

	/** An HTML page, sent as it is (a page a web view shows). */
	public record Page(String html) {
	}

	/** One route's work: the value answered as "data", or an ApiError. */
	public interface Handler {
		Object handle(Call call) throws IOException;
	}

	/** A request: its path, query and JSON body, and the phone of the user whose token it carries. */
	public static final class Call {
		public final HttpExchange ex;
		public final String path;
		public final Map<String, String> query = new HashMap<>();
		public final Map<String, Object> body;
		public final String user;
		/** The request body as sent (a multipart upload's bytes). */
		public final byte[] raw;

		Call(HttpExchange ex, String path, Map<String, Object> body, String user, byte[] raw) {
			this.ex = ex;
			this.raw = raw;
			this.path = path;
			this.body = body == null ? new HashMap<>() : body;
			this.user = user;
			String q = ex.getRequestURI().getQuery();
			for (String kv : q == null ? new String[0] : q.split("&")) {
				int i = kv.indexOf('=');
				query.put(i < 0 ? kv : kv.substring(0, i), i < 0 ? "" : kv.substring(i + 1));
			}
		}

		/** A field of the JSON body, else of the query; "" when neither has it. */
		public String arg(String name) {
			Object v = body.containsKey(name) ? body.get(name) : query.get(name);
			return v == null ? "" : v instanceof Double d && d == Math.rint(d) ? String.valueOf(d.longValue()) : v.toString();
		}

		/** The last segment of the path (a {id} in the route). */
		public String last() {
			return path.substring(path.lastIndexOf('/') + 1);
		}
	}

	private record Route(boolean login, Handler handler) {
	}

	final Gson gson = new GsonBuilder().serializeNulls().create();
	private final Map<String, Route> routes = new HashMap<>();
	private final List<String> requests = new CopyOnWriteArrayList<>();
	/** token -> phone of its user. */
	final Map<String, String> tokens = new ConcurrentHashMap<>();
	private final List<Ad> ads = new CopyOnWriteArrayList<>();
	final Map<String, byte[]> files = new ConcurrentHashMap<>();
	/** The starting data set (data.json beside this class), which the areas read their state from. */
	final Map<String, Object> data;
	public final AuthApi auth;
	public final HomeApi home;
	public final PointsApi points;
	public final TicketsApi tickets;
	public final MineApi mine;
	public final StationsApi stations;
	public final OldApi old;
	public final OldSignInApi signin;
	public final H5Api h5;
	public final QrApi qr;
	public final RideCodeApi ride;
	public final NfcApi nfc;
	public final OldCardsApi oldCards;
	private final HttpServer http;
	private volatile Config config;
	private volatile int lament;

	private ApiServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::serve);
		config = new Config(baseUrl(), "4000000000", baseUrl() + "h5/", "4000000000", new ArrayList<>());
		try (var in = ApiServer.class.getResourceAsStream("data.json")) {
			data = gson.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Map.class);
		}
		// Start path: SplashViewModel (config, lament) and MainViewModel (splash ad).
		get("manage/config/app", false, ex -> config);
		get("admin/dict/item/label/LAMENT_OPEN/lament", false, ex -> lament);
		get("manage/app_open/now", false, ex -> {
			if (ads.isEmpty()) {
				throw new ApiError(1, "no splash ad");
			}
			return ads.get(ads.size() - 1);
		});
		auth = new AuthApi(this);
		home = new HomeApi(this);
		points = new PointsApi(this);
		tickets = new TicketsApi(this);
		mine = new MineApi(this);
		stations = new StationsApi(this);
		old = new OldApi(this);
		signin = new OldSignInApi(this);
		h5 = new H5Api(this);
		qr = new QrApi(this);
		ride = new RideCodeApi(this);
		nfc = new NfcApi(this);
		oldCards = new OldCardsApi(this);
	}

	public static ApiServer start(int port) throws IOException {
		ApiServer s = new ApiServer(port);
		s.http.start();
		return s;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + port() + "/";
	}

	public void stop() {
		http.stop(0);
	}

	/** "GET /path[?query]" of every request served, in order. */
	public List<String> requests() {
		return new ArrayList<>(requests);
	}

	public Config config() {
		return config;
	}

	public void setConfig(Config config) {
		this.config = config;
	}

	public void setLament(int lament) {
		this.lament = lament;
	}

	/** Stores the image under /files/ and adds the ad; the newest one is the current splash ad. */
	public synchronized int addAd(String title, int linkType, String linkUrl, int openSecond, byte[] image) {
		int id = ads.size() + 1;
		String name = "ad" + id + ".png";
		files.put(name, image.clone());
		String url = baseUrl() + "files/" + name;
		ads.add(new Ad(id, null, url, url, url, url, linkType, linkUrl, openSecond, title, 0));
		return id;
	}

	/** A token that routes needing a login accept in header "token". */
	public String issueToken() {
		return issueToken("");
	}

	/** A new token of the user with this phone. */
	public String issueToken(String phone) {
		String t = UUID.randomUUID().toString();
		tokens.put(t, phone);
		return t;
	}

	/** Ends every token, as when they expire. */
	public void expireTokens() {
		tokens.clear();
	}

	/** A route; a path ending in "/*" takes any last segment. */
	public void route(String method, String path, boolean login, Handler h) {
		routes.put(method + " /" + path, new Route(login, h));
	}

	void get(String path, boolean login, Handler h) {
		route("GET", path, login, h);
	}

	void post(String path, boolean login, Handler h) {
		route("POST", path, login, h);
	}

	private void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String query = ex.getRequestURI().getRawQuery();
		requests.add(ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
		try (ex) {
			if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
				send(ex, 200, path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png", files.get(path.substring(7)));
			} else if (path.matches("/(h5|dist)/[\\w-]+\\.html") && !routes.containsKey(ex.getRequestMethod() + " " + path)) {
				String name = path.substring(path.indexOf('/', 1) + 1, path.length() - 5);
				send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
						+ name + "</title></head><body><h1>" + name + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
			} else {
				Route r = routes.get(ex.getRequestMethod() + " " + path);
				if (r == null) {
					r = routes.get(ex.getRequestMethod() + " " + path.substring(0, path.lastIndexOf('/')) + "/*");
				}
				if (r == null) {
					send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
					return;
				}
				Map<String, Object> body = new LinkedHashMap<>();
				try {
					String token = ex.getRequestHeaders().getFirst("token");
					String user = token == null ? null : tokens.get(token);
					if (r.login && user == null) {
						throw new ApiError(401, "login expired");
					}
					byte[] raw = ex.getRequestBody().readAllBytes();
					String text = new String(raw, StandardCharsets.UTF_8);
					// the old API posts its JSON as the form field jsonStr
					if (text.startsWith("jsonStr=")) {
						text = java.net.URLDecoder.decode(text.substring(8), StandardCharsets.UTF_8);
					}
					Object data = r.handler.handle(new Call(ex, path, text.startsWith("{") ? gson.fromJson(text, Map.class) : null, user, raw));
					if (data instanceof Page page) {
						send(ex, 200, "text/html; charset=utf-8", page.html().getBytes(StandardCharsets.UTF_8));
						return;
					}
					if (data instanceof Raw whole) {
						send(ex, 200, "application/json; charset=utf-8", gson.toJson(whole.body()).getBytes(StandardCharsets.UTF_8));
						return;
					}
					body.put("code", 0);
					body.put("msg", "");
					body.put("data", data);
				} catch (ApiError e) {
					body.put("code", e.code);
					body.put("msg", e.getMessage());
					body.put("data", null);
				}
				send(ex, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
			}
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		ex.getResponseBody().write(bytes);
	}

	public static void main(String[] args) throws Exception {
		ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("ApiServer listening on " + s.baseUrl());
		Thread.currentThread().join();
	}
}
