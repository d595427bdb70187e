/*
 * Observes the full music list and passes each non-null update to the popup's long-list adapter
 * through setItems.
 */
package com.zalsabex.video.editing;

import android.arch.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

final class MusicListUpdateObserver<T>
  implements Observer<ArrayList<MusicItem>>
{
  final BTMusicSelectorPopup popup;

  MusicListUpdateObserver(BTMusicSelectorPopup paramBTMusicSelectorPopup)
  {
    popup = paramBTMusicSelectorPopup;
  }
  
  public final void onChanged(ArrayList<MusicItem> paramArrayList)
  {
    // A null update is ignored, so the adapter keeps whatever items it last received.
    if (paramArrayList != null) {
      BTMusicSelectorPopup.getLongListAdapter(popup).setItems((List)paramArrayList);
    }
  }
}
