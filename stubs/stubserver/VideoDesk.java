/*
 * Stand-in for the maker's short-video service (the HTTP API of VideoApi.kt), which can't be had:
 * a small local HTTP server keeping the videos added to it (addVideo, or an upload), their likes,
 * views and reports, and who follows whom. Every request carries the token the chat server gave
 * the session at hello; it names the signed-in user (an unknown token is answered 401). The
 * video's id comes in the parameter the app sends without a name; a list of ids comes as the ids
 * one after another in brackets.
 *
 *   GET  /explore/videos?cursor&count          {code, cursor, videos:[{vid, source}]}: all, newest first
 *   GET  /video/infos?vids                     {code, host_ver, hosts:[...], videos:[VideoInfo]}
 *   POST /video/like, /video/unlike            the user's like on or off; {code}
 *   POST /video/report?type&reason             kept with the video; {code}
 *   POST /video/view                           raises the video's views; {code}
 *   GET  /video/extrainfo                      {code, extraInfo:{like, liked, view, comment, timestamp}}
 *   POST /video/delete                         the author's own video only; {code}
 *   POST /follow/follow, /follow/unfollow?uid  {code}; 1 for following oneself
 *   GET  /follow/followinglist, followedlist?uid        {code, cursor, following|followed:[...]}
 *   GET  /follow/followingvideos               {code, cursor, vids:[{vid}]} of the authors followed
 *   GET  /follow/uservideos?uid                {code, cursor, vids, exist}: that user's videos
 *   GET  /follow/followingrecommend            {code, authors:[...]}: authors not yet followed
 *   GET  /hashtag/videos?hashtag, /hashtag/info?hashtag  the videos whose description has #hashtag
 *   GET  /hashtag/events                       {code, events:[]} (no events are kept)
 *   POST /hashtag/infolist                     {infos:[HashtagInfo]} for the space-separated tags
 *   GET  /user/info?uid                        {code, info:{uid, total_like, total_video, follower, following}}
 *   GET  /community/myids                      {code, communities:[]} (no communities are kept)
 *   GET  /comment/list                         {code, vid, cursor, comments:[]} (no comments are kept)
 *   POST /upload (upload port)                 a video's form (token, description, thumbnail): kept
 *                                              until its file comes; {status, message: the file's url}
 *   POST /upload/file?upload_id (upload port)  the file (the body) of that form: it becomes a video
 *                                              of the user; {status, message:{video, cover}}
 *   GET  /client/music/bg_music_*.json         the edit screen's music catalog (no token): {host, region,
 *                                              tag:[{name, list:[{name, md5, length}]}]} of the tracks kept
 *   GET  /client/music/files/NAME              a kept track's file
 *   GET  /client/doodle/doodle_sticker_*.json  the doodle stickers (no token): {host, stickers:[]}, none kept
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VideoDesk {

	/** The ports the app's debug build reaches the service and the uploads at. */
	public static final int PORT = 18090;
	public static final int UPLOAD_PORT = 18080;

	/** One stored video. */
	public static final class Video {
		public final String vid;
		public final int authorId;
		public final String description;
		final int timestamp;
		final Set<Integer> likes = new LinkedHashSet<Integer>();
		public final List<String> reports = new ArrayList<String>();
		int views;
		/** the uploaded file and its cover (the form's thumbnail); null for a video added here */
		public byte[] data;
		public byte[] cover;

		Video(String vid, int authorId, String description, int timestamp) {
			this.vid = vid;
			this.authorId = authorId;
			this.description = description;
			this.timestamp = timestamp;
		}

		public synchronized int likeCount() {
			return likes.size();
		}
	}

	private final ChatServer chat;
	private final Map<Integer, ChatServer.Session> online;
	private final Map<Integer, ChatServer.User> users;
	private final Map<String, Video> videos = new LinkedHashMap<String, Video>();
	/** who each user follows */
	private final Map<Integer, Set<Integer>> following = new HashMap<Integer, Set<Integer>>();
	/** the forms of uploads whose file has not come yet, by upload id: [user, description, thumbnail] */
	private final Map<String, Object[]> uploads = new HashMap<String, Object[]>();
	/** the music catalog's tracks by name: [length in ms, file] */
	private final Map<String, Object[]> tracks = new LinkedHashMap<String, Object[]>();
	private final List<HttpServer> servers = new ArrayList<HttpServer>();
	private int nextVid = 1001;
	private int clock = 1500000000;

	VideoDesk(ChatServer chat, Map<Integer, ChatServer.Session> online, Map<Integer, ChatServer.User> users) {
		this.chat = chat;
		this.online = online;
		this.users = users;
	}

	/** Listens on 127.0.0.1 at the service and the upload ports. */
	public synchronized void start() throws IOException {
		for (int port : new int[] {PORT, UPLOAD_PORT}) {
			HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
			server.createContext("/", new HttpHandler() {
				@Override
				public void handle(HttpExchange exchange) throws IOException {
					answer(exchange);
				}
			});
			server.start();
			servers.add(server);
		}
	}

	public void stop() {
		List<HttpServer> open;
		synchronized (this) {
			open = new ArrayList<HttpServer>(servers);
			servers.clear();
		}
		for (HttpServer server : open) {
			server.stop(0);
		}
	}

	/** Keeps a video of the user with that id; returns its id. */
	public synchronized String addVideo(int authorId, String description) {
		String vid = "vid" + nextVid++;
		videos.put(vid, new Video(vid, authorId, description, clock++));
		return vid;
	}

	public synchronized Video video(String vid) {
		return videos.get(vid);
	}

	public synchronized List<Video> videosOf(int authorId) {
		List<Video> list = new ArrayList<Video>();
		for (Video video : videos.values()) {
			if (video.authorId == authorId) {
				list.add(video);
			}
		}
		return list;
	}

	/** Keeps a track of the edit screen's music catalog. */
	public synchronized void addTrack(String name, int lengthMs, byte[] file) {
		tracks.put(name, new Object[] {lengthMs, file});
	}

	/** The first user follows the second, as a follow from that user's app does. */
	public synchronized void follow(int follower, int followed) {
		Set<Integer> set = following.get(follower);
		if (set == null) {
			set = new LinkedHashSet<Integer>();
			following.put(follower, set);
		}
		set.add(followed);
	}

	public synchronized boolean follows(int follower, int followed) {
		Set<Integer> set = following.get(follower);
		return set != null && set.contains(followed);
	}

	private void answer(HttpExchange exchange) throws IOException {
		int code = 200;
		Object body;
		try {
			byte[] request = readAll(exchange.getRequestBody());
			Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
			String path = exchange.getRequestURI().getPath();
			Integer user = userOf(query.get("token"));
			if (path.startsWith("/upload")) {
				// the form carries the token; the file comes to the url the form's answer gave
				synchronized (this) {
					body = path.equals("/upload") ? upload(request, exchange.getRequestHeaders().getFirst("Content-Type"))
							: uploadFile(query.get("upload_id"), request);
				}
			} else if (path.startsWith("/client/")) {
				synchronized (this) {
					body = client(path);
				}
				if (body == null) {
					code = 404;
					body = error(1, "no " + path);
				}
			} else if (user == null) {
				code = 401;
				body = error(1, "not signed in");
			} else {
				synchronized (this) {
					body = serve(path, query, user, request);
				}
				if (body == null) {
					code = 404;
					body = error(1, "no " + path);
				}
			}
		} catch (JSONException | RuntimeException e) {
			code = 500;
			body = "{\"code\":1,\"reason\":\"" + e + "\"}";
		}
		byte[] data = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(code, data.length);
		OutputStream out = exchange.getResponseBody();
		out.write(data);
		out.close();
	}

	private Object serve(String path, Map<String, String> query, int user, byte[] request) throws JSONException {
		String vid = query.get("");
		Video video = vid == null ? null : videos.get(vid);
		if ("/explore/videos".equals(path)) {
			JSONArray list = new JSONArray();
			for (Video each : newestFirst(videos.values())) {
				list.put(new JSONObject().put("vid", each.vid).put("source", "explore"));
			}
			return ok().put("cursor", "").put("videos", list);
		} else if ("/video/infos".equals(path)) {
			JSONArray list = new JSONArray();
			for (String id : ids(query.get("vids"))) {
				list.put(info(videos.get(id), user));
			}
			String base = "http://127.0.0.1:" + PORT;
			JSONObject host = new JSONObject().put("region", "").put("video_url", base + "/file/")
					.put("cover_url", base + "/cover/");
			return ok().put("host_ver", 1).put("hosts", new JSONArray().put(host)).put("videos", list);
		} else if ("/follow/follow".equals(path) || "/follow/unfollow".equals(path)) {
			int other = Integer.parseInt(query.get("uid"));
			if (other == user) {
				return error(1, "self");
			}
			Set<Integer> set = following.get(user);
			if (set == null) {
				set = new LinkedHashSet<Integer>();
				following.put(user, set);
			}
			if (path.endsWith("unfollow")) {
				set.remove(other);
			} else {
				set.add(other);
			}
			return ok();
		} else if ("/follow/followinglist".equals(path) || "/follow/followedlist".equals(path)) {
			int of = Integer.parseInt(query.get("uid"));
			boolean followingList = path.endsWith("followinglist");
			JSONArray list = new JSONArray();
			for (int other : followingList ? followingOf(of) : followersOf(of)) {
				list.put(entry(other, user));
			}
			return ok().put("cursor", "").put(followingList ? "following" : "followed", list);
		} else if ("/follow/followingrecommend".equals(path)) {
			JSONArray list = new JSONArray();
			Set<Integer> authors = new LinkedHashSet<Integer>();
			for (Video each : newestFirst(videos.values())) {
				authors.add(each.authorId);
			}
			for (int author : authors) {
				if (author != user && !follows(user, author)) {
					list.put(entry(author, user));
				}
			}
			return ok().put("authors", list);
		} else if ("/follow/followingvideos".equals(path) || "/follow/uservideos".equals(path)) {
			List<Video> chosen = new ArrayList<Video>();
			Integer of = path.endsWith("uservideos") ? Integer.valueOf(query.get("uid")) : null;
			for (Video each : newestFirst(videos.values())) {
				if (of != null ? each.authorId == of : follows(user, each.authorId)) {
					chosen.add(each);
				}
			}
			JSONArray list = new JSONArray();
			for (Video each : chosen) {
				list.put(new JSONObject().put("vid", each.vid));
			}
			JSONArray exist = new JSONArray();
			for (String id : ids(query.get("localvid"))) {
				exist.put(id);
			}
			return ok().put("cursor", "").put("vids", list).put("exist", exist);
		} else if ("/hashtag/videos".equals(path)) {
			JSONArray list = new JSONArray();
			for (Video each : tagged(query.get("hashtag"))) {
				list.put(each.vid);
			}
			return ok().put("cursor", "").put("videos", list);
		} else if ("/hashtag/info".equals(path)) {
			return hashtag(query.get("hashtag"));
		} else if ("/hashtag/infolist".equals(path)) {
			JSONArray infos = new JSONArray();
			String tags = new JSONObject(new String(request, StandardCharsets.UTF_8)).optString("hashtags");
			for (String tag : tags.split(" ")) {
				if (!tag.isEmpty()) {
					infos.put(hashtag(tag));
				}
			}
			return ok().put("infos", infos);
		} else if ("/hashtag/events".equals(path)) {
			return ok().put("events", new JSONArray());
		} else if ("/community/myids".equals(path)) {
			return ok().put("communities", new JSONArray());
		} else if ("/user/info".equals(path)) {
			int of = Integer.parseInt(query.get("uid"));
			int likes = 0;
			for (Video each : videosOf(of)) {
				likes += each.likes.size();
			}
			JSONObject info = new JSONObject().put("uid", of).put("total_like", likes)
					.put("total_video", videosOf(of).size()).put("follow", follows(user, of) ? 1 : 0)
					.put("follower", followersOf(of).size()).put("following", followingOf(of).size())
					.put("private", false);
			return ok().put("info", info);
		} else if ("/comment/list".equals(path)) {
			return ok().put("vid", vid).put("cursor", "").put("comments", new JSONArray());
		} else if ("/video/view".equals(path)) {
			JSONArray views = new JSONObject(new String(request, StandardCharsets.UTF_8)).getJSONArray("vids");
			for (int i = 0; i < views.length(); i++) {
				Video viewed = videos.get(views.getJSONObject(i).optString(""));
				if (viewed != null) {
					viewed.views++;
				}
			}
			return ok();
		}
		if (video == null) {
			return path.startsWith("/video/") ? error(1, "no video " + vid) : null;
		}
		if ("/video/like".equals(path)) {
			video.likes.add(user);
			return ok();
		} else if ("/video/unlike".equals(path)) {
			video.likes.remove(user);
			return ok();
		} else if ("/video/report".equals(path)) {
			video.reports.add(user + ":" + query.get("type") + ":" + query.get("reason"));
			return ok();
		} else if ("/video/extrainfo".equals(path)) {
			JSONObject extra = new JSONObject().put("comment", 0).put("like", likes(video))
					.put("liked", video.likes.contains(user)).put("view", video.views).put("timestamp", video.timestamp);
			return ok().put("extraInfo", extra);
		} else if ("/video/delete".equals(path)) {
			if (video.authorId != user) {
				return error(1, "not the author");
			}
			videos.remove(vid);
			return ok();
		}
		return null;
	}

	/** The edit screen's catalogs (music, doodle stickers) and their files, or null. */
	private Object client(String path) throws JSONException {
		String base = "http://127.0.0.1:" + PORT;
		if (path.matches("/client/music/bg_music_\\w*\\.json")) {
			JSONArray list = new JSONArray();
			for (Map.Entry<String, Object[]> track : tracks.entrySet()) {
				list.put(new JSONObject().put("name", track.getKey()).put("md5", md5((byte[]) track.getValue()[1]))
						.put("length", track.getValue()[0]));
			}
			return new JSONObject().put("host", base + "/client/music/files/").put("region", "")
					.put("tag", new JSONArray().put(new JSONObject().put("name", "").put("list", list)));
		} else if (path.matches("/client/doodle/doodle_sticker_v1_\\w*\\.json")) {
			return new JSONObject().put("host", base + "/client/doodle/files/").put("stickers", new JSONArray());
		} else if (path.startsWith("/client/music/files/")) {
			Object[] track = tracks.get(path.substring("/client/music/files/".length()));
			return track == null ? null : track[1];
		}
		return null;
	}

	private static String md5(byte[] file) {
		try {
			return String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(file)));
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A video's form: kept under a new upload id, the url its file goes to answered. */
	private JSONObject upload(byte[] request, String contentType) throws JSONException {
		Map<String, byte[]> parts = multipart(request, contentType);
		byte[] token = parts.get("token");
		Integer user = token == null ? null : userOf(new String(token, StandardCharsets.UTF_8));
		if (user == null) {
			return new JSONObject().put("status", 1).put("message", "not signed in");
		}
		byte[] description = parts.get("description");
		String id = String.valueOf(nextVid++);
		uploads.put(id, new Object[] {user, description == null ? "" : new String(description, StandardCharsets.UTF_8), parts.get("thumbnail")});
		return new JSONObject().put("status", 0).put("message", "http://127.0.0.1:" + UPLOAD_PORT + "/upload/file?upload_id=" + id);
	}

	/** The file of a kept form: it becomes a video of that form's user, with the form's description. */
	private JSONObject uploadFile(String id, byte[] data) throws JSONException {
		Object[] form = id == null ? null : uploads.get(id);
		if (form == null || data.length == 0) {
			return new JSONObject().put("status", 1).put("message", "no upload " + id);
		}
		uploads.remove(id);
		String vid = addVideo((Integer) form[0], (String) form[1]);
		videos.get(vid).data = data;
		videos.get(vid).cover = (byte[]) form[2];
		String base = "http://127.0.0.1:" + PORT;
		return new JSONObject().put("status", 0).put("message",
				new JSONObject().put("video", base + "/file/" + vid).put("cover", base + "/cover/" + vid));
	}

	private static Map<String, byte[]> multipart(byte[] request, String contentType) {
		Map<String, byte[]> parts = new LinkedHashMap<String, byte[]>();
		if (contentType == null || !contentType.contains("boundary=")) {
			parts.put("", request);
			return parts;
		}
		String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
		String text = new String(request, StandardCharsets.ISO_8859_1);
		for (String part : text.split(Pattern.quote(boundary))) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0) {
				continue;
			}
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, split));
			String content = part.substring(split + 4);
			if (content.endsWith("\r\n")) {
				content = content.substring(0, content.length() - 2);
			}
			parts.put(name.find() ? name.group(1) : "", content.getBytes(StandardCharsets.ISO_8859_1));
		}
		return parts;
	}

	private JSONObject info(Video video, int user) throws JSONException {
		String[] person = person(video.authorId);
		JSONObject author = new JSONObject().put("uid", String.valueOf(video.authorId)).put("nickname", person[0])
				.put("avatar", person[1]).put("icon", person[1]);
		return new JSONObject().put("vid", video.vid).put("author", author).put("description", video.description)
				.put("follow", follows(user, video.authorId) ? 1 : 0).put("like", likes(video))
				.put("liked", video.likes.contains(user)).put("region", "").put("timestamp", video.timestamp)
				.put("view", video.views).put("width", 720).put("height", 1280).put("private", false);
	}

	private JSONObject entry(int other, int user) throws JSONException {
		String[] person = person(other);
		JSONObject profile = new JSONObject().put("uid", other).put("nickname", person[0]).put("icon", person[1]);
		return new JSONObject().put("followed", follows(user, other) ? 1 : 0)
				.put("follower_count", followersOf(other).size()).put("user", profile);
	}

	private JSONObject hashtag(String tag) throws JSONException {
		int views = 0;
		List<Video> list = tagged(tag);
		for (Video each : list) {
			views += each.views;
		}
		return ok().put("hashtag", tag).put("view_count", views).put("video_count", list.size()).put("is_event", false);
	}

	private List<Video> tagged(String tag) {
		List<Video> list = new ArrayList<Video>();
		for (Video each : newestFirst(videos.values())) {
			if (tag != null && (" " + each.description + " ").matches("(?s).*#" + Pattern.quote(tag) + "\\W.*")) {
				list.add(each);
			}
		}
		return list;
	}

	private static JSONArray likes(Video video) throws JSONException {
		return new JSONArray().put(new JSONObject().put("count", video.likes.size()));
	}

	private Set<Integer> followingOf(int user) {
		Set<Integer> set = following.get(user);
		return set == null ? new LinkedHashSet<Integer>() : set;
	}

	private Set<Integer> followersOf(int user) {
		Set<Integer> set = new LinkedHashSet<Integer>();
		for (Map.Entry<Integer, Set<Integer>> each : following.entrySet()) {
			if (each.getValue().contains(user)) {
				set.add(each.getKey());
			}
		}
		return set;
	}

	private static List<Video> newestFirst(Iterable<Video> all) {
		List<Video> list = new ArrayList<Video>();
		for (Video each : all) {
			list.add(0, each);
		}
		return list;
	}

	/** The known ids in a bracketed list, however they are separated. */
	private List<String> ids(String list) {
		List<String> found = new ArrayList<String>();
		if (list == null) {
			return found;
		}
		String rest = list.replaceAll("[\\[\\]\",\\s]", "");
		while (!rest.isEmpty()) {
			String match = null;
			for (String vid : videos.keySet()) {
				if (rest.startsWith(vid) && (match == null || vid.length() > match.length())) {
					match = vid;
				}
			}
			if (match == null) {
				rest = rest.substring(1);
			} else {
				found.add(match);
				rest = rest.substring(match.length());
			}
		}
		return found;
	}

	/** The nickname and avatar of a chat-server user. */
	private String[] person(int id) {
		synchronized (chat) {
			ChatServer.User user = users.get(id);
			return user == null ? new String[] {"", ""} : new String[] {user.nickname, String.valueOf(user.avatar)};
		}
	}

	/** The user whose session holds this token, or null. */
	private Integer userOf(String token) {
		if (token == null) {
			return null;
		}
		synchronized (chat) {
			for (ChatServer.Session session : online.values()) {
				if (token.equals(session.token) && session.user != null) {
					return session.user.id;
				}
			}
		}
		return null;
	}

	private static JSONObject ok() throws JSONException {
		return new JSONObject().put("code", 0);
	}

	private static JSONObject error(int code, String reason) {
		try {
			return new JSONObject().put("code", code).put("reason", reason);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static Map<String, String> parse(String rawQuery) {
		Map<String, String> query = new HashMap<String, String>();
		if (rawQuery == null) {
			return query;
		}
		for (String pair : rawQuery.split("&")) {
			int eq = pair.indexOf('=');
			try {
				if (eq >= 0) {
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			} catch (java.io.UnsupportedEncodingException e) {
				throw new IllegalStateException(e);
			}
		}
		return query;
	}
}
