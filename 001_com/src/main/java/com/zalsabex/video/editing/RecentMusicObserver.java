/*
 * Observes the recent-music list and, once it has items, reveals the popup's short list and
 * more-music row, then loads the items into the short-list adapter.
 */
package com.zalsabex.video.editing;

import android.arch.lifecycle.Observer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.video.VideoViewIds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class RecentMusicObserver<T>
  implements Observer<ArrayList<MusicItem>>
{
  final BTMusicSelectorPopup popup;

  RecentMusicObserver(BTMusicSelectorPopup paramBTMusicSelectorPopup)
  {
    popup = paramBTMusicSelectorPopup;
  }
  
  public final void onChanged(ArrayList<MusicItem> paramArrayList)
  {
    // A null or empty list changes nothing: the views keep their current visibility, since this
    // observer never hides them.
    if ((paramArrayList != null) && (!((Collection)paramArrayList).isEmpty()))
    {
      RecyclerView shortMusicList = (RecyclerView)popup.findCachedView(VideoViewIds.shortMusicList);
      shortMusicList.setVisibility(View.VISIBLE);
      LinearLayout moreMusic = (LinearLayout)popup.findCachedView(VideoViewIds.moreMusic);
      moreMusic.setVisibility(View.VISIBLE);
      BTMusicSelectorPopup.getShortListAdapter(popup).setItems((List)paramArrayList);
    }
  }
}
