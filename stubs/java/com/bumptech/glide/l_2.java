// Stand-in for com.bumptech.glide.RequestManager under its obfuscated name l_2 (a = Glide, b = Context).
package com.bumptech.glide;

import android.content.Context;

public class l_2 extends RequestManager {
    public l_2(Glide glide, Context context) {
        super(glide, context);
    }
}
