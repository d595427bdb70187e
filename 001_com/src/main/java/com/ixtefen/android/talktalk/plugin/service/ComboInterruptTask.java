/*
 * Runnable that clears the service's gift state and only then posts ComboInterruptedEvent, so
 * subscribers reacting to the event already see the reset state.
 */
package com.ixtefen.android.talktalk.plugin.service;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;

final class ComboInterruptTask implements Runnable {

  final StreamingBaseService service;

  ComboInterruptTask(StreamingBaseService serv) {
    this.service = serv;
  }

  @Override
  public final void run() {
    service.resetGiftState();
    EventBus2.post(new Event2("ComboInterruptedEvent"));
  }
}
