/*
 * Continuation that fills the gift confirm panel with a GiftInfo result's icon URL and silver
 * cost.
 */
package com.ixtefen.android.talktalk.widget;

import bolts.Continuation;
import bolts.Task;

import com.ixtefen.android.talktalk.plugin.data.GiftInfo;

final class GiftInfoCallback implements Continuation<GiftInfo, Object> {
 final TTMobileStream stream;

 GiftInfoCallback(TTMobileStream ttMobileStream) {
  this.stream = ttMobileStream;
 }

 @Override
 public final Object then(Task<GiftInfo> task) {
  // A null result, for example from a faulted task, leaves the panel as it was.
  if (task.getResult() != null) {
   GiftInfo giftInfo = task.getResult();
   this.stream.giftConfirmPanel.setGiftImage(giftInfo.getIconUrl());
   this.stream.giftConfirmPanel.setCost(String.valueOf(giftInfo.silverCost));
  }
  return null;
 }
}
