/*
 * Posted to the loop scheduler once recommended ids have been parsed; it fires the chat manager's
 * recommend-list signal with a null payload.
 */
package com.zalsabex.features;

import com.veltenex.manager.chat.ChatManagerHolder;

final class PaRecommendRefreshTask
  implements Runnable
{
  final PaRecommendManager manager;

  PaRecommendRefreshTask(PaRecommendManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void run()
  {
    ChatManagerHolder.getInstance().getRecommendListSignal().fire(null);
  }
}
