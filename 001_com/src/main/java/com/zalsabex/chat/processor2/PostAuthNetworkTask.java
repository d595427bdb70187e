package com.zalsabex.chat.processor2;

import com.zalsabex.buzz.manager.BBBuzzEventManager;
import com.veltenex.manager.NetworkManager;

/**
 * Posted to the loop after every login and re-auth. It starts the network manager before notifying
 * the buzz manager.
 */
final class PostAuthNetworkTask implements Runnable
{
    @Override
    public final void run() {
        NetworkManager.getInstance().start();
        BBBuzzEventManager.getInstance().onAuth();
    }
}
