// Stand-in for com.bumptech.glide.Glide's static with(View) under the obfuscated name b_2.d.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

public final class b_2 {
    public static l_2 d(View view) {
        Context context = view.getContext();
        return new l_2(Glide.get(context), context);
    }
}
