/*
 * Declares no methods; GameEnvironment implements it and GameContext hands it out.
 */
package com.zalsabex.game.core;

public interface Logger {
}
