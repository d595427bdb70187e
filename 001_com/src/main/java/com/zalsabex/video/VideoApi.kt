/*
 * Top-level functions that call a short-video backend over HTTP and turn its JSON replies into
 * response objects. Each call builds its URL from buildBaseUrl or buildUploadUrl (or a fixed CDN
 * host), passes the session token as a query parameter, and runs the request synchronously on one
 * shared OkHttpClient backed by a disk cache. The reply body is parsed with the shared Gson
 * instance; most failures log the body and return null. fetchVideoInfos stores a host list and its
 * version in file-level state, and getRegionHost and getRegionLabel read that list, so those
 * lookups depend on an earlier successful fetchVideoInfos. Two functions also stream downloaded
 * bytes into a caller-supplied file.
 */
@file:JvmName("VideoApi")

package com.zalsabex.video

import com.zalsabex.video.player.HashTagItem
import com.zalsabex.video.player.VideoModels
import com.veltenex.app.AppConfig
import com.veltenex.app.AppContext
import com.veltenex.app.SignatureVerifier
import com.veltenex.log.Logger
import com.veltenex.manager.MyInfoManager
import com.veltenex.manager.ServerConfigManager
import com.google.gson.Gson
import okhttp3.Cache
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Read once, when the file's state is first initialized; when true, every URL builder here points
 * at testHost over plain http with a fixed port instead of the regional https hosts.
 */
private var debugMode = SignatureVerifier.nightlyMode

private var testHost = AppConfig.testApiHost
/**
 * Regional hosts chosen by buildBaseUrl from the server-config country; sgHost is the fallback for
 * any country without its own entry.
 */
private var sgHost = "videologic.beetalkmobile.com"
private var thHost = "videologic.th.beetalkmobile.com"
private var twHost = "videologic.tw.beetalkmobile.com"
private var idHost = "videologic.id.beetalkmobile.com"
private var myHost = "videologic.my.beetalkmobile.com"
/**
 * Readable from other files but assignable only inside this file.
 */
var listTypeOne = 4
    private set
var listTypeTwo = 5
    private set
/**
 * One Gson instance shared by every parser here and exposed to callers.
 */
val gson = Gson()

/**
 * Responses cached by OkHttp are stored in a subdirectory of the app cache directory, so the
 * system may clear them.
 */
private val videoCacheDir = File(AppContext.getApplication().getCacheDir(), "videoapis")
/**
 * The size limit works out to 10 × 1024 × 1024 = 10,485,760 bytes. Only the last 1024 is
 * converted, but that is enough to make the whole product a Long.
 */
private val httpCache = Cache(videoCacheDir, 10 * 1024 * 1024.toLong())

/**
 * A single client for every call lets all requests share the disk cache and the connection pool.
 */
private val httpClient = OkHttpClient.Builder()
    .cache(httpCache)
    .build()

/**
 * Media type for every JSON request body; it also fixes UTF-8 as the encoding of the string
 * bodies.
 */
private val jsonMediaType = MediaType.parse("application/json; charset=utf-8")

/**
 * Host-list version sent as hostver by fetchVideoInfos; it starts at 0 and changes only through
 * updateServers.
 */
private var hostVersion = 0
/**
 * Region host entries filled by updateServers and searched by getRegionHost and getRegionLabel; it
 * stays empty until a fetchVideoInfos reply carries hosts.
 */
private val serverList = ArrayList<HostInfo>()

/**
 * Host for the sticker and music configuration files outside debug mode.
 */
private var cdnHost = "cdn.beetalkapp.com"

/**
 * In debug mode the flags pick the port: useTestPort gives 19081 and wins if both flags are set,
 * useNotificationPort gives 8100, and otherwise the port is 18090. Outside debug both flags are
 * ignored and https on the default port is used.
 */
private fun buildBaseUrl(useTestPort: Boolean = false, useNotificationPort:Boolean = false): HttpUrl.Builder {
    val builder = HttpUrl.Builder()

    if (debugMode) {
        return if (useTestPort) {
            builder.host(testHost).scheme("http").port(19081)
        } else if (useNotificationPort) {
            builder.host(testHost).scheme("http").port(8100)
        } else {
            builder.host(testHost).scheme("http").port(18090)
        }
    }

    // The country is read on every call, so a change in server config affects the next request.
    // Matching is exact and case-sensitive: "TH" selects thHost, while "th" or any unlisted code
    // falls through to sgHost.
    val videoCountry = ServerConfigManager.getInstance().country
    return when (videoCountry) {
        "ID" -> builder.scheme("https").host(idHost)
        "MY" -> builder.scheme("https").host(myHost)
        "TH" -> builder.scheme("https").host(thHost)
        "TW" -> builder.scheme("https").host(twHost)
        else -> builder.scheme("https").host(sgHost)
    }
}

/**
 * Host for uploads and watermark requests; in debug it uses port 18080 on testHost.
 */
