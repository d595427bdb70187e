/*
 * Registers the OAuth response, linked game list and buddy score list processors on the
 * GameCommandHandler singleton. GameCommandHandler's static block calls this during class
 * initialisation, so the getInstance call here is what first creates that instance.
 */
package com.zalsabex.game.dispatch;

import com.zalsabex.game.logic.processors.game.LinkedGameListProcessor;
import com.zalsabex.game.logic.processors.score.BuddyScoreListProcessor;

public final class GameProcessorRegistrar{
	public static void registerAll() {
		//oauth
		GameOAuthResponseProcessor gameOAuthResponseProcessor = new GameOAuthResponseProcessor();
		GameCommandHandler.getInstance().registerCommand(gameOAuthResponseProcessor);
		
		LinkedGameListProcessor linkedGameListProcessor = new LinkedGameListProcessor();
		GameCommandHandler.getInstance().registerCommand(linkedGameListProcessor);
		
		BuddyScoreListProcessor buddyScoreListProcessor = new BuddyScoreListProcessor();
		GameCommandHandler.getInstance().registerCommand(buddyScoreListProcessor);
	}
}
