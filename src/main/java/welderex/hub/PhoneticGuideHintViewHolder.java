/*
 * RecyclerView view holder that keeps its LayoutLessonPhoneticGuideHintBinding and uses the
 * binding's root view as the item view.
 */
package welderex.hub;

import androidx.recyclerview.widget.RecyclerView;

import com.welderex.lib.lesson.databinding.LayoutLessonPhoneticGuideHintBinding;

public final class PhoneticGuideHintViewHolder extends RecyclerView.ViewHolder {
    public final LayoutLessonPhoneticGuideHintBinding binding;

    public PhoneticGuideHintViewHolder(LayoutLessonPhoneticGuideHintBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
