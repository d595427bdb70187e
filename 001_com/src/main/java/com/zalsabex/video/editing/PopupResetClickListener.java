/*
 * Click handler that resets the popup's short music list and then asks the popup's music callback
 * to play the next item.
 */
package com.zalsabex.video.editing;

import android.view.View;

final class PopupResetClickListener
  implements View.OnClickListener
{
  final BTMusicSelectorPopup popup;

  PopupResetClickListener(BTMusicSelectorPopup paramBTMusicSelectorPopup)
  {
    popup = paramBTMusicSelectorPopup;
  }
  
  public final void onClick(View paramView)
  {
    BTMusicSelectorPopup.resetShortList(popup);
    BTMusicSelectorPopup.getMusicCallback(popup).playNext();
  }
}
