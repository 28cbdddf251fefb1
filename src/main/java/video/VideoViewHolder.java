// The app's recipe-video row holder (ContentAdapter mode 1).
package video;

import androidx.recyclerview.widget.RecyclerView;

import app.mutation.PreferenceWriter;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final PreferenceWriter binding;

    public VideoViewHolder(PreferenceWriter binding) {
        // The holder's itemView is binding.root, so binding and its root must be non-null. The
        // field keeps the row's other views reachable after construction.
        super(binding.root);
        this.binding = binding;
    }
}
