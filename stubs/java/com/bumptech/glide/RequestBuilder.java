// Stand-in for com.bumptech.glide.RequestBuilder (not served): loads the image bytes through OkHttp into the
// ImageView; placeholder while loading, error drawable on failure.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestBuilder {
    private static final ExecutorService EXEC = Executors.newFixedThreadPool(2);
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Glide glide;
    public final RequestManager requestManager;
    public final Class<?> resourceClass;
    public final Context context;
    public String url;
    public int placeholderId;
    public int errorId;
    public boolean centerCrop;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<?> resourceClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.resourceClass = resourceClass;
        this.context = context;
    }

    public RequestBuilder load(String url) {
        this.url = url;
        return this;
    }

    /**
     * Only sets the view's scale type in into, whereas Glide crops the bitmap itself.
     */
    public RequestBuilder centerCrop() {
        centerCrop = true;
        return this;
    }

    public RequestBuilder placeholder(int resId) {
        placeholderId = resId;
        return this;
    }

    public RequestBuilder error(int resId) {
        errorId = resId;
        return this;
    }

    /** The transition is not played here. */
    public RequestBuilder transition(TransitionOptions<?, ?> transitionOptions) {
        return this;
    }

    private Drawable drawable(int resId) {
        try {
            return resId == 0 ? null : context.getDrawable(resId);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void into(ImageView view) {
        if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setTag(this);
        view.setImageDrawable(drawable(placeholderId));
        String target = url;
        if (target == null || target.trim().isEmpty()) {
            view.setImageDrawable(drawable(errorId != 0 ? errorId : placeholderId));
            return;
        }
        // Every call fetches over the network and decodes at full size, with no memory or disk
        // cache and no downsampling, unlike Glide.
        EXEC.execute(() -> {
            Bitmap bitmap = null;
            try (Response response = CLIENT.newCall(new Request.Builder().url(target.trim()).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    byte[] bytes = response.body().bytes();
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }
            } catch (Exception ignored) {
            }
            Bitmap result = bitmap;
            MAIN.post(() -> {
                // An earlier fetch is not cancelled; its result is dropped here once a later into
                // has replaced the tag.
                if (view.getTag() != this) return;
                if (result != null) view.setImageBitmap(result);
                else view.setImageDrawable(drawable(errorId));
            });
        });
    }
}
