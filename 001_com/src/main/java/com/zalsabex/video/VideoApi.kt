package com.zalsabex.video

import com.zalsabex.video.player.HashTagItem
import com.zalsabex.video.player.VideoModels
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

private var debugMode = SignatureVerifier.nightlyMode

private var testHost = ""
private var sgHost = "videologic.beetalkmobile.com"
private var thHost = "videologic.th.beetalkmobile.com"
private var twHost = "videologic.tw.beetalkmobile.com"
private var idHost = "videologic.id.beetalkmobile.com"
private var myHost = "videologic.my.beetalkmobile.com"
var lowCount = 4
    private set
var highCount = 5
    private set
val gson = Gson()

private val videoCacheDir = File(AppContext.getApplication().getCacheDir(), "videoapis")
private val httpCache = Cache(videoCacheDir, 10 * 1024 * 1024.toLong())

private val httpClient = OkHttpClient.Builder()
    .cache(httpCache)
    .build()

private val jsonMediaType = MediaType.a("application/json; charset=utf-8")

private var hostVersion = 0
private val serverList = ArrayList<HostInfo>()

private var cdnHost = "cdn.beetalkapp.com"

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

    val videoCountry = ServerConfigManager.getInstance().country
    return when (videoCountry) {
        "ID" -> builder.scheme("https").host(idHost)
        "MY" -> builder.scheme("https").host(myHost)
        "TH" -> builder.scheme("https").host(thHost)
        "TW" -> builder.scheme("https").host(twHost)
        else -> builder.scheme("https").host(sgHost)
    }
}

private fun buildUploadUrl(): HttpUrl.Builder {
    val builder = HttpUrl.Builder()

    if (debugMode) {
        return builder.host(testHost).scheme("http").port(18080)
    }

    MyInfoManager.getInstance()
    return when (MyInfoManager.getCountryCode()) {
        "ID" -> builder.scheme("https").host("uploadvideo.id.beetalkmobile.com")
        "MY" -> builder.scheme("https").host("uploadvideo.my.beetalkmobile.com")
        "TH" -> builder.scheme("https").host("uploadvideo.th.beetalkmobile.com")
        "TW" -> builder.scheme("https").host("uploadvideo.tw.beetalkmobile.com")
        else -> builder.scheme("https").host("uploadvideo.beetalkmobile.com")
    }
}

fun addComment(
    token: String,
    vid: String,
    replyId: Int,
    mention: List<Int>,
    content: String
): com.zalsabex.video.CommentDetailResponse? {
    val eventUrl = buildBaseUrl()
        .c("comment")
        .c("add")
        .a("token", token)
        .b()

    val bodyPayload = JSONObject()
        .put("", vid)
        .put("content", content)
    if(mention.isNotEmpty()) {
        val mentions = JSONArray()
        mention.forEach { mentions.put(it) }
        bodyPayload.put("mention", mentions)
    }
    if(replyId != 0) {
        bodyPayload.put("reply", replyId)
    }

    val requestBody = RequestBody.create(jsonMediaType, bodyPayload.toString())

    val request = Request.Builder()
        .url(eventUrl)
        .a(requestBody)
        .b()

    val response = httpClient.newCall(request).a()
    return if (response.d()) {
        gson.fromJson(response.h().g(), com.zalsabex.video.CommentDetailResponse::class.java)
    } else {
        Logger.log(response.h().g())
        null
    }
}

fun deleteComment(token: String, vid: String, commentId: Int): com.zalsabex.video.BaseResponse? {
    val url = buildBaseUrl()
        .d("comment/delete")
        .a("token", token)
        .a("", vid)
        .a("", commentId.toString())
        .b()

    val request = Request.Builder()
        .url(url)
        .a(FormBody.Builder().build())
        .b()

    val response = httpClient.newCall(request).a()
    return if (response.d()) {
        gson.fromJson(response.h().g(), com.zalsabex.video.BaseResponse::class.java)
    } else {
        Logger.log(response.h().g())
        null
    }
}

