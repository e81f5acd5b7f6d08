/*
 * Stand-in for the OPPO ad SDK: how a reward video loads.
 */
package com.heytap.msp.mobad.api.params;

public class RewardVideoAdParams {
	public final long fetchTimeout;

	private RewardVideoAdParams(long fetchTimeout) {
		this.fetchTimeout = fetchTimeout;
	}

	public static class Builder {
		private long fetchTimeout = 0;

		public Builder setFetchTimeout(long fetchTimeout) {
			this.fetchTimeout = fetchTimeout;
			return this;
		}

		public RewardVideoAdParams build() {
			return new RewardVideoAdParams(fetchTimeout);
		}
	}
}
