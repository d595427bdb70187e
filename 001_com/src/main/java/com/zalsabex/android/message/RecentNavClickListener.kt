package com.zalsabex.android.message

import android.view.View

class RecentNavClickListener(val view: View): View.OnClickListener {
    override fun onClick(v: View?) {
        val nav = view.tag as RecentNavigateItem
        // The first click only swaps in the target listener. That listener's action runs on a
        // later click.
        if(nav.currentNav == nav.defaultNav){
            view.setOnClickListener(OpenAvatarSettingsClickListener.INSTANCE)
            return
        }
        // If neither value matches, the listener stays unchanged.
        if(nav.currentNav == nav.navCount){
            view.setOnClickListener(OpenChangeIdClickListener.INSTANCE)
            return
        }
    }

}
