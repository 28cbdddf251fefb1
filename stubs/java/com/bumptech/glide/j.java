// Stand-in for com.bumptech.glide.RequestBuilder under its obfuscated name j (H load, I transition, c centerCrop, G into).
package com.bumptech.glide;

import android.content.Context;

public class j extends RequestBuilder {
    public j(Glide glide, RequestManager requestManager, Class<?> resourceClass, Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    @Override
    public j H(String url) {
        super.H(url);
        return this;
    }

    public j I(z1.b_2 transitionOptions) {
        return this;
    }
}