private fun buildUploadUrl(): HttpUrl.Builder {
    val builder = HttpUrl.Builder()

    if (debugMode) {
        return builder.host(testHost).scheme("http").port(18080)
    }

    MyInfoManager.getInstance()
    // The region here comes from MyInfoManager's country code, not from ServerConfigManager as in
    // buildBaseUrl, so uploads and API calls can go to different regions.
    return when (MyInfoManager.getCountryCode()) {
        "ID" -> builder.scheme("https").host("uploadvideo.id.beetalkmobile.com")
        "MY" -> builder.scheme("https").host("uploadvideo.my.beetalkmobile.com")
        "TH" -> builder.scheme("https").host("uploadvideo.th.beetalkmobile.com")
        "TW" -> builder.scheme("https").host("uploadvideo.tw.beetalkmobile.com")
        else -> builder.scheme("https").host("uploadvideo.beetalkmobile.com")
    }
}

/**
 * Posts a JSON comment to comment/add with the token in the query string and the comment fields in
 * the body.
 */
fun addComment(
    token: String,
    vid: String,
    replyId: Int,
    mention: List<Int>,
    content: String
): com.zalsabex.video.CommentDetailResponse? {
    val eventUrl = buildBaseUrl()
        .addPathSegments("comment")
        .addPathSegments("add")
        .addQueryParameter("token", token)
        .build()

    val bodyPayload = JSONObject()
        .put("", vid)
        .put("content", content)
    // The mention array is sent only when non-empty; for example, mention [3, 7] adds
    // "mention":[3,7] to the body.
    if(mention.isNotEmpty()) {
        val mentions = JSONArray()
        mention.forEach { mentions.put(it) }
        bodyPayload.put("mention", mentions)
    }
    // A replyId of 0 means the comment is not a reply, so the reply field is left out.
    if(replyId != 0) {
        bodyPayload.put("reply", replyId)
    }

    val requestBody = RequestBody.create(jsonMediaType, bodyPayload.toString())

    val request = Request.Builder()
        .url(eventUrl)
        .post(requestBody)
        .build()

    // execute() blocks the calling thread, and a network IOException goes to the caller instead of
    // producing null.
    val response = httpClient.newCall(request).execute()
    // isSuccessful covers HTTP 200–299; any other status logs the body and returns null. Gson also
    // returns null for an empty body, so null does not always mean an HTTP failure.
    return if (response.isSuccessful) {
        gson.fromJson(response.body()!!.string(), com.zalsabex.video.CommentDetailResponse::class.java)
    } else {
        Logger.log(response.body()!!.string())
        null
    }
}

/**
 * Parameters travel only in the query string; the empty form body exists because OkHttp's post()
 * requires a request body.
 */
fun deleteComment(token: String, vid: String, commentId: Int): com.zalsabex.video.BaseResponse? {
    val url = buildBaseUrl()
        .addEncodedPathSegments("comment/delete")
        .addQueryParameter("token", token)
        .addQueryParameter("", vid)
        .addQueryParameter("", commentId.toString())
        .build()

    val request = Request.Builder()
        .url(url)
        .post(FormBody.Builder().build())
        .build()

    val response = httpClient.newCall(request).execute()
    return if (response.isSuccessful) {
        gson.fromJson(response.body()!!.string(), com.zalsabex.video.BaseResponse::class.java)
    } else {
        Logger.log(response.body()!!.string())
        null
    }
}

/**
 * The countryCode argument is sent under the query name type.
 */
fun likeVideo(token: String, vid: String, countryCode:Int): com.zalsabex.video.BaseResponse? {
    val url = buildBaseUrl()
        .addPathSegments("video")
        .addPathSegments("like")
        .addQueryParameter("token", token)
        .addQueryParameter("", vid)
        .addQueryParameter("type", countryCode.toString())
        .build()

    val request = Request.Builder()
        .url(url)
        .post(FormBody.Builder().build())
        .build()

    val response = httpClient.newCall(request).execute()
    return if (response.isSuccessful) {
        gson.fromJson(response.body()!!.string(), com.zalsabex.video.BaseResponse::class.java)
    } else {
        Logger.log(response.body()!!.string())
        null
    }
}

/**
 * Same empty-body POST pattern as likeVideo, on video/unlike.
 */
fun unlikeVideo(token: String, vid: String): com.zalsabex.video.BaseResponse? {
    val url = buildBaseUrl()
        .addPathSegments("video")
        .addPathSegments("unlike")
        .addQueryParameter("token", token)
        .addQueryParameter("", vid)
        .build()

    val request = Request.Builder()
        .url(url)
        .post(FormBody.Builder().build())
        .build()

    val response = httpClient.newCall(request).execute()
    return if (response.isSuccessful) {
        gson.fromJson(response.body()!!.string(), com.zalsabex.video.BaseResponse::class.java)
    } else {
        Logger.log(response.body()!!.string())
        null
    }
}

/**
 * GET request, so the shared cache may answer it when the server's cache headers allow.
 */
fun listComments(
    token: String,
    vid: String,
    cursor: String,
    count: Int
): com.zalsabex.video.CommentListResponse? {

    val builder = buildBaseUrl()
        .addPathSegments("comment")
        .addPathSegments("list")
        .addQueryParameter("token", token)
        .addQueryParameter("", vid)
        .addQueryParameter("count", count.toString())
        .addQueryParameter("content", "1")

    // An empty cursor leaves the parameter out, which is how the first page is requested; later
    // pages pass the cursor from the previous reply.
    if(cursor.isNotEmpty()) {
        builder.addQueryParameter("cursor", cursor)
    }

    val url = builder.build()

    val request = Request.Builder()
        .url(url)
        .build()

    val response = httpClient.newCall(request).execute()
    return if (response.isSuccessful) {
        gson.fromJson(response.body()!!.string(), com.zalsabex.video.CommentListResponse::class.java)
    } else {
        Logger.log(response.body()!!.string())
        null
    }
}

