/*
 * Reads the JoinChannelResult stored under the "data" key of an event, cast without a type check.
 */
package com.ixtefen.android.talktalk.plugin.service;

import com.ixtefen.android.eventbus.Event2;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;

public final class JoinChannelEvents {


  public static JoinChannelResult getJoinChannelResult(Event2 event2) {
    return (JoinChannelResult)event2.get("data");
  }

}
