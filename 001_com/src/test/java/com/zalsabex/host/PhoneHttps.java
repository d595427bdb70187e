package com.zalsabex.host;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * The phone's HTTPS connections (java.net.URL), as Android's own HttpURLConnection makes them over
 * the host's: a request that sends no body (GET) ignores chunked streaming mode, where the host's
 * would try to write a body and refuse (the Facebook SDK sets that mode on every request it makes).
 * Anything else is the host's connection as it is. Installed once per JVM.
 */
final class PhoneHttps extends URLStreamHandler {

	private static boolean installed;

	/** a URL made before install, whose handler is the host's own: new connections go through it */
	private final URL host;

	private PhoneHttps(URL host) {
		this.host = host;
	}

	static synchronized void install() throws IOException {
		if (!installed) {
			PhoneHttps https = new PhoneHttps(new URL("https://127.0.0.1/"));
			URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? https : null);
			installed = true;
		}
	}

	@Override
	protected URLConnection openConnection(URL url) throws IOException {
		return new Connection(url, (HttpsURLConnection) new URL(host, url.toString()).openConnection());
	}

	private static final class Connection extends HttpsURLConnection {
		private final HttpsURLConnection real;
		private int chunk = -1;

		Connection(URL url, HttpsURLConnection real) {
			super(url);
			this.real = real;
		}

		@Override
		public void setChunkedStreamingMode(int length) {
			chunk = length;
		}

		@Override
		public void setDoOutput(boolean output) {
			real.setDoOutput(output);
			if (output && chunk >= 0) {
				real.setChunkedStreamingMode(chunk);
			}
		}

		@Override
		public void connect() throws IOException {
			real.connect();
		}

		@Override
		public void disconnect() {
			real.disconnect();
		}

		@Override
		public boolean usingProxy() {
			return real.usingProxy();
		}

		@Override
		public String getCipherSuite() {
			return real.getCipherSuite();
		}

		@Override
		public Certificate[] getLocalCertificates() {
			return real.getLocalCertificates();
		}

		@Override
		public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException {
			return real.getServerCertificates();
		}

		@Override
		public void setRequestMethod(String method) throws java.net.ProtocolException {
			real.setRequestMethod(method);
		}

		@Override
		public String getRequestMethod() {
			return real.getRequestMethod();
		}

		@Override
		public void setRequestProperty(String key, String value) {
			real.setRequestProperty(key, value);
		}

		@Override
		public void addRequestProperty(String key, String value) {
			real.addRequestProperty(key, value);
		}

		@Override
		public String getRequestProperty(String key) {
			return real.getRequestProperty(key);
		}

		@Override
		public void setConnectTimeout(int timeout) {
			real.setConnectTimeout(timeout);
		}

		@Override
		public void setReadTimeout(int timeout) {
			real.setReadTimeout(timeout);
		}

		@Override
		public void setUseCaches(boolean caches) {
			real.setUseCaches(caches);
		}

		@Override
		public int getResponseCode() throws IOException {
			return real.getResponseCode();
		}

		@Override
		public String getResponseMessage() throws IOException {
			return real.getResponseMessage();
		}

		@Override
		public InputStream getInputStream() throws IOException {
			return real.getInputStream();
		}

		@Override
		public InputStream getErrorStream() {
			return real.getErrorStream();
		}

		@Override
		public OutputStream getOutputStream() throws IOException {
			return real.getOutputStream();
		}

		@Override
		public String getHeaderField(String name) {
			return real.getHeaderField(name);
		}

		@Override
		public String getHeaderField(int n) {
			return real.getHeaderField(n);
		}

		@Override
		public String getHeaderFieldKey(int n) {
			return real.getHeaderFieldKey(n);
		}

		@Override
		public Map<String, List<String>> getHeaderFields() {
			return real.getHeaderFields();
		}
	}
}
