/*
 * Click handler that puts the selector popup into its no-music state, using the popup's
 * cached-view lookup and its music callback.
 */
package com.zalsabex.video.editing;

import android.view.View;
import android.widget.ImageView;

import com.zalsabex.video.VideoViewIds;
import com.ixtefen.android.widget.BTextView;

final class NoMusicClickListener
  implements View.OnClickListener
{
  final BTMusicSelectorPopup popup;

  NoMusicClickListener(BTMusicSelectorPopup paramBTMusicSelectorPopup)
  {
    popup = paramBTMusicSelectorPopup;
  }
  
  public final void onClick(View paramView)
  {
    // Stops playback first, then hides the label, slider and progress and shows the no-music
    // tick.
    BTMusicSelectorPopup.getMusicCallback(popup).stop();
    // paramView is reused for every lookup; each cast must match the actual view type under that
    // id, or a ClassCastException is thrown.
    paramView = (BTextView)popup.findCachedView(VideoViewIds.backgroundLabel);
    // GONE rather than INVISIBLE, so the hidden views give up their layout space.
    paramView.setVisibility(View.GONE);
    paramView = (BTMusicVolumeSlider)popup.findCachedView(VideoViewIds.backgroundSlider);
    paramView.setVisibility(View.GONE);
    paramView = (BTMusicPlayingProgress)popup.findCachedView(VideoViewIds.localProgress);
    paramView.setVisibility(View.GONE);
    paramView = (ImageView)popup.findCachedView(VideoViewIds.noMusicTick);
    paramView.setVisibility(View.VISIBLE);
  }
}
