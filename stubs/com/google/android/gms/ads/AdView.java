/*
 * Stand-in for the ad service's banner view (not the real ad SDK): a plain grey strip marked "Ad"
 * that loads no ad. Only the members AdFragment calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import net.calmeno.crypto.AdRequest;

public class AdView extends TextView {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
    }

    /** Keeps the request; no ad is fetched. */
    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        request = null;
    }
}
