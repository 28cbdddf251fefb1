// Stand-in for com.bumptech.glide.RequestManager (not served): a = Glide, b = Context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {
    public final Glide a;
    public final Context b;

    public RequestManager(Glide glide, Context context) {
        this.a = glide;
        this.b = context;
    }

    public RequestBuilder load(String url) {
        return new RequestBuilder(a, this, Drawable.class, b).H(url);
    }
}
