/*
 * Rebinds a music list row each time the observed value changes; null values are skipped.
 */
package com.zalsabex.video.editing

import android.arch.lifecycle.Observer
import android.support.v7.widget.RecyclerView

internal class MusicItemObserver<T>(private val holder: RecyclerView.ViewHolder) : Observer<T> {

    override fun onChanged(t: T?) {
        if(t ==  null) return
        (holder as BTMusicSelectorPopup.MusicListItem).bindItem(t as MusicItem)
    }
}
