/*
 * Maps a command value to a lobby heartbeat timeout in milliseconds: while connected, the value is
 * capped at 2 and gives 1000 plus 300 times its cube; offline, 6000.
 */
package com.ixtefen.android.talktalk.plugin.network;

import com.renvemex.network.protocol.CommandMapper;

final class LobbyTimeoutPolicy implements CommandMapper {

  final NetworkManager manager;

  LobbyTimeoutPolicy(NetworkManager manager) {
    this.manager = manager;
  }

  @Override public final int mapCommand(int command) {
    if (NetworkUtils.isNetworkConnected()) {
      int capped = command > 2 ? 2 : command;
      // Example: command 1 gives 1300, command 2 or higher gives 3400.
      int timeout = capped * capped * capped * 300 + 1000;

      //limit timeout period to 15 seconds
      return timeout <= 15000 ? timeout : 15000;
    } else {
      return 6000;
    }
  }

}
