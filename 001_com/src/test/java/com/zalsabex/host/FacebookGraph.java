package com.zalsabex.host;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.facebook.FacebookSdk;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import org.json.JSONObject;

/**
 * The person's Facebook profile as Facebook's Graph API gives it, in place of Facebook's servers
 * (which can't be had): a small HTTPS server on 127.0.0.1 that answers the SDK's GraphRequest for the
 * person's Facebook id (GET /VERSION/ID, or /VERSION/me) with the name, gender and profile picture
 * given, serves that picture (a small JPEG), and gives the person's friends (friends: Facebook id to name). The SDK reaches it through its own domain setting
 * (FacebookSdk.setFacebookDomain; the SDK puts "graph." before the domain, so the domain names this
 * host after a user part: graph.facebook.com@127.0.0.1:PORT), and the phone trusts its certificate
 * (made with the JDK's keytool) as one installed on it. Any other request is answered as an unknown
 * Graph path is.
 */
final class FacebookGraph {

	private static final String PASSWORD = "graphdesk";

	private final HttpsServer server;
	final byte[] picture;
	/** the person's Facebook friends, Facebook id to name */
	final java.util.Map<String, String> friends = new java.util.LinkedHashMap<String, String>();

	private FacebookGraph(HttpsServer server, byte[] picture) {
		this.server = server;
		this.picture = picture;
	}

	/** Starts the Graph API for the person and points the SDK at it. */
	static FacebookGraph start(String facebookUserId, String name, String gender) throws Exception {
		File keys = File.createTempFile("graph", ".p12");
		keys.delete();
		Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair",
				"-alias", "graph", "-keyalg", "RSA", "-validity", "2", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
				"-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD)
				.redirectErrorStream(true).start();
		keytool.getInputStream().readAllBytes();
		if (keytool.waitFor() != 0) {
			throw new IOException("keytool failed");
		}
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keys)) {
			store.load(in, PASSWORD.toCharArray());
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(store, PASSWORD.toCharArray());
		TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trust.init(store);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keyManagers.getKeyManagers(), trust.getTrustManagers(), null);
		HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
		PhoneHttps.install();

		Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);

		HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(context));
		FacebookGraph graph = new FacebookGraph(server, jpeg.toByteArray());
		String base = "https://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			if (path.endsWith("/" + facebookUserId) || path.endsWith("/me")) {
				JSONObject profile = new JSONObject();
				try {
					profile.put("id", facebookUserId).put("name", name).put("gender", gender)
							.put("picture", new JSONObject().put("data", new JSONObject().put("url", base + "/picture/" + facebookUserId)));
				} catch (org.json.JSONException e) {
					throw new IOException(e);
				}
				answer(exchange, 200, "application/json", profile.toString().getBytes(StandardCharsets.UTF_8));
			} else if (path.endsWith("/" + facebookUserId + "/friends")) {
				org.json.JSONArray data = new org.json.JSONArray();
				try {
					for (java.util.Map.Entry<String, String> friend : graph.friends.entrySet()) {
						data.put(new JSONObject().put("id", friend.getKey()).put("name", friend.getValue()));
					}
					answer(exchange, 200, "application/json", new JSONObject().put("data", data).toString().getBytes(StandardCharsets.UTF_8));
				} catch (org.json.JSONException e) {
					throw new IOException(e);
				}
			} else if (path.equals("/picture/" + facebookUserId)) {
				answer(exchange, 200, "image/jpeg", graph.picture);
			} else {
				answer(exchange, 400, "application/json",
						"{\"error\":{\"message\":\"Unknown path components\",\"type\":\"OAuthException\",\"code\":2500}}".getBytes(StandardCharsets.UTF_8));
			}
		});
		server.start();
		FacebookSdk.setFacebookDomain("facebook.com@127.0.0.1:" + server.getAddress().getPort());
		return graph;
	}

	private static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	void stop() {
		FacebookSdk.setFacebookDomain("facebook.com");
		server.stop(0);
	}
}