fun likeVideo(token: String, vid: String, countryCode:Int): com.zalsabex.video.BaseResponse? {
    val url = buildBaseUrl()
        .c("video")
        .c("like")
        .a("token", token)
        .a("", vid)
        .a("type", countryCode.toString())
        .b()

    val request = Request.Builder()
        .url(url)
        .a(FormBody.Builder().build())
        .b()

    val response = httpClient.newCall(request).a()
    return if (response.d()) {
        gson.fromJson(response.h().g(), com.zalsabex.video.BaseResponse::class.java)
    } else {
        Logger.log(response.h().g())
        null
    }
}

fun unlikeVideo(token: String, vid: String): com.zalsabex.video.BaseResponse? {
    val url = buildBaseUrl()
        .c("video")
        .c("unlike")
        .a("token", token)
        .a("", vid)
        .b()

    val request = Request.Builder()
        .url(url)
        .a(FormBody.Builder().build())
        .b()

    val response = httpClient.newCall(request).a()
    return if (response.d()) {
        gson.fromJson(response.h().g(), com.zalsabex.video.BaseResponse::class.java)
    } else {
        Logger.log(response.h().g())
        null
    }
}

fun listComments(
    token: String,
    vid: String,
    cursor: String,
    count: Int
): com.zalsabex.video.CommentListResponse? {

    val builder = buildBaseUrl()
        .c("comment")
        .c("list")
        .a("token", token)
        .a("", vid)
        .a("count", count.toString())
        .a("content", "1")

    if(cursor.isNotEmpty()) {
        builder.a("cursor", cursor)
    }

    val url = builder.b()

    val request = Request.Builder()
        .url(url)
        .b()

    val response = httpClient.newCall(request).a()
    return if (response.d()) {
        gson.fromJson(response.h().g(), com.zalsabex.video.CommentListResponse::class.java)
    } else {
        Logger.log(response.h().g())
        null
    }
}

fun followUser(token: String, uid: String): com.zalsabex.video.BaseResponse? {
    val url = buildBaseUrl()
        .c("follow")
        .c("follow")
        .a("token", token)
        .a("uid", uid)
        .b()
    val requestParam = FormBody.Builder().build()

    val request = Request.Builder()
        .url(url)
        .a(requestParam)
        .b()
    val response =
        httpClient.newCall(request).a()
    var result = response.h().g()
    return if (response.d()) {
        gson.fromJson(result, com.zalsabex.video.BaseResponse::class.java)
    } else {
        Logger.log(result)
        null
    }
}

fun unfollowUser(token: String, uid: String): com.zalsabex.video.BaseResponse? {
    val url = buildBaseUrl()
        .d("follow/unfollow")
        .a("token", token)
        .a("uid", uid)
        .b()
    val requestParam = FormBody.Builder().build()

    val request = Request.Builder()
        .url(url)
        .a(requestParam)
        .b()
    val response = httpClient.newCall(request).a()
    return if (response.d()) {
        gson.fromJson(response.h().g(), com.zalsabex.video.BaseResponse::class.java)
    } else {
        Logger.log(response.h().g())
        null
    }
}

fun listFollowing(
    token: String,
    uid: Int,
    cursor: String,
    pageNumber: Int,
    pageSize: Int
): com.zalsabex.video.FollowListResponse? {


    val url = buildBaseUrl().d("follow/followinglist")
        .a("token", token)
        .a("uid", uid.toString())
        .a("count", "8")
    if (!cursor.isNullOrBlank()) {
        url.a("cursor", cursor)
    }

    val requestBuilder = Request.Builder().url(url.b())
    val response =
        httpClient.newCall(requestBuilder.b()).a()
    return if (response.d()) {
        gson.fromJson(response.h().g(), com.zalsabex.video.FollowListResponse::class.java)
    } else {
        Logger.log(response.h().g())
        null
    }


}

