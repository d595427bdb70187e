/*
 * Send icon that GeocodeResultTask puts in the title bar after an empty lookup; its doAction body
 * is empty, so tapping it sends nothing.
 */
package com.zalsabex.locationservice.location;

import android.view.View;

import com.zalsabex.locationservice.DrawableIds;
import com.veltenex.ui.control.BadgeItem;

final class SendButtonAction extends BadgeItem {
  final BBMapLocationSelectView view;

  SendButtonAction(BBMapLocationSelectView view) {
    this.view = view;
  }

  @Override
  public final int getDrawable() {
    return DrawableIds.titlebar_ic_send_a;
  }

  @Override
  public final void doAction(View v) {
  }
}
