// Stand-in for the ads SDK, which no reachable registry serves: there is no ad service here.
// The banner is a plain grey strip with the word "Ad", and every request ends with no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private static final int ERROR_CODE_NO_FILL = 3;

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /** Drops the listener, so that a report still pending reaches no one. */
    public void destroy() {
        adListener = null;
    }

    /** Reports, once this call has returned, that no ad was served: there is no ad server. */
    public void loadAd(AdRequest request) {
        post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
