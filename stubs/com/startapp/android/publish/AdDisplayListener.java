// Stand-in for the StartApp ad SDK's display listener; only what Myapp calls is here.
package com.startapp.android.publish;

public interface AdDisplayListener {
    void adClicked(Ad ad);

    void adDisplayed(Ad ad);

    void adHidden(Ad ad);

    void adNotDisplayed(Ad ad);
}
