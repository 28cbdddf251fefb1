// A YouTube video attached to a recipe.
package com.calratix.data.model;

import java.io.Serializable;

/**
 * Serializable because Recipe, which is passed whole as an intent extra, holds a list of these.
 */
public class RecipeYoutubeVideo implements Serializable {
    public String video_id;
    public String title;
    public String channel_title;
    public String thumbnail_url;
    /**
     * Counts are long and default to 0 when a video arrives without them.
     */
    public long view_count;
    public long like_count;

    public RecipeYoutubeVideo() {
    }
}
