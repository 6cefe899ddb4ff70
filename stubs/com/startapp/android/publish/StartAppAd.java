// Stand-in for the StartApp ad SDK's interstitial: no network, nothing drawn. loadAd answers at once
// with an ad received; showAd reports an ad displayed.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void init(Context context, String devId, String appId) {
    }

    public void loadAd(AdEventListener listener) {
        listener.onReceiveAd(new Ad());
    }

    public void showAd(AdDisplayListener listener) {
        listener.adDisplayed(new Ad());
    }
}
