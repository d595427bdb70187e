package com.zalsabex.android.video

import com.zalsabex.video.VideoApi
import com.ixtefen.android.c.FileCache
import java.util.concurrent.Callable

internal class VideoCacheSaveTask(private val viewModel: DataViewModel, private val videos: ArrayList<VideoUpdate>) : Callable<Boolean> {

    /**
     * Puts the given updates before the cached ones, keeps the first 200 and rewrites the file.
     * Returns writeToCacheDir's result.
     */
    override fun call(): Boolean {
        val file = FileCache.getInstance(viewModel.application).readFromCacheDir(VideoNotifications.NOTIFICATION_FILE_NAME)
        val master = ArrayList<VideoUpdate>()
        master.addAll(videos)
        if (file != null) {
            val serialized = String(file)
            val items = VideoApi.getGson().fromJson(serialized, VideoUpdateList::class.java)
            master.addAll(items.getUpdates())
        }
        val clamped = if (master.size > 200) master.subList(0, 200) else master
        val container = VideoUpdateList()
        // Copied because subList is only a view of master.
        container.setUpdates(ArrayList(clamped))
        val jsonDump = VideoApi.getGson().toJson(container)
        return FileCache.getInstance(viewModel.application).writeToCacheDir(VideoNotifications.NOTIFICATION_FILE_NAME,
                jsonDump.toByteArray(),
                true)
    }
}
