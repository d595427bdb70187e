package com.zalsabex.android.message

import android.view.View

class RecentNavClickListener(val view: View): View.OnClickListener {
    override fun onClick(v: View?) {
        val nav = view.tag as RecentNavigateItem
        // A click runs the target listener's action directly.
        if(nav.currentNav == nav.defaultNav){
            OpenAvatarSettingsClickListener.INSTANCE.onClick(view)
            return
        }
        // If neither value matches, nothing happens.
        if(nav.currentNav == nav.navCount){
            OpenChangeIdClickListener.INSTANCE.onClick(view)
            return
        }
    }

}
