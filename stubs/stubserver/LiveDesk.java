/*
 * Stand-in for the maker's live-show ("talktalk") auth service, the HTTPS service the hive tab
 * and the live-show lobby read their channel lists from, which can't be had: a small local HTTPS
 * server keeping the live channels added to it with addChannel (taken away with removeChannel),
 * answering from them. Its key and certificate (for 127.0.0.1) are made at start with the JDK's
 * keytool into keyStore(); a test lets the app trust it as a phone trusts an installed CA.
 *
 *   GET /pub/channellist?region=&max=&cursor=&type=&clienttype=&version=
 *   GET /auth/channellist?skey=&...   (same, for a signed-in session)
 *       {"code":0,"total":n,"channels":[{cid, scid, uid, name, title, ccu, icon}, ...]}: the
 *       channels kept, most viewers first, at most max of them
 *   Anything else: 404.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LiveDesk {

	public static final String PASSWORD = "livedesk";

	/** One live channel: a DJ's show. */
	public static final class Channel {
		final int cid;
		final int uid;
		final String name;
		final String title;
		int ccu;

		public Channel(int cid, int uid, String name, String title, int ccu) {
			this.cid = cid;
			this.uid = uid;
			this.name = name;
			this.title = title;
			this.ccu = ccu;
		}
	}

	private final Map<Integer, Channel> channels = new LinkedHashMap<Integer, Channel>();
	private final List<String> requests = new ArrayList<String>();
	private HttpsServer server;
	private File keyStore;

	/** Listens on 127.0.0.1 at port with a new key for 127.0.0.1; returns the port. */
	public synchronized int start(int port) throws IOException {
		keyStore = File.createTempFile("livedesk", ".p12");
		keyStore.delete();
		try {
			Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
					"-genkeypair", "-alias", "livedesk", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
					"-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-storetype", "PKCS12",
					"-keystore", keyStore.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
					.redirectErrorStream(true).start();
			keytool.getInputStream().readAllBytes();
			if (keytool.waitFor() != 0) {
				throw new IOException("keytool failed");
			}
			KeyStore keys = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(keyStore)) {
				keys.load(in, PASSWORD.toCharArray());
			}
			KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			factory.init(keys, PASSWORD.toCharArray());
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(factory.getKeyManagers(), null, null);
			server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
			server.setHttpsConfigurator(new HttpsConfigurator(context));
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e);
		}
		server.createContext("/", new HttpHandler() {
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

	/** the PKCS12 key store (password PASSWORD) holding the server's key and certificate */
	public File keyStore() {
		return keyStore;
	}

	public synchronized void addChannel(Channel channel) {
		channels.put(channel.cid, channel);
	}

	public synchronized void removeChannel(int cid) {
		channels.remove(cid);
	}

	/** the paths asked for so far, in order */
	public synchronized List<String> requests() {
		return new ArrayList<String>(requests);
	}

	private void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
		JSONObject body;
		synchronized (this) {
			requests.add(path);
			try {
				if (path.equals("/pub/channellist") || path.equals("/auth/channellist")) {
					body = channelList(parse(query.get("max"), 30));
				} else {
					body = null;
				}
			} catch (JSONException e) {
				throw new IOException(e);
			}
		}
		byte[] bytes = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private JSONObject channelList(int max) throws JSONException {
		List<Channel> live = new ArrayList<Channel>(channels.values());
		Collections.sort(live, new Comparator<Channel>() {
			@Override
			public int compare(Channel a, Channel b) {
				return b.ccu - a.ccu;
			}
		});
		JSONArray list = new JSONArray();
		for (Channel channel : live.subList(0, Math.min(max, live.size()))) {
			list.put(channelJson(channel));
		}
		return new JSONObject().put("code", 0).put("total", live.size()).put("channels", list);
	}

	private static JSONObject channelJson(Channel channel) throws JSONException {
		return new JSONObject().put("cid", channel.cid).put("scid", 0).put("uid", channel.uid)
				.put("name", channel.name).put("title", channel.title).put("ccu", channel.ccu)
				.put("icon", "");
	}

	private static int parse(String value, int otherwise) {
		try {
			return value == null ? otherwise : Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	private static Map<String, String> query(String raw) throws IOException {
		Map<String, String> values = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int equals = pair.indexOf('=');
				if (equals > 0) {
					values.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
							URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
				}
			}
		}
		return values;
	}
}