/**
 * POSTs to follow/follow with an empty form body; the target user travels as the uid query
 * parameter.
 */
fun followUser(token: String, uid: String): com.zalsabex.video.BaseResponse? {
    val url = buildBaseUrl()
        .addPathSegments("follow")
        .addPathSegments("follow")
        .addQueryParameter("token", token)
        .addQueryParameter("uid", uid)
        .build()
    val requestParam = FormBody.Builder().build()

    val request = Request.Builder()
        .url(url)
        .post(requestParam)
        .build()
    val response =
        httpClient.newCall(request).execute()
    // The body is read once before the status check, so the same text is either parsed or logged.
    var result = response.body()!!.string()
    return if (response.isSuccessful) {
        gson.fromJson(result, com.zalsabex.video.BaseResponse::class.java)
    } else {
        Logger.log(result)
        null
    }
}

/**
 * Same request shape as followUser, on follow/unfollow.
 */
fun unfollowUser(token: String, uid: String): com.zalsabex.video.BaseResponse? {
    val url = buildBaseUrl()
        .addEncodedPathSegments("follow/unfollow")
        .addQueryParameter("token", token)
        .addQueryParameter("uid", uid)
        .build()
    val requestParam = FormBody.Builder().build()

    val request = Request.Builder()
        .url(url)
        .post(requestParam)
        .build()
    val response = httpClient.newCall(request).execute()
    return if (response.isSuccessful) {
        gson.fromJson(response.body()!!.string(), com.zalsabex.video.BaseResponse::class.java)
    } else {
        Logger.log(response.body()!!.string())
        null
    }
}

/**
 * Paging is driven by cursor alone: each request asks for a fixed count of 8, and a blank cursor
 * leaves the parameter out.
 */
fun listFollowing(
    token: String,
    uid: Int,
    cursor: String,
    pageNumber: Int,
    pageSize: Int
): com.zalsabex.video.FollowListResponse? {


    val url = buildBaseUrl().addEncodedPathSegments("follow/followinglist")
        .addQueryParameter("token", token)
        .addQueryParameter("uid", uid.toString())
        .addQueryParameter("count", "8")
    if (!cursor.isNullOrBlank()) {
        url.addQueryParameter("cursor", cursor)
    }

    val requestBuilder = Request.Builder().url(url.build())
    val response =
        httpClient.newCall(requestBuilder.build()).execute()
    return if (response.isSuccessful) {
        gson.fromJson(response.body()!!.string(), com.zalsabex.video.FollowListResponse::class.java)
    } else {
        Logger.log(response.body()!!.string())
        null
    }


}

/**
 * Mirrors listFollowing exactly but on follow/followedlist.
 */
fun listFollowed(
    token: String,
    uid: Int,
    cursor: String,
    pageNumber: Int,
    pageSize: Int
): com.zalsabex.video.FollowListResponse? {


    val url = buildBaseUrl().addEncodedPathSegments("follow/followedlist")
        .addQueryParameter("token", token)
        .addQueryParameter("uid", uid.toString())
        .addQueryParameter("count", "8")
    if (!cursor.isNullOrBlank()) {
        url.addQueryParameter("cursor", cursor)
    }

    val requestBuilder = Request.Builder().url(url.build())
    val response =
        httpClient.newCall(requestBuilder.build()).execute()
    return if (response.isSuccessful) {
        gson.fromJson(response.body()!!.string(), com.zalsabex.video.FollowListResponse::class.java)
    } else {
        Logger.log(response.body()!!.string())
        null
    }


}

/**
 * List videos of followed users
 */
fun listFollowingVideos(
    token: String,
    cursor: String,
    min: String,
    max: String,
    count: String
): com.zalsabex.video.VideoFeedResponse? {
    // Each cached video id is wrapped in double quotes before joining, and limit -1 turns off
    // truncation. For a single cached id abc, the query parameter below becomes ["abc"].
    val localvids = VideoModels.listCachedVideos()
        .joinToString(
            separator = "",
            prefix = "",
            postfix = "",
            limit = -1,
            truncated = "",
            transform = { "\"$it\"" })

    // cursor, min, max and count are passed through as given, including empty strings; the cached
    // ids go in localvid.
    val url = buildBaseUrl()
        .addEncodedPathSegments("follow/followingvideos")
        .addQueryParameter("token", token)
        .addQueryParameter("cursor", cursor)
        .addQueryParameter("min", min)
        .addQueryParameter("max", max)
        .addQueryParameter("count", count)
        .addQueryParameter("localvid", "[" + localvids + "]")
        .build()

    val request = Request.Builder()
        .url(url)
        .build()

    val response = httpClient.newCall(request).execute()
    return if (response.isSuccessful) {
        gson.fromJson(response.body()!!.string(), com.zalsabex.video.VideoFeedResponse::class.java)
    } else {
        Logger.log(response.body()!!.string())
        null
    }
}

/**
 * Fetches one page of a hashtag's videos; the raw body is logged at debug level before the status
 * check, on success as well as failure.
 */
