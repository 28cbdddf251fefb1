// The app's recipe-video row holder (ContentAdapter mode 1).
package video;

import app.mutation.PreferenceWriter;

public final class VideoViewHolder extends E0.e0_2 {
    public final PreferenceWriter binding;

    public VideoViewHolder(PreferenceWriter binding) {
        super(binding.root);
        this.binding = binding;
    }
}
