// Stand-in for the StartApp ad SDK's Ad: no ad service is reached; only what Myapp calls is here.
package com.startapp.android.publish;

public class Ad {
    /** Stand-in ads never fail, so there is no error message. */
    public String getErrorMessage() {
        return null;
    }
}
