/*
 * Turns location sharing on when clicked, then checks permissions and loads. If the check throws,
 * location permissions are requested through the view's context, which must be an Activity.
 */
package com.zalsabex.android.lookaround

import android.app.Activity
import android.view.View
import com.veltenex.log.Logger
import com.veltenex.manager.PrivacySettings
import com.veltenex.permission.PermissionCheckException
import com.veltenex.permission.PermissionUtil

class LookAroundPrivacyClickListener (private val lookAroundView: LookAroundView): View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            // This is set before the check, so the setting stays enabled even when the permission
            // request path runs; the view becomes visible only on success.
            PrivacySettings.getInstance().setLocationEnabled(true)
            LookAroundView.getModel(lookAroundView).checkPermissionsAndLoad()
            lookAroundView.visibility = View.VISIBLE
        } catch (e: PermissionCheckException) {
            Logger.log(e)

            PermissionUtil.requestPermissions(lookAroundView.context as Activity, *PermissionUtil.locationPermissions )
        }
    }
}
