/*
 * Maps a command value to a timeout in milliseconds for the channel heartbeat: a cubic curve while
 * the device reports a connected network, a flat 6000 otherwise.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.renvemex.network.protocol.CommandMapper;

final class ChannelTimeoutPolicy implements CommandMapper {

  final NetworkManager manager;

  ChannelTimeoutPolicy(NetworkManager manager) {
    this.manager = manager;
  }

  @Override public final int mapCommand(int command) {
    if (NetworkUtils.isNetworkConnected()) {
      int capped = command > 2 ? 2 : command;
      // Values above 2 count as 2, so command 0 gives 1000, command 1 gives 1300, and 2 or more
      // gives 3400.
      int timeout = capped * capped * capped * 300 + 1000;
      return timeout <= 15000 ? timeout : 15000;  //limit timeout period to 15 seconds
    } else {
      return 6000;
    }
  }
}