fun listHashtagVideos(token: String,cursor: String,hashTag: String,count: String):VideoPageResponse?{

    val url = buildBaseUrl()
        .addEncodedPathSegments("hashtag/videos")
        .addQueryParameter("token", token)
        .addQueryParameter("cursor", cursor)
        .addQueryParameter("count", count)
        .addQueryParameter("hashtag", hashTag)
        .build()

    val request = Request.Builder()
        .url(url)
        .build()

    val response = httpClient.newCall(request).execute()
    val result = response.body()!!.string()
    Logger.debug("hashtagvideos $result")
    return if (response.isSuccessful) {
        gson.fromJson(result, VideoPageResponse::class.java)
    } else {
        Logger.log(result)
        null
    }

}

/**
 * GET follow/followingrecommend for one region; the body is read before the status check so it can
 * be logged on failure.
 */
fun listRecommendedFollowing(
    token: String,
    region: String,
    count: String
): com.zalsabex.video.RecommendResponse? {

    val url = buildBaseUrl()
        .addEncodedPathSegments("follow/followingrecommend")
        .addQueryParameter("token", token)
        .addQueryParameter("region", region)
        .addQueryParameter("count", count)
        .build()

    val request = Request.Builder()
        .url(url)
        .build()

    val response = httpClient.newCall(request).execute()
    val result = response.body()!!.string()
    return if (response.isSuccessful) {
        gson.fromJson(result, com.zalsabex.video.RecommendResponse::class.java)
    } else {
        Logger.log(result)
        null
    }
}

/**
 * List explore videos
 */
fun listExploreVideos(
    token: String,
    cursor: String,
    count: String
): com.zalsabex.video.VideoSourceListResponse? {
    // Unlike listComments, cursor is always added here, even when empty.
    val url = buildBaseUrl()
        .addEncodedPathSegments("explore/videos")
        .addQueryParameter("token", token)
        .addQueryParameter("cursor", cursor)
        .addQueryParameter("count", count)
        .build()

    val request = Request.Builder()
        .url(url)
        .build()

    val response = httpClient.newCall(request).execute()
    val result = response.body()!!.string()
    return if (response.isSuccessful) {
        gson.fromJson(result, com.zalsabex.video.VideoSourceListResponse::class.java)
    } else {
        Logger.log(result)
        null
    }
}

@Synchronized
private fun updateServers(
    ls: List<HostInfo>,
    version: Int
) {
    serverList.clear()
    serverList.addAll(ls)
    hostVersion = version
}

/**
 * Requests info for the given video ids and refreshes the stored region host list from the reply.
 */
fun fetchVideoInfos(token: String, vids: List<String>?): com.zalsabex.video.VideoHostsResponse? {
    val substring = vids?.joinToString(separator = "")
    val url = buildBaseUrl()
        .addEncodedPathSegments("video/infos")
        .addQueryParameter("token", token)
        .addQueryParameter("vids", "[" + substring + "]")
        .addQueryParameter("hostver", "$hostVersion")
        .build()
    val request = Request.Builder()
        .header("Cache-Control", "max-stale=60")
        .url(url)
        .build()
    val response = httpClient.newCall(request).execute()
    var result = response.body()!!.string()

    return if (response.isSuccessful) {
        val resp = gson.fromJson(
            result,
            com.zalsabex.video.VideoHostsResponse::class.java
        )
        // The stored hosts are replaced only when the reply has a non-null, non-empty list. An
        // empty list keeps both the previous servers and the previous hostVersion.
        if (resp != null && resp.hosts != null) {
            val list = resp.hosts
            if (list?.isNotEmpty() ?: false) {
                updateServers(list, resp.hostVersion)
            }
        }
        resp
    } else {
        Logger.log(result)
        null
    }
}

/**
 * GET community/myids; the body is read once, then parsed on success or logged on failure.
 */
fun getCommunityIds(token: String):CommunityListResponse?{
    val url = buildBaseUrl()
        .addPathSegments("community")
        .addPathSegments("myids")
        .addQueryParameter("token", token)

    val request = Request.Builder()
        .url(url.build())
        .build()

    val response = httpClient.newCall(request).execute()
    val result = response.body()!!.string()
    return if (response.isSuccessful) {
        gson.fromJson(result, CommunityListResponse::class.java)
    } else {
        Logger.log(result)
        null
    }
}

/**
 * GET community/videos; offset is passed as given, and the community id and pivot text travel as
 * query parameters.
 */
fun listCommunityVideos(
    token: String,
    communityId: Int,
    offset:String,
    pivotMsg: String
): CommunityVideosResponse? {
    val url = buildBaseUrl()
        .addPathSegments("community")
        .addPathSegments("videos")
        .addQueryParameter("token", token)
        .addQueryParameter("", communityId.toString())
        .addQueryParameter("offset", offset)
        .addQueryParameter("", pivotMsg)
        .build()


    val request = Request.Builder()
        .url(url)
        .build()

    val response = httpClient.newCall(request).execute()
    val result = response.body()!!.string()

    return if (response.isSuccessful) {
        gson.fromJson(result, CommunityVideosResponse::class.java)
    } else {
        Logger.log(result)
        null
    }
}

