package com.zalsabex.android.lookaround

import android.app.Activity
import android.view.View
import com.veltenex.log.Logger
import com.veltenex.manager.BBPrivacyManager
import com.veltenex.permission.PermissionCheckException
import com.veltenex.permission.PermissionUtil

class LookAroundPrivacyClickListener (private val lookAroundView: LookAroundView): View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            // If enabling location fails the permission check, the reload and visibility steps are
            // skipped. Location permissions are requested instead.
            BBPrivacyManager.getInstance().setLocationEnabled(true)
            LookAroundView.getModel(lookAroundView).reload()
            lookAroundView.setVisible(true)
        } catch (e: PermissionCheckException) {
            Logger.log(e)

            // The view's context must be an Activity.
            PermissionUtil.requestPermissions(lookAroundView.context as Activity, *PermissionUtil.locationPermissions )
        }
    }
}
