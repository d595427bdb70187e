/*
 * Refreshes the notification feed and counters. It posts the stored counts, fetches activity using
 * the saved request id, turns the supported activities into cards and merges them with the disk
 * cache. After that it saves the new request id and counts. The cache is rewritten on every call,
 * but the id and counts change only when the fetch returns a result.
 */
package com.zalsabex.android.video

import android.app.Application
import com.zalsabex.video.HostInfo
import com.zalsabex.video.fetchActivity
import com.zalsabex.video.gson
import com.veltenex.manager.UserInfoManager
import com.ixtefen.android.c.FileCache
import java.util.concurrent.Callable

internal class VideoDiscoveryRefreshTask(private val model: VideoDiscoveryModel) : Callable<Any> {

    override fun call() {
        val counts = VideoNotifications.loadCounts(model.getApplication<Application>())
        // The stored counts are posted first, so observers can show them before the fetch
        // finishes.
        model.requests.postValue(counts)
        val token = UserInfoManager.getInstance().requestTag
        val result = fetchActivity(token, VideoDiscoveryModel.getRequestId(model))
        val hosts = HashMap<String, HostInfo?>()
        if (result != null) {
            // Hosts are keyed by region; if two hosts share a region, the later one replaces the
            // earlier.
            result.getHosts()?.forEach { hostInfo ->
                hosts[hostInfo.region] = hostInfo
            }
        }
        val masterList = ArrayList<VideoNotification>()
        if (result != null) {
            // Only these five activity types become cards; every other type is dropped.
            result.getActivities()?.filter { it.getType() == VideoNotifications.getTypeSingle()
                    || it.getType() == VideoNotifications.getTypeReport()
                    || it.getType() == VideoNotifications.getTypeMulti()
                    || it.getType() == VideoNotifications.getTypeGroup()
                    || it.getType() == VideoNotifications.getTypeSummary()}?.forEach { item ->
                masterList.add(VideoNotifications.toNotificationCard(item, hosts))
            }
        }
        val file = FileCache.getInstance(model.getApplication<Application>()).readFromCacheDir(VideoNotifications.getFileNameFormat())
        if (file != null) {
            val serialized = String(file)
            val items = gson.fromJson(serialized, VideoUpdateList::class.java)
            masterList.addAll(items.getUpdates())
        }
        // Fresh cards come before cached ones, so the 200 limit trims the oldest cached entries;
        // with a null result this just rewrites the cache, clamped.
        val clamped = if (masterList.size > 200) masterList.subList(0, 200) else masterList
        val container = VideoUpdateList()
        container.setUpdates(ArrayList(clamped))
        val jsonDump = gson.toJson(container)
        FileCache.getInstance(model.getApplication<Application>()).writeToCacheDir(VideoNotifications.getFileNameFormat(),
                jsonDump.toByteArray(),
                true)

        if (result == null) return
        val incoming = result.getRequestId()
        // The returned id is stored so the next call passes it to fetchActivity.
        VideoDiscoveryModel.saveRequestId(model, incoming)
        // New values add to the stored totals: 3 stored comments plus 2 new gives 5.
        counts.setComments(counts.getComments() + result.getNewComments())
        counts.setLikes(counts.getLikes() + result.getNewLikes())
        counts.setFollows(counts.getFollows() + result.getNewFollowers())
        VideoNotifications.saveCounts(model.getApplication<Application>(), counts)
        model.requests.postValue(counts)
    }
}
