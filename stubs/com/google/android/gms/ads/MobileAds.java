// Stand-in for the ads SDK, which no reachable registry serves: there is no ad service here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Nothing to set up: the stand-in talks to no ad service. */
    public static void initialize(Context context, String applicationId) {
    }
}
