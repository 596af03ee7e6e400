// Stand-in for the ad SDK's banner AdView: a plain, empty view that layouts can hold. No ad server
// exists here, so loadAd never brings an ad and the banner stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
