/*
 * Opens the profile of the nearby user held in the constructor view's tag, passing along that
 * user's distance text and distance.
 */
package com.zalsabex.android.lookaround

import android.view.View
import com.zalsabex.ui.view.profile.BTUserInfoActivity

class LookAroundUserClickListener(val view: View): View.OnClickListener{
    override fun onClick(v: View?) {
        val item =view.tag as LookAroundUserItem
        BTUserInfoActivity.startProfileWithDistance(view.context, item.userId, 2, item.distanceText, item.distance, false)
    }
}