// get extra info of a video
fun fetchExtraInfo(token: String, vid: String): ExtraInfoResponse? {
    // GET video/extrainfo; the result is parsed into ExtraInfoResponse on success, otherwise the
    // body is logged and null returned.
    val url = buildBaseUrl()
        .addPathSegments("video")
        .addPathSegments("extrainfo")
        .addQueryParameter("token", token)
        .addQueryParameter("", vid)
        .build()
    val request = Request.Builder()
        .url(url)
        .build()
    val response = httpClient.newCall(request).execute()
    var result = response.body()!!.string()
    return if (response.isSuccessful) {
        gson.fromJson(result,ExtraInfoResponse::class.java)
    }else{
        Logger.log(result)
        null
    }
}

/**
 * Returns the coverUrl of the first entry whose region matches exactly. If none matches, it uses
 * the entry with an empty region, and first() throws NoSuchElementException when that entry is
 * also absent, for example before fetchVideoInfos has stored any hosts.
 */
fun getRegionHost(region: String): String {
    var ret = serverList.filter { region == it.region }.firstOrNull()
    if (ret == null) {
        ret = serverList.filter { "" == it.region }.first()
    }
    return ret.coverUrl
}

/**
 * Same lookup and fallback as getRegionHost, but returns the entry's videoUrl.
 */
fun getRegionLabel(region: String): String {
    var ret = serverList.filter { region == it.region }.firstOrNull()
    if (ret == null) {
        ret = serverList.filter { "" == it.region }.first()
    }
    return ret.videoUrl
}

/**
 * The report arguments go in the query string; the POST carries a one-byte body with no media
 * type. A non-2xx status returns null without logging.
 */
fun reportVideo(token: String, vid: String, featureType:Int, reason:String): com.zalsabex.video.BaseResponse? {
    val url = buildBaseUrl().addPathSegments("video")
        .addPathSegments("report")
        .addQueryParameter("token", token)
        .addQueryParameter("", vid)
        .addQueryParameter("type", featureType.toString())
        .addQueryParameter("reason", reason)
        .build()
    val body = RequestBody.create(null,ByteArray(1))
    val request = Request.Builder().url(url).post(body).build()
    val response = httpClient.newCall(request).execute()
    return if(response.isSuccessful){
        gson.fromJson(response.body()!!.string(),com.zalsabex.video.BaseResponse::class.java)
    }else{
        null
    }
}

/**
 * Posts to comment/report with the ids and type in the query string and the same one-byte body as
 * reportVideo; unlike that function, failures are logged.
 */
fun reportComment(token: String, vid: String, id: Int, type: Int, reason: String, flags: Int): com.zalsabex.video.BaseResponse? {
    val url = buildBaseUrl().addPathSegments("comment")
        .addPathSegments("report")
        .addQueryParameter("type", type.toString())
        .addQueryParameter("", vid)
        .addQueryParameter("", id.toString())
        .addQueryParameter("token", token)
        .addQueryParameter("reason", "")
        .build()

    val body = RequestBody.create(null,ByteArray(1))
    val request = Request.Builder().url(url).post(body).build()
    val response = httpClient.newCall(request).execute()
    return if(response.isSuccessful){
        gson.fromJson(response.body()!!.string(),BaseResponse::class.java)
    }else{
        Logger.log(response.body()!!.string())
        null
    }
}

/**
 * Sends one view record per call as {"vids":[{…,"duration":watchTime,"source":source}]}; watchTime
 * goes into duration without any unit conversion.
 */
fun recordView(token:String,videoId:String,watchTime:Long,source:String):BaseResponse?{
    val url = buildBaseUrl().addEncodedPathSegments("video/view")
        .addQueryParameter("token", token)
        .build()
    val views = JSONObject().put("",videoId)
        .put("duration",watchTime)
        .put("source", source)
    val bodyPayload = JSONObject().put("vids",JSONArray().put(views))
    val requestBody = RequestBody.create(jsonMediaType,bodyPayload.toString())

    val request = Request.Builder()
        .url(url)
        .post(requestBody)
        .build()

    val response = httpClient.newCall(request).execute()
    return if (response.isSuccessful) {
        gson.fromJson(response.body()!!.string(),com.zalsabex.video.BaseResponse::class.java)
    } else {
        Logger.log(response.body()!!.string())
        null
    }
}

/**
 * In debug the builder targets testHost on port 8100, the same address as
 * buildBaseUrl(useNotificationPort = true); otherwise it uses the normal regional base URL.
 */
fun fetchActivity(token:String,requestId:String):com.zalsabex.video.ActivityResponse?{
    var builder:HttpUrl.Builder
    if(debugMode){
        builder = HttpUrl.Builder().host(testHost).scheme("http").port(8100)
    }else{
        builder = buildBaseUrl()
    }


    val url = builder
        .addEncodedPathSegments("activity/get")
        .addQueryParameter("token", token)

    // request_id is added only when it has non-whitespace text.
    if(!requestId.isBlank()){
        url.addQueryParameter("request_id", requestId)
    }
    val request = Request.Builder().url(url.build()).get()
        .build()
    val response = httpClient.newCall(request).execute()
    // The raw body is always logged at debug level; a non-2xx status returns null with no error
    // log.
    val result = response.body()!!.string()
    Logger.debug("noti $result")
    return if(response.isSuccessful){
        gson.fromJson(result, ActivityResponse::class.java)
    }else{
        null
    }
}

/**
 * GET user/info for one uid; the uid is logged before the call and the body on failure.
 */
