/*
 * Singleton router for command 0xab. Loading the class runs the registrar, and the registrar's
 * getInstance call creates the instance.
 */
package com.zalsabex.game.dispatch;

import com.veltenex.net.CommandRouter;

public final class GameCommandHandler extends CommandRouter{
	static {
		GameProcessorRegistrar.registerAll();
	}
			
    /**
     * This field needs no initializer, which would reset that instance.
     */
    private static GameCommandHandler instance;
    
    public static GameCommandHandler getInstance() {
        if(instance == null) {
            instance = new GameCommandHandler();
        }
        return instance;
    }    
    private GameCommandHandler() {
    }
    
    @Override
    public int getCommand() {
        return 0xab;
    }
}
