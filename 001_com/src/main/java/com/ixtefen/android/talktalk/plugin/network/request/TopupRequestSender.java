/*
 * Sends a top-up request through BlockingRequest under command 94, the command
 * TopupResponseHandler parses replies for, and gives the base class its dispatcher as the listener
 * through getListener.
 */
package com.ixtefen.android.talktalk.plugin.network.request;

import com.ixtefen.android.eventbus.EventReceiver;
import com.ixtefen.android.talktalk.plugin.network.request2.BlockingRequest;
import com.ixtefen.android.talktalk.protocol.TopupRequest;

public final class TopupRequestSender
  extends BlockingRequest
{
  private TopupRequest request;
  
  private EventReceiver dispatcher;
  
  @Override
  @Deprecated
  public final void execute()
  {
    super.send(94, this.request);
  }
  
  @Override
  protected final EventReceiver getListener()
  {
    return this.dispatcher;
  }
}
