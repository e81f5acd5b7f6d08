/*
 * Stand-in for the OPPO ad SDK: an interstitial's events.
 */
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialAdListener extends IAdListener {
}
