// Stand-in for com.google.android.gms.ads.AdView (AdMob, not served): a plain labelled view, no ad network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private final TextView label;
    private AdSize adSize;
    private String adUnitId;
    public boolean loaded;

    public AdView(Context context) {
        super(context);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.DKGRAY);
        label.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        label.setText("Ad");
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdSize(AdSize size) {
        adSize = size;
        float density = getResources().getDisplayMetrics().density;
        label.setMinHeight((int) (size.getHeight() * density));
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Only relabels the view; no ad is fetched and no AdListener is called, unlike AdMob's AdView.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
        label.setText("Ad (test banner)");
    }

    public void destroy() {
    }
}
