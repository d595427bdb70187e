/*
 * Observes the current music item and drives the popup's local progress bar from the item's state.
 * READY resets and hides the bar; PLAYING shows the bar and moves its current mark to the item's
 * trim end.
 */
package com.zalsabex.video.editing;

import android.arch.lifecycle.Observer;
import android.view.View;

import com.zalsabex.video.VideoViewIds;

final class PlaybackStateObserver<T>
  implements Observer<MusicItem>
{
  final BTMusicSelectorPopup popup;

  PlaybackStateObserver(BTMusicSelectorPopup paramBTMusicSelectorPopup)
  {
    popup = paramBTMusicSelectorPopup;
  }
  
  public final void onChanged(MusicItem paramMusicItem)
  {
    // Null items, and states other than READY and PLAYING, leave the bar exactly as it was.
    if (paramMusicItem != null)
    {
      if (paramMusicItem.getState() == DownloadState.READY)
      {
        ((BTMusicPlayingProgress)popup.findCachedView(VideoViewIds.localProgress)).reset();
        BTMusicPlayingProgress localProgress = (BTMusicPlayingProgress)popup.findCachedView(VideoViewIds.localProgress);
        // GONE, so the bar frees its layout space.
        localProgress.setVisibility(View.GONE);
      }
      else if (paramMusicItem.getState() == DownloadState.PLAYING)
      {
        // The bar is made visible before its mark is moved, so the mark is shown at the trim end
        // in the same update.
        BTMusicPlayingProgress localProgress = (BTMusicPlayingProgress)popup.findCachedView(VideoViewIds.localProgress);
        localProgress.setVisibility(View.VISIBLE);
        ((BTMusicPlayingProgress)popup.findCachedView(VideoViewIds.localProgress)).moveCurrentMark(paramMusicItem.getTrimEnd());
      }
    }
  }
}
