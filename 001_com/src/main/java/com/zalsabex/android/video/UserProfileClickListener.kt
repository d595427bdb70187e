/*
 * Opens a user profile on click; the view's tag must be an Int user id.
 */
package com.zalsabex.android.video

import android.view.View
import com.zalsabex.ui.view.profile.BTUserInfoActivity

internal object UserProfileClickListener : View.OnClickListener {

    override fun onClick(view: View) {
        val userId = view.tag as Int
        BTUserInfoActivity.startProfile(view.context, userId)
    }
}
