/*
 * Stand-in for the OPPO game-center SDK (billing and sign-in service): the answer to one call.
 */
package com.nearme.game.sdk.callback;

public interface ApiCallback {
	void onSuccess(String content);

	void onFailure(String content, int code);
}
