/*
 * Click handler that closes the music selector by dismissing the PopupWindow it gets from its
 * popup through a static accessor.
 */
package com.zalsabex.video.editing;

import android.view.View;

final class PopupDismissClickListener
  implements View.OnClickListener
{
  final BTMusicSelectorPopup popup;

  PopupDismissClickListener(BTMusicSelectorPopup paramBTMusicSelectorPopup)
  {
    popup = paramBTMusicSelectorPopup;
  }
  
  public final void onClick(View paramView)
  {
    BTMusicSelectorPopup.getPopupWindow(popup).dismiss();
  }
}
