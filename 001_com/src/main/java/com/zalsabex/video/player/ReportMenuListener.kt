/*
 * Menu callback that maps the picked tag to one of four report-reason strings by comparing it with
 * modeOne to modeFour. It then reports the video with that tag and the localized reason text,
 * observed with ReportResultObserver2.
 */
package com.zalsabex.video.player

import com.zalsabex.R
import com.veltenex.ui.control.OnMenuItemClickListener

internal class ReportMenuListener(val activity: BTShortVideoPlayerActivity, val video: VideoItem) : OnMenuItemClickListener {
    override fun onMenuItemClick(tag: Any?) {
        val reason = when (tag) {
            activity.modeOne -> R.string.bt_report_porn
            activity.modeTwo -> R.string.bt_report_scam
            activity.modeThree -> R.string.bt_report_illegal_activities
            activity.modeFour -> R.string.bt_report_others
            else -> 0
        }
        // A tag matching none of the modes gives 0, and no report is sent.
        if (reason != 0) {
            val localizeMsg = activity.getString(reason)
            BTShortVideoInfoModel.reportVideo(video.vid, tag as Int, localizeMsg).observe(activity, ReportResultObserver2.INSTANCE)
        }
    }

}
