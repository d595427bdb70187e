/*
 * Starts the short video player and holds its shared cache proxy. playVideo packs the intent
 * extras that the activity reads back, and getProxy lazily builds one process-wide
 * HttpProxyCacheServer.
 */
@file:JvmName("BTShortVideoPlayerKt")

package com.zalsabex.bars.ui.player

import android.content.Context
import android.content.Intent
import com.danikula.videocache.HttpProxyCacheServer

var proxy: HttpProxyCacheServer? = null

fun playVideo(context: Context, url: String?,
        name: String? = "",
        avatarUrl: String? = "",
        videoDescription: String? = "",
        location: String? = "") {
    val intent = Intent(context, BTShortVideoPlayer::class.java)
    intent.putExtra("url", url)
    intent.putExtra("name", name)
    intent.putExtra("avatar_url", avatarUrl)
    intent.putExtra("video_description", videoDescription)
    intent.putExtra("location", location)
    context.startActivity(intent)
}

/**
 * The proxy is built on the first call and reused after that; its cache keeps at most 10 files.
 */
fun getProxy(context: Context): HttpProxyCacheServer? {
    if (proxy == null) {
        proxy = HttpProxyCacheServer.Builder(context)
            .maxCacheFilesCount(10)
            .build()
    }
    return proxy
}
