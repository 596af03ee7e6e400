// Stand-in for the ad SDK's AdRequest: no ad SDK is served here, and no ad server exists to send
// a request to, so a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
