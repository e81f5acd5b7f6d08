/*
 * Stand-in for the OPPO game-center SDK: told when the player confirms leaving the game.
 */
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
	void exitGame();
}