fun getUserInfo(token: String, uid: Int): com.zalsabex.video.UserInfoResponse? {
    val url = buildBaseUrl().addPathSegments("user")
        .addPathSegments("info")
        .addQueryParameter("token", token)
        .addQueryParameter("uid", uid.toString())
        .build()
    val request = Request.Builder().url(url).build()
    Logger.log("getUserInfo %s", uid)
    val response = httpClient.newCall(request).execute()
            val result = response.body()!!.string()
    return if(response.isSuccessful){
        gson.fromJson(result,com.zalsabex.video.UserInfoResponse::class.java)
    }else{
        Logger.log(result)
        null
    }
}

/**
 * The Boolean is sent as "1" for private and "0" for public in the query string of an empty-body
 * POST.
 */
fun setPrivacy(token: String, isPrivate:Boolean): com.zalsabex.video.PrivacyResponse? {
    val url = buildBaseUrl().addPathSegments("user")
        .addPathSegments("set")
        .addQueryParameter("token", token)
        .addQueryParameter("private",if(isPrivate) "1" else "0")
        .build()
    val request = Request.Builder().url(url).post(FormBody.Builder().build()).build()
    val response = httpClient.newCall(request).execute()
    var result = response.body()!!.string()
    return if(response.isSuccessful){
        gson.fromJson(result,com.zalsabex.video.PrivacyResponse::class.java)
    }else{
        Logger.log(result)
        null
    }
}

fun listUserVideos(token:String,uid:Int,cursor:String,min:String,max:String,count:String):com.zalsabex.video.VideoFeedResponse?{
    // Builds the same quoted list of cached video ids as listFollowingVideos and sends it as
    // localvid.
    val localvids = VideoModels.listCachedVideos()
        .joinToString(
            separator = "",
            prefix = "",
            postfix = "",
            limit = -1,
            truncated = "",
            transform = { "\"$it\"" })
    val url = buildBaseUrl().addPathSegments("follow")
        .addPathSegments("uservideos")
        .addQueryParameter("token", token)
        .addQueryParameter("uid", uid.toString())
        .addQueryParameter("cursor", cursor)
        .addQueryParameter("min", min)
        .addQueryParameter("max", max)
        .addQueryParameter("count", count)
        .addQueryParameter("localvid", "["+localvids+"]")
        .build()

    val request = Request.Builder()
        .url(url)
        .build()

    val response = httpClient.newCall(request).execute()
    val result = response.body()!!.string()
    return if (response.isSuccessful) {
        gson.fromJson(result, com.zalsabex.video.VideoFeedResponse::class.java)
    } else {
        Logger.log(result)
        null
    }
}

/**
 * Works in two steps. It first asks the upload host (or testHost on port 18101 in debug) for a
 * JSON reply, then downloads the address found in its url field into outputFile in 4096-byte
 * chunks. It returns false only when the first request fails.
 */
fun downloadWatermarkedVideo(videoId:String, region:String, author:String, outputFile:File): Boolean{
    var urlBuilder:HttpUrl.Builder
    if(debugMode){
        urlBuilder = HttpUrl.Builder().host(testHost).scheme("http").port(18101)
    }else{
        urlBuilder = buildUploadUrl()
    }

    val url = urlBuilder.addEncodedPathSegments("watermark/url/").addQueryParameter("", videoId).addQueryParameter("region", region).addQueryParameter("author", author).build()
    val request = Request.Builder().url(url).build()
    val response = httpClient.newCall(request).execute()

    if(response.isSuccessful) {
        val json = JSONObject(response.body()!!.string())
        // getString throws JSONException if the reply has no url field, so a malformed success
        // reply surfaces as an exception instead of false.
        val realvidurl = json.getString("url")
        Logger.debug("share the video download URL %s", json.toString())
        val request = Request.Builder().url(realvidurl).build()
        val response = httpClient.newCall(request).execute()
        // Reading stops when read() returns -1; each write copies only the count bytes filled by
        // the last read.
        val inputStream =  response.body()!!.byteStream()
        val bufferedInputStream = BufferedInputStream(inputStream)
        val out = FileOutputStream(outputFile)
        val data = ByteArray(4096)
        var count = bufferedInputStream.read(data)
        while (count != -1) {
            out.write(data, 0, count)
            count = bufferedInputStream.read(data)
        }
        out.flush()
        out.close()
        bufferedInputStream.close()
        return true
    } else {
        Logger.debug("share the video failure %d %s", response.code(), response.body()!!.string())
        return false
    }

}

/**
 * POSTs video/delete with an empty form body; the body is parsed on success or logged on failure.
 */
fun deleteVideo(token: String, vid: String): com.zalsabex.video.BaseResponse? {
    val url = buildBaseUrl().addPathSegments("video")
        .addPathSegments("delete")
        .addQueryParameter("token", token)
        .addQueryParameter("", vid)
        .build()
    val requestParam = FormBody.Builder().build()
    val request = Request.Builder().url(url)
        .post(requestParam)
        .build()
    val response = httpClient.newCall(request).execute()
    var result = response.body()!!.string()
    return if (response.isSuccessful){
        gson.fromJson(result,com.zalsabex.video.BaseResponse::class.java)
    }else{
        Logger.log(result)
        null
    }
}

/**
 * Same empty-body POST shape as deleteVideo, on video/notinterested.
 */
