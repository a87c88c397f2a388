// Stand-in for the ads SDK's AdRequest, which no registry here serves: a request that asks for
// nothing in particular.
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        /**
         * This Builder has no setters, unlike the SDK's.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