fun listFollowed(
    token: String,
    uid: Int,
    cursor: String,
    pageNumber: Int,
    pageSize: Int
): com.zalsabex.video.FollowListResponse? {


    val url = buildBaseUrl().d("follow/followedlist")
        .a("token", token)
        .a("uid", uid.toString())
        .a("count", "8")
    if (!cursor.isNullOrBlank()) {
        url.a("cursor", cursor)
    }

    val requestBuilder = Request.Builder().url(url.b())
    val response =
        httpClient.newCall(requestBuilder.b()).a()
    return if (response.d()) {
        gson.fromJson(response.h().g(), com.zalsabex.video.FollowListResponse::class.java)
    } else {
        Logger.log(response.h().g())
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
    val localvids = VideoModels.listCachedVideos()
        .joinToString(
            separator = "",
            prefix = "",
            postfix = "",
            limit = -1,
            truncated = "",
            transform = { "\"$it\"" })

    val url = buildBaseUrl()
        .d("follow/followingvideos")
        .a("token", token)
        .a("cursor", cursor)
        .a("min", min)
        .a("max", max)
        .a("count", count)
        .a("localvid", "[" + localvids + "]")
        .b()

    val request = Request.Builder()
        .url(url)
        .b()

    val response = httpClient.newCall(request).a()
    return if (response.d()) {
        gson.fromJson(response.h().g(), com.zalsabex.video.VideoFeedResponse::class.java)
    } else {
        Logger.log(response.h().g())
        null
    }
}

fun listHashtagVideos(token: String,cursor: String,hashTag: String,count: String):VideoPageResponse?{

    val url = buildBaseUrl()
        .d("hashtag/videos")
        .a("token", token)
        .a("cursor", cursor)
        .a("count", count)
        .a("hashtag",hashTag)
        .b()

    val request = Request.Builder()
        .url(url)
        .b()

    val response = httpClient.newCall(request).a()
    val result = response.h().g()
    Logger.debug("hashtagvideos $result")
    return if (response.d()) {
        gson.fromJson(result, VideoPageResponse::class.java)
    } else {
        Logger.log(result)
        null
    }

}

fun listRecommendedFollowing(
    token: String,
    region: String,
    count: String
): com.zalsabex.video.RecommendResponse? {

    val url = buildBaseUrl()
        .d("follow/followingrecommend")
        .a("token", token)
        .a("region", region)
        .a("count", count)
        .b()

    val request = Request.Builder()
        .url(url)
        .b()

    val response = httpClient.newCall(request).a()
    val result = response.h().g()
    return if (response.d()) {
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
    val url = buildBaseUrl()
        .d("explore/videos")
        .a("token", token)
        .a("cursor", cursor)
        .a("count", count)
        .b()

    val request = Request.Builder()
        .url(url)
        .b()

    val response = httpClient.newCall(request).a()
    val result = response.h().g()
    return if (response.d()) {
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

fun fetchVideoInfos(token: String, vids: List<String>?): com.zalsabex.video.VideoHostsResponse? {
    val substring = vids?.joinToString(separator = "")
    val url = buildBaseUrl()
        .d("video/infos")
        .a("token", token)
        .a("vids", "[" + substring + "]")
        .a("hostver", "$hostVersion")
        .b()
    val request = Request.Builder()
        .a("Cache-Control", "max-stale=60")
        .url(url)
        .b()
    val response = httpClient.newCall(request).a()
    var result = response.h().g()

    return if (response.d()) {
        val resp = gson.fromJson(
            result,
            com.zalsabex.video.VideoHostsResponse::class.java
        )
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

fun getCommunityIds(token: String):CommunityListResponse?{
    val url = buildBaseUrl()
        .c("community")
        .c("myids")
        .a("token", token)

    val request = Request.Builder()
        .url(url.b())
        .b()

    val response = httpClient.newCall(request).a()
    val result = response.h().g()
    return if (response.d()) {
        gson.fromJson(result, CommunityListResponse::class.java)
    } else {
        Logger.log(result)
        null
    }
}

fun listCommunityVideos(
    token: String,
    communityId: Int,
    offset:String,
    pivotMsg: String
): CommunityVideosResponse? {
    val url = buildBaseUrl()
        .c("community")
        .c("videos")
        .a("token", token)
        .a("", communityId.toString())
        .a("offset",offset)
        .a("",pivotMsg)
        .b()


    val request = Request.Builder()
        .url(url)
        .b()

    val response = httpClient.newCall(request).a()
    val result = response.h().g()

    return if (response.d()) {
        gson.fromJson(result, CommunityVideosResponse::class.java)
    } else {
        Logger.log(result)
        null
    }
}

// get extra info of a video
fun fetchExtraInfo(token: String, vid: String): ExtraInfoResponse? {
    val url = buildBaseUrl()
        .c("video")
        .c("extrainfo")
        .a("token",token)
        .a("",vid)
        .b()
    val request = Request.Builder()
        .url(url)
        .b()
    val response = httpClient.newCall(request).a()
    var result = response.h().g()
    return if (response.d()) {
        gson.fromJson(result,ExtraInfoResponse::class.java)
    }else{
        Logger.log(result)
        null
    }
}

fun getRegionHost(region: String): String {
    var ret = serverList.filter { region == it.region }.firstOrNull()
    if (ret == null) {
        ret = serverList.filter { "" == it.region }.first()
    }
    return ret.coverUrl
}

fun getRegionLabel(region: String): String {
    var ret = serverList.filter { region == it.region }.firstOrNull()
    if (ret == null) {
        ret = serverList.filter { "" == it.region }.first()
    }
    return ret.videoUrl
}

fun reportVideo(token: String, vid: String, featureType:Int, reason:String): com.zalsabex.video.BaseResponse? {
    val url = buildBaseUrl().c("video")
        .c("report")
        .a("token",token)
        .a("",vid)
        .a("type",featureType.toString())
        .a("reason",reason)
        .b()
    val body = RequestBody.create(null,ByteArray(1))
    val request = Request.Builder().url(url).a(body).b()
    val response = httpClient.newCall(request).a()
    return if(response.d()){
        gson.fromJson(response.h().g(),com.zalsabex.video.BaseResponse::class.java)
    }else{
        null
    }
}

fun reportComment(token: String, vid: String, id: Int, type: Int, reason: String, flags: Int): com.zalsabex.video.BaseResponse? {
    val url = buildBaseUrl().c("comment")
        .c("report")
        .a("type",type.toString())
        .a("",vid)
        .a("",id.toString())
        .a("token",token)
        .a("reason","")
        .b()

    val body = RequestBody.create(null,ByteArray(1))
    val request = Request.Builder().url(url).a(body).b()
    val response = httpClient.newCall(request).a()
    return if(response.d()){
        gson.fromJson(response.h().g(),BaseResponse::class.java)
    }else{
        Logger.log(response.h().g())
        null
    }
}

fun recordView(token:String,videoId:String,watchTime:Long,source:String):BaseResponse?{
    val url = buildBaseUrl().d("video/view")
        .a("token", token)
        .b()
    val views = JSONObject().put("",videoId)
        .put("duration",watchTime)
        .put("source", source)
    val bodyPayload = JSONObject().put("vids",JSONArray().put(views))
    val requestBody = RequestBody.create(jsonMediaType,bodyPayload.toString())

    val request = Request.Builder()
        .url(url)
        .a(requestBody)
        .b()

    val response = httpClient.newCall(request).a()
    return if (response.d()) {
        gson.fromJson(response.h().g(),com.zalsabex.video.BaseResponse::class.java)
    } else {
        Logger.log(response.h().g())
        null
    }
}

fun fetchActivity(token:String,requestId:String):com.zalsabex.video.ActivityResponse?{
    var builder:HttpUrl.Builder?
    if(debugMode){
        builder = HttpUrl.Builder().host(testHost).scheme("http").port(8100)
    }else{
        builder = buildBaseUrl()
    }


    val url = builder
        .d("activity/get")
        .a("token",token)

    if(!requestId.isBlank()){
        url.a("request_id",requestId)
    }
    val request = Request.Builder().url(url.b()).a()
        .b()
    val response = httpClient.newCall(request).a()
    val result = response.h().g()
    Logger.debug("noti $result")
    return if(response.d()){
        gson.fromJson(result, ActivityResponse::class.java)
    }else{
        null
    }
}

fun getUserInfo(token: String, uid: Int): com.zalsabex.video.UserInfoResponse? {
    val url = buildBaseUrl().c("user")
        .c("info")
        .a("token",token)
        .a("uid",uid.toString())
        .b()
    val request = Request.Builder().url(url).b()
    Logger.log("getUserInfo %s", uid)
    val response = httpClient.newCall(request).a()
            val result = response.h().g()
    return if(response.d()){
        gson.fromJson(result,com.zalsabex.video.UserInfoResponse::class.java)
    }else{
        Logger.log(result)
        null
    }
}

fun setPrivacy(token: String, isPrivate:Boolean): com.zalsabex.video.PrivacyResponse? {
    val url = buildBaseUrl().c("user")
        .c("set")
        .a("token",token)
        .a("private",if(isPrivate) "1" else "0")
        .b()
    val request = Request.Builder().url(url).a(FormBody.Builder().build()).b()
    val response = httpClient.newCall(request).a()
    var result = response.h().g()
    return if(response.d()){
        gson.fromJson(result,com.zalsabex.video.PrivacyResponse::class.java)
    }else{
        Logger.log(result)
        null
    }
}

fun listUserVideos(token:String,uid:Int,cursor:String,min:String,max:String,count:String):com.zalsabex.video.VideoFeedResponse?{
    val localvids = VideoModels.listCachedVideos()
        .joinToString(
            separator = "",
            prefix = "",
            postfix = "",
            limit = -1,
            truncated = "",
            transform = { "\"$it\"" })
    val url = buildBaseUrl().c("follow")
        .c("uservideos")
        .a("token",token)
        .a("uid",uid.toString())
        .a("cursor",cursor)
        .a("min",min)
        .a("max",max)
        .a("count",count)
        .a("localvid","["+localvids+"]")
        .b()

    val request = Request.Builder()
        .url(url)
        .b()

    val response = httpClient.newCall(request).a()
    val result = response.h().g()
    return if (response.d()) {
        gson.fromJson(result, com.zalsabex.video.VideoFeedResponse::class.java)
    } else {
        Logger.log(result)
        null
    }
}

fun downloadWatermarkedVideo(videoId:String, region:String, author:String, outputFile:File): Boolean{
    var urlBuilder:HttpUrl.Builder
    if(debugMode){
        urlBuilder = HttpUrl.Builder().host(testHost).scheme("http").port(18101)
    }else{
        urlBuilder = buildUploadUrl()
    }

    val url = urlBuilder.d("watermark/url/").a("",videoId).a("region",region).a("author",author).b()
    val request = Request.Builder().url(url).b()
    val response = httpClient.newCall(request).a()

    if(response.d()) {
        val json = JSONObject(response.h().g())
        val realvidurl = json.getString("url")
        Logger.debug("share the video download URL %s", json.toString())
        val request = Request.Builder().a(realvidurl).b()
        val response = httpClient.newCall(request).a()
        val inputStream =  response.h().d()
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
        Logger.debug("share the video failure %d %s", response.c(), response.h().g())
        return false
    }

}

fun deleteVideo(token: String, vid: String): com.zalsabex.video.BaseResponse? {
    val url = buildBaseUrl().c("video")
        .c("delete")
        .a("token",token)
        .a("",vid)
        .b()
    val requestParam = FormBody.Builder().build()
    val request = Request.Builder().url(url)
        .a(requestParam)
        .b()
    val response = httpClient.newCall(request).a()
    var result = response.h().g()
    return if (response.d()){
        gson.fromJson(result,com.zalsabex.video.BaseResponse::class.java)
    }else{
        Logger.log(result)
        null
    }
}

fun markNotInterested(token: String, vid: String): com.zalsabex.video.BaseResponse? {
    val url = buildBaseUrl().c("video")
        .c("notinterested")
        .a("token",token)
        .a("",vid)
        .a("reason","")
        .b()
    val requestParam = FormBody.Builder().build()
    val request = Request.Builder().url(url)
        .a(requestParam)
        .b()
    val response = httpClient.newCall(request).a()
    var result = response.h().g()
    return if (response.d()){
        gson.fromJson(result,com.zalsabex.video.BaseResponse::class.java)
    }else{
        Logger.log(result)
        null
    }
}

fun uploadVideo(requestBody: RequestBody): com.zalsabex.video.StatusResult? {
    val builder = buildUploadUrl()
    builder.c("upload")

    val request = Request.Builder().url(builder.b())
        .a(requestBody)
        .b()
    val response = httpClient.newCall(request).a()
    return if (response.d()) {
        gson.fromJson(response.h().f(), com.zalsabex.video.StatusResult::class.java)
    } else {
        Logger.log(response.h().g())
        return null
    }
}

fun fetchDoodleStickerConfig(): com.zalsabex.video.StickerPack? {
    MyInfoManager.getInstance()
    val regionPrefix = when (MyInfoManager.getCountryCode().toUpperCase(Locale.ENGLISH)) {
        "ID" -> ""
        "MY" -> ""
        "TH" -> ""
        "TW" -> ""
        else -> ""
    }
    val url = HttpUrl.Builder().host(cdnHost).scheme("https").port(443)
        .d("client/doodle/doodle_sticker_v1_${regionPrefix.lowercase(Locale.ENGLISH)}.json")
        .b()

    Logger.info("doodle sticker config from ${url}")

    val request = Request.Builder().url(url).b()
    val response = httpClient.newCall(request).a()

    return if (response.d()) {
        gson.fromJson(response.h().f(), com.zalsabex.video.StickerPack::class.java)
    } else {
        Logger.log(response.h().g())
        return null
    }
}

fun fetchBgMusicConfig(): com.zalsabex.video.MusicCatalog? {
    MyInfoManager.getInstance()
    val regionPrefix = when (MyInfoManager.getCountryCode().uppercase(Locale.ENGLISH)) {
        "ID" -> ""
        "MY" -> ""
        "TH" -> ""
        "TW" -> ""
        else -> ""
    }
    val builder = HttpUrl.Builder().host(cdnHost).scheme("https").port(443)
        .d("client/music/bg_music_${regionPrefix.lowercase(Locale.ENGLISH)}.json")

    val request = Request.Builder().url(builder.b()).b()
    val response = httpClient.newCall(request).a()

    return if (response.d()) {
        gson.fromJson(
            response.h().f(),
            com.zalsabex.video.MusicCatalog::class.java
        )
    } else {
        Logger.log(response.h().g())
        return null
    }
}

// Accept a callback for progress
fun downloadFile(url: String, file: File, progressHandler: (Int) -> Unit): Boolean {

    val request = Request.Builder().a(url).b()
    val response = httpClient.newCall(request).a()
    if (response.d()) {

        val inputStream = response.h().d()
        val outputStream = FileOutputStream(file)

        val bodyLength = response.h().b();
        val total = bodyLength
        val buffered = ByteArray(8 * 1024)
        var inSize = inputStream.read(buffered)
        var written = 0
        while (inSize != -1) {
            outputStream.write(buffered, 0, inSize)
            written += inSize
            val prg: Int = (written * 100L / total).toInt()
            progressHandler(prg)

            inSize = inputStream.read(buffered)
        }
        progressHandler(100)
        return true
    } else {
        Logger.log(response.h().g())
        return false
    }
}

fun searchHints(hint: String, token: String, count: Int): com.zalsabex.video.HintListResponse? {
    val url = buildBaseUrl(
        useTestPort =true
    ).d("hint/prefix/").c(hint)
        .a("token", token)
        .a("count","20")
        .b()

    val request = Request.Builder()
        .url(url)
        .b()
    val response = httpClient.newCall(request).a()

    return if (response.d()) {
        gson.fromJson(response.h().f(), com.zalsabex.video.HintListResponse::class.java)
    } else {
        Logger.log(response.h().g())
        return null
    }
}

fun getTopHints(token: String, count: Int): com.zalsabex.video.HintListResponse? {
    val url = buildBaseUrl(
        useTestPort =true
    ).d("hint/top")
        .a("token", token)
        .a("","10")
        .b()

    val request = Request.Builder()
        .url(url)
        .b()
    val response = httpClient.newCall(request).a()

    return if (response.d()) {
        gson.fromJson(response.h().f(), com.zalsabex.video.HintListResponse::class.java)
    } else {
        Logger.log(response.h().g())
        return null
    }
}

fun getHashtagInfo(hashTag:String,token:String):HashtagInfo?{
    val url = buildBaseUrl().d("hashtag/info")
        .a("token",token)
        .a("hashtag",hashTag)
        .b()

    val request = Request.Builder()
        .url(url)
        .b()
    val response = httpClient.newCall(request).a()

    return if (response.d()) {
        gson.fromJson(response.h().f(), com.zalsabex.video.HashtagInfo::class.java)
    } else {
        Logger.log(response.h().g())
        return null
    }
}

fun getHashtagEvents(region: String,token: String):EventListResponse?{
    val url = buildBaseUrl().d("hashtag/events")
        .a("token",token)
        .a("region",region)
        .b()

    val request = Request.Builder()
        .url(url)
        .b()
    val response = httpClient.newCall(request).a()

    val result = response.h().g()
    return if (response.d()) {
        gson.fromJson(result, com.zalsabex.video.EventListResponse::class.java)
    } else {
        Logger.log(result)
        return null
    }
}

fun getHashtagInfoList(token:String,events:ArrayList<HashTagItem>):ArrayList<HashtagInfo>?{
    val url = buildBaseUrl().d("hashtag/infolist")
        .a("token",token)
        .b()
    // space-separated list of the hashtags
    val hashtags = StringBuilder().also {
        events.forEachIndexed cb@{
                iterator,hashtag->
            if(iterator > 0){
                it.append(' ')
            }
            it.append(hashtag.name)
        }
    }

    val payload = JSONObject().put("hashtags",hashtags)
    val requestBody = RequestBody.create(jsonMediaType,payload.toString())


    val request = Request.Builder()
        .url(url)
        .a(requestBody)
        .b()

    val response = httpClient.newCall(request).a()

    return if (response.d()) {
        val infos=  gson.fromJson(response.h().g(), com.zalsabex.video.InfoList::class.java)
        infos?.infos
    } else {
        Logger.log(response.h().g())
        return null
    }
}

fun getActivitySettings(token:String):SettingsResponse?{
    val url = buildBaseUrl(useNotificationPort = true).d("activity/setting/get")
        .a("token", token)
        .b()

    val request = Request.Builder().url(url).b()

    val response = httpClient.newCall(request).a()

    return if(response.d()){
        gson.fromJson(response.h().f(),com.zalsabex.video.SettingsResponse::class.java)
    }else{
        Logger.log(response.h().g())
        null
    }
}

fun setActivitySettings(token: String,notifyVideo:Boolean,notifyComment:Boolean,notifyLike:Boolean,notifyFollow:Boolean):BaseResponse?{
    val url = buildBaseUrl(useNotificationPort = true).d("activity/setting/set")
        .a("token", token)
        .b()
    val payload = JSONObject().put("video",notifyVideo)
        .put("comment",notifyComment)
        .put("like",notifyLike)
        .put("follow", notifyFollow)
    Logger.debug("ghte0 $payload")
    val requestBody = RequestBody.create(jsonMediaType,payload.toString())
    val request = Request.Builder().url(url).a(requestBody).b()

    val response = httpClient.newCall(request).a()

    return if(response.d()){
        gson.fromJson(response.h().f(),com.zalsabex.video.BaseResponse::class.java)
    }else{
        Logger.log(response.h().g())
        null
    }
}
