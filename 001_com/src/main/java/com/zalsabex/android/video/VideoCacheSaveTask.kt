/*
 * Merges newly received notifications with those cached on disk, writes the merged list back to
 * the same cache file and returns whether that write succeeded.
 */
package com.zalsabex.android.video

import android.app.Application
import com.zalsabex.video.gson
import com.ixtefen.android.c.FileCache
import java.util.concurrent.Callable

internal class VideoCacheSaveTask(private val viewModel: DataViewModel, private val videos: ArrayList<VideoNotification>) : Callable<Boolean> {

    override fun call(): Boolean {
        val file = FileCache.getInstance(viewModel.getApplication<Application>()).readFromCacheDir(VideoNotifications.getFileNameFormat())
        val master = ArrayList<VideoNotification>()
        // New items go first, so the 200-item clamp drops the oldest cached ones: 150 new plus 100
        // cached keeps all 150 new and the first 50 cached.
        master.addAll(videos)
        if (file != null) {
            val serialized = String(file)
            val items = gson.fromJson(serialized, VideoUpdateList::class.java)
            master.addAll(items.getUpdates())
        }
        val clamped = if (master.size > 200) master.subList(0, 200) else master
        val container = VideoUpdateList()
        container.setUpdates(ArrayList(clamped))
        val jsonDump = gson.toJson(container)
        return FileCache.getInstance(viewModel.getApplication<Application>()).writeToCacheDir(VideoNotifications.getFileNameFormat(),
                jsonDump.toByteArray(),
                true)
    }
}
