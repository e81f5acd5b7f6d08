/*
 * Stand-in for the OPPO game-center SDK (billing service): the answer to a single pay.
 */
package com.nearme.game.sdk.callback;

public interface SinglePayCallback extends ApiCallback {
}
