package com.ixtefen.android.talktalk.widget;

final class StreamVisibilityListener implements ToggleListener {
 final TTMobileStream stream;

 StreamVisibilityListener(TTMobileStream ttMobileStream) {
  this.stream = ttMobileStream;
 }

 @Override
 public final void onToggled(boolean z) {
  // Options apply only when toggled on. The sound panel refreshes either way.
  if (this.stream.streamOptions != null && z) {
   this.stream.streamOptions.apply(this.stream.dataSource.getPrimary());
  }
  this.stream.soundPanel.refresh();
 }
}
