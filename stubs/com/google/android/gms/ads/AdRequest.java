// Stand-in for the ads SDK, which no reachable registry serves: there is no ad service here.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