fun markNotInterested(token: String, vid: String): com.zalsabex.video.BaseResponse? {
    val url = buildBaseUrl().addPathSegments("video")
        .addPathSegments("notinterested")
        .addQueryParameter("token", token)
        .addQueryParameter("", vid)
        .addQueryParameter("reason", "")
        .build()
    val requestParam = FormBody.Builder().build()
    val request = Request.Builder().url(url)
        .post(requestParam)
        .build()
    val response = httpClient.newCall(request).execute()
    var result = response.body()!!.string()
    return if (response.isSuccessful){
        gson.fromJson(result,com.zalsabex.video.BaseResponse::class.java)
    }else{
        Logger.log(result)
        null
    }
}

/**
 * The caller builds the whole upload body; only the URL comes from here, on the upload host from
 * buildUploadUrl.
 */
fun uploadVideo(requestBody: RequestBody): com.zalsabex.video.StatusResult? {
    val builder = buildUploadUrl()
    builder.addPathSegments("upload")

    val request = Request.Builder().url(builder.build())
        .post(requestBody)
        .build()
    val response = httpClient.newCall(request).execute()
    return if (response.isSuccessful) {
        // Parsing from charStream hands the body to Gson as a stream instead of reading it into
        // one String first.
        gson.fromJson(response.body()!!.charStream(), com.zalsabex.video.StatusResult::class.java)
    } else {
        Logger.log(response.body()!!.string())
        return null
    }
}

fun fetchDoodleStickerConfig(): com.zalsabex.video.StickerPack? {
    MyInfoManager.getInstance()
    // The country code is upper-cased with Locale.ENGLISH so that locale-specific case rules
    // cannot change the match.
    val regionPrefix = when (MyInfoManager.getCountryCode().toUpperCase(Locale.ENGLISH)) {
        "ID" -> ""
        "MY" -> ""
        "TH" -> ""
        "TW" -> ""
        else -> ""
    }
    // Outside debug the file comes from cdnHost over https on port 443; in debug it comes from the
    // test base URL. The file name embeds the lower-cased prefix.
    val url = (if (debugMode) buildBaseUrl() else HttpUrl.Builder().host(cdnHost).scheme("https").port(443))
        .addEncodedPathSegments("client/doodle/doodle_sticker_v1_${regionPrefix.toLowerCase(Locale.ENGLISH)}.json")
        .build()

    Logger.info("doodle sticker config from ${url}")

    val request = Request.Builder().url(url).build()
    val response = httpClient.newCall(request).execute()

    return if (response.isSuccessful) {
        gson.fromJson(response.body()!!.charStream(), com.zalsabex.video.StickerPack::class.java)
    } else {
        Logger.log(response.body()!!.string())
        return null
    }
}

/**
 * Same host choice and prefix logic as fetchDoodleStickerConfig, but loads the background music
 * catalog.
 */
fun fetchBgMusicConfig(): com.zalsabex.video.MusicCatalog? {
    MyInfoManager.getInstance()
    val regionPrefix = when (MyInfoManager.getCountryCode().toUpperCase(Locale.ENGLISH)) {
        "ID" -> ""
        "MY" -> ""
        "TH" -> ""
        "TW" -> ""
        else -> ""
    }
    val builder = (if (debugMode) buildBaseUrl() else HttpUrl.Builder().host(cdnHost).scheme("https").port(443))
        .addEncodedPathSegments("client/music/bg_music_${regionPrefix.toLowerCase(Locale.ENGLISH)}.json")

    val request = Request.Builder().url(builder.build()).build()
    val response = httpClient.newCall(request).execute()

    return if (response.isSuccessful) {
        gson.fromJson(
            response.body()!!.charStream(),
            com.zalsabex.video.MusicCatalog::class.java
        )
    } else {
        Logger.log(response.body()!!.string())
        return null
    }
}

// Accept a callback for progress
fun downloadFile(url: String, file: File, progressHandler: (Int) -> Unit): Boolean {

    val request = Request.Builder().url(url).build()
    // use closes the response however the block exits, including the early returns.
    httpClient.newCall(request).execute().use { response ->
        if (response.isSuccessful) {

            val inputStream = response.body()!!.byteStream()
            // use also closes the output file when the copy ends or throws.
            FileOutputStream(file).use { outputStream ->

                val bodyLength = response.body()!!.contentLength();
                val total = bodyLength
                val buffered = ByteArray(8 * 1024)
                var inSize = inputStream.read(buffered)
                var written = 0
                while (inSize != -1) {
                    outputStream.write(buffered, 0, inSize)
                    written += inSize
                    // The 100L makes the product a Long, so Int overflow is avoided for large
                    // files: 30,000,000 bytes × 100 would exceed Int.MAX_VALUE. For example, 8,192
                    // bytes written of 32,768 reports 25.
                    val prg: Int = (written * 100L / total).toInt()
                    progressHandler(prg)

                    inSize = inputStream.read(buffered)
                }
            }
            // A final 100 is always reported after the copy loop, even when the last computed
            // value was lower.
            progressHandler(100)
            return true
        } else {
            Logger.log(response.body()!!.string())
            return false
        }
    }
}

