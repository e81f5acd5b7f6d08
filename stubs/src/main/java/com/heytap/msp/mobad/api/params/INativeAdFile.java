/*
 * Stand-in for the OPPO ad SDK: one file (icon, image, logo) of a native ad.
 */
package com.heytap.msp.mobad.api.params;

public interface INativeAdFile {
	String getUrl();
}
