// Stand-in for com.bumptech.glide.Glide (not served): hands out a RequestManager per view.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

public class Glide {
    private static Glide instance;
    public final Context context;

    public Glide(Context context) {
        this.context = context;
    }

    public static synchronized Glide get(Context context) {
        if (instance == null) instance = new Glide(context.getApplicationContext());
        return instance;
    }

    /**
     * A fresh RequestManager each call; Glide reuses one per host.
     */
    public static RequestManager with(View view) {
        return new RequestManager(get(view.getContext()), view.getContext());
    }
}
