/*
 * Stand-in for the maker's game directory, the app-info HTTP service the game centre reads its
 * games from, which can't be had: a small local HTTP server keeping the games added to it with
 * addGame (and taken away with removeGame), answering from them.
 *
 *   GET /appinfo/api/app/all?platform=&client_type=&version=&locale=&country=
 *       {"status":0,"apps":[{app_id, name, category_id, category_name, recommended, icon_url,
 *        store_app_name, scheme, type, app_version, update_time, package_size, download_uri,
 *        version}, ...]}: the games kept for that client type, in the order they were added
 *   GET /appinfo/api/app/detail?app_id=&platform=&client_type=&locale=&country=
 *       {"status":0, the fields above, client_type, description, guide, images:[...]}
 *   Status 1 (with a message) is the error answer: a missing parameter, or an app it doesn't keep.
 * It also serves the app's own client files kept beside the app info:
 *   GET /client/android/config.json       the client config (see config())
 *   GET /client/android/apk_update.json   {app_version, app_name, app_url, app_sig (MD5 of the
 *       file, hex), file_size} of the release kept with setRelease; 404 while none is kept
 *   GET /client/android/NAME              that release's package file
 *   GET /client/psa/pa_recommend_listv2.json  the public accounts to recommend, by region, from the
 *       chat server's (see recommendPublicAccounts); 404 while it serves none
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GameDirectory {

	public static final int STATUS_OK = 0;
	public static final int STATUS_ERROR = 1;

	/** One game of the directory. */
	public static final class Game {
		final int appId;
		final String name;
		final String packageName;
		final String description;
		final List<String> images;
		int categoryId = 1;
		String categoryName = "Casual";
		int clientType = 2;
		String version = "1.0";
		int size = 1024 * 1024;

		public Game(int appId, String name, String packageName, String description, String... images) {
			this.appId = appId;
			this.name = name;
			this.packageName = packageName;
			this.description = description;
			this.images = Arrays.asList(images);
		}
	}

	private final Map<Integer, Game> games = new LinkedHashMap<Integer, Game>();
	private HttpServer server;
	/** Each kept game's version: raised whenever the game is added again. */
	private final Map<Integer, Integer> versions = new HashMap<Integer, Integer>();
	private final List<String> requests = new ArrayList<String>();
	/** the app's latest release: its version code, file name and package */
	private int releaseVersion;
	private String releaseName;
	private byte[] releaseFile;
	/** the chat server's public accounts, recommended in the client's list */
	private MyListsDesk publicAccounts;

	/** Listens on 127.0.0.1 at port (0 picks a free one); returns the port. */
	public synchronized int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.createContext("/appinfo/api/app/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange);
			}
		});
		server.createContext("/client/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange);
			}
		});
		server.start();
		return server.getAddress().getPort();
	}

	public synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/** The address the app's test host setting points at. */
	public synchronized String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public synchronized void addGame(Game game) {
		games.put(game.appId, game);
		Integer version = versions.get(game.appId);
		versions.put(game.appId, version == null ? 1 : version + 1);
	}

	/** The app's latest release, as its maker publishes it: version code, file name, package. */
	public synchronized void setRelease(int version, String name, byte[] file) {
		releaseVersion = version;
		releaseName = name;
		releaseFile = file;
	}

	/** Recommends the chat server's public accounts in the client's list. */
	public synchronized void recommendPublicAccounts(ChatServer chat) {
		publicAccounts = chat.myLists;
	}

	public synchronized void removeGame(int appId) {
		games.remove(appId);
	}

	/** The paths (with queries) asked for so far. */
	public synchronized List<String> getRequests() {
		return new ArrayList<String>(requests);
	}

	private void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
		JSONObject body;
		int code = 200;
		try {
			synchronized (this) {
				requests.add(exchange.getRequestURI().toString());
				if (path.endsWith("/all")) {
					body = all(query);
				} else if (path.endsWith("/detail")) {
					body = detail(query);
				} else if (path.endsWith("/config.json")) {
					body = config();
				} else if (path.equals("/client/psa/pa_recommend_listv2.json") && publicAccounts != null) {
					body = publicAccounts.recommendList();
				} else if (path.endsWith("/apk_update.json") && releaseFile != null) {
					body = release();
				} else if (releaseFile != null && path.equals("/client/android/" + releaseName)) {
					exchange.sendResponseHeaders(200, releaseFile.length);
					exchange.getResponseBody().write(releaseFile);
					exchange.close();
					return;
				} else {
					body = null;
					code = 404;
				}
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
		byte[] data = (body == null ? "{}" : body.toString()).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(code, data.length);
		OutputStream out = exchange.getResponseBody();
		out.write(data);
		out.close();
	}

	private JSONObject all(Map<String, String> query) throws JSONException {
		String missing = missing(query, "platform", "client_type", "locale", "country");
		if (missing != null) {
			return error("missing " + missing);
		}
		int clientType = Integer.parseInt(query.get("client_type"));
		JSONArray apps = new JSONArray();
		for (Game game : games.values()) {
			if (game.clientType == clientType) {
				apps.put(fields(game));
			}
		}
		return new JSONObject().put("status", STATUS_OK).put("apps", apps);
	}

	private JSONObject detail(Map<String, String> query) throws JSONException {
		String missing = missing(query, "app_id", "platform", "client_type", "locale", "country");
		if (missing != null) {
			return error("missing " + missing);
		}
		Game game = games.get(Integer.parseInt(query.get("app_id")));
		if (game == null) {
			return error("no app " + query.get("app_id"));
		}
		JSONObject detail = fields(game).put("status", STATUS_OK).put("client_type", game.clientType)
				.put("description", game.description).put("guide", "").put("images", new JSONArray(game.images));
		return detail;
	}

	/**
	 * The client config the app fetches at start and on its me tab: the fields it requires (checked
	 * again at every start: interval 0), and the games' star for Singapore, on while games are kept;
	 * its version rises with each game added.
	 */
	private JSONObject config() throws JSONException {
		int starVersion = 0;
		for (int version : versions.values()) {
			starVersion += version;
		}
		JSONObject star = new JSONObject().put("star_enabled", !games.isEmpty()).put("star_version", starVersion);
		return new JSONObject().put("url", "").put("android_version", "").put("feature_options", 0)
				.put("update_interval", 0).put("version", 637).put("star", new JSONObject().put("sg", star));
	}

	private JSONObject release() throws JSONException {
		StringBuilder sig = new StringBuilder();
		try {
			for (byte b : java.security.MessageDigest.getInstance("MD5").digest(releaseFile)) {
				sig.append(String.format("%02x", b & 0xff));
			}
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
		return new JSONObject().put("app_version", releaseVersion).put("app_name", releaseName)
				.put("app_url", getUrl() + "/client/android/" + releaseName).put("app_sig", sig)
				.put("file_size", releaseFile.length);
	}

	private JSONObject fields(Game game) throws JSONException {
		return new JSONObject()
				.put("app_id", game.appId)
				.put("name", game.name)
				.put("category_id", game.categoryId)
				.put("category_name", game.categoryName)
				.put("recommended", false)
				.put("icon_url", "")
				.put("store_app_name", game.packageName)
				.put("scheme", game.packageName)
				.put("type", 1)
				.put("app_version", game.version)
				.put("update_time", 0)
				.put("package_size", game.size)
				.put("download_uri", "")
				.put("version", versions.get(game.appId));
	}

	private static JSONObject error(String message) throws JSONException {
		return new JSONObject().put("status", STATUS_ERROR).put("message", message);
	}

	private static String missing(Map<String, String> query, String... names) {
		for (String name : names) {
			if (query.get(name) == null || query.get(name).isEmpty()) {
				return name;
			}
		}
		return null;
	}

	private static Map<String, String> parse(String rawQuery) {
		Map<String, String> query = new HashMap<String, String>();
		if (rawQuery == null) {
			return query;
		}
		for (String pair : rawQuery.split("&")) {
			int eq = pair.indexOf('=');
			try {
				if (eq > 0) {
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			} catch (java.io.UnsupportedEncodingException e) {
				throw new IllegalStateException(e);
			}
		}
		return query;
	}
}