fun searchHashTags(hint: String, token: String, count: Int): com.zalsabex.video.HintListResponse? {
    // useTestPort only matters in debug, where it selects port 19081; in production the normal
    // regional host is used.
    val url = buildBaseUrl(
        useTestPort =true
    ).addEncodedPathSegments("hint/prefix/").addPathSegments(hint)
        .addQueryParameter("token", token)
        .addQueryParameter("count", "20")
        .build()

    val request = Request.Builder()
        .url(url)
        .build()
    val response = httpClient.newCall(request).execute()

    return if (response.isSuccessful) {
        gson.fromJson(response.body()!!.charStream(), com.zalsabex.video.HintListResponse::class.java)
    } else {
        Logger.log(response.body()!!.string())
        return null
    }
}

fun getTopHashTags(token: String, count: Int): com.zalsabex.video.HintListResponse? {
    // Same debug port as searchHashTags, on hint/top.
    val url = buildBaseUrl(
        useTestPort =true
    ).addEncodedPathSegments("hint/top")
        .addQueryParameter("token", token)
        .addQueryParameter("", "10")
        .build()

    val request = Request.Builder()
        .url(url)
        .build()
    val response = httpClient.newCall(request).execute()

    return if (response.isSuccessful) {
        gson.fromJson(response.body()!!.charStream(), com.zalsabex.video.HintListResponse::class.java)
    } else {
        Logger.log(response.body()!!.string())
        return null
    }
}

fun getHashtagInfo(hashTag:String,token:String):HashtagInfo?{
    // GET hashtag/info; the reply is parsed directly into HashtagInfo with no wrapper type.
    val url = buildBaseUrl().addEncodedPathSegments("hashtag/info")
        .addQueryParameter("token", token)
        .addQueryParameter("hashtag", hashTag)
        .build()

    val request = Request.Builder()
        .url(url)
        .build()
    val response = httpClient.newCall(request).execute()

    return if (response.isSuccessful) {
        gson.fromJson(response.body()!!.charStream(), com.zalsabex.video.HashtagInfo::class.java)
    } else {
        Logger.log(response.body()!!.string())
        return null
    }
}

fun getHashtagEvents(region: String,token: String):EventListResponse?{
    // GET hashtag/events for one region; the body is read before the status check so it can be
    // logged on failure.
    val url = buildBaseUrl().addEncodedPathSegments("hashtag/events")
        .addQueryParameter("token", token)
        .addQueryParameter("region", region)
        .build()

    val request = Request.Builder()
        .url(url)
        .build()
    val response = httpClient.newCall(request).execute()

    val result = response.body()!!.string()
    return if (response.isSuccessful) {
        gson.fromJson(result, com.zalsabex.video.EventListResponse::class.java)
    } else {
        Logger.log(result)
        return null
    }
}

/**
 * POSTs the nicknames of all given items to hashtag/infolist and returns the infos list from the
 * parsed reply. It returns null on HTTP failure or when Gson yields no object.
 */
fun getHashtagInfoList(token:String,events:ArrayList<HashTagItem>):ArrayList<HashtagInfo>?{
    val url = buildBaseUrl().addEncodedPathSegments("hashtag/infolist")
        .addQueryParameter("token", token)
        .build()
    // space-separated list of the hashtags
    val hashtags = StringBuilder().also {
        events.forEachIndexed cb@{
                iterator,hashtag->
            if(iterator > 0){
                it.append(' ')
            }
            it.append(hashtag.nickName)
        }
    }

    val payload = JSONObject().put("hashtags",hashtags)
    val requestBody = RequestBody.create(jsonMediaType,payload.toString())


    val request = Request.Builder()
        .url(url)
        .post(requestBody)
        .build()

    val response = httpClient.newCall(request).execute()

    return if (response.isSuccessful) {
        val infos=  gson.fromJson(response.body()!!.string(), com.zalsabex.video.InfoList::class.java)
        infos?.infos
    } else {
        Logger.log(response.body()!!.string())
        return null
    }
}

fun getActivitySettings(token:String):SettingsResponse?{
    // useNotificationPort only takes effect in debug, where it selects port 8100.
    val url = buildBaseUrl(useNotificationPort = true).addEncodedPathSegments("activity/setting/get")
        .addQueryParameter("token", token)
        .build()

    val request = Request.Builder().url(url).build()

    val response = httpClient.newCall(request).execute()

    return if(response.isSuccessful){
        gson.fromJson(response.body()!!.charStream(),com.zalsabex.video.SettingsResponse::class.java)
    }else{
        Logger.log(response.body()!!.string())
        null
    }
}

fun setActivitySettings(token: String,notifyVideo:Boolean,notifyComment:Boolean,notifyLike:Boolean,notifyFollow:Boolean):BaseResponse?{
    val url = buildBaseUrl(useNotificationPort = true).addEncodedPathSegments("activity/setting/set")
        .addQueryParameter("token", token)
        .build()
    // Each notification switch is sent as a JSON boolean, for example
    // {"video":true,"comment":false,"like":true,"follow":true}; the payload is logged at debug
    // level before sending.
    val payload = JSONObject().put("video",notifyVideo)
        .put("comment",notifyComment)
        .put("like",notifyLike)
        .put("follow", notifyFollow)
    Logger.debug("ghte0 $payload")
    val requestBody = RequestBody.create(jsonMediaType,payload.toString())
    val request = Request.Builder().url(url).post(requestBody).build()

    val response = httpClient.newCall(request).execute()

    return if(response.isSuccessful){
        gson.fromJson(response.body()!!.charStream(),com.zalsabex.video.BaseResponse::class.java)
    }else{
        Logger.log(response.body()!!.string())
        null
    }
}
