/*
 * Stand-in for the OPPO ad SDK: a banner's events.
 */
package com.heytap.msp.mobad.api.listener;

public interface IBannerAdListener extends IAdListener {
}
