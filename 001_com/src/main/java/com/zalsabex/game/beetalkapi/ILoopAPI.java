package com.zalsabex.game.beetalkapi;

/**
 * The UI thread, through ApiManager.getUILoopApi().
 */
public interface ILoopAPI {

	void runOnUIThread(Runnable runnable);
}
