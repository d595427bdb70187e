/*
 * Click handler that tells its selector popup to show the long music list through the popup's
 * static showLongList helper.
 */
package com.zalsabex.video.editing;

import android.view.View;

final class PopupConfirmClickListener
  implements View.OnClickListener
{
  final BTMusicSelectorPopup popup;

  PopupConfirmClickListener(BTMusicSelectorPopup paramBTMusicSelectorPopup)
  {
    popup = paramBTMusicSelectorPopup;
  }
  
  public final void onClick(View paramView)
  {
    BTMusicSelectorPopup.showLongList(popup);
  }
}
