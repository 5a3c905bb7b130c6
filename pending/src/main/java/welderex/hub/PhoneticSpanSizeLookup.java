/*
 * Grid span sizing for the phonetic lesson list: items whose adapter view type is 1 or 3 span 4
 * columns, and all others span 1.
 */
package welderex.hub;

import kotlin.Lazy;
import androidx.recyclerview.widget.GridLayoutManager;

import com.welderex.lib.lesson.module.unitlist.LessonPhoneticFragment;
import com.welderex.lib.lesson.module.unitlist.PhoneticGridAdapter;

public final class PhoneticSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final LessonPhoneticFragment fragment;

    public PhoneticSpanSizeLookup(LessonPhoneticFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        // Lazy getValue builds the adapter on first access and returns that same adapter
        // afterwards, so both type checks query one adapter.
        Lazy phoneticAdapter = fragment.phoneticAdapter;
        if (((PhoneticGridAdapter) phoneticAdapter.getValue()).getItemViewType(position) != 1
                && ((PhoneticGridAdapter) phoneticAdapter.getValue()).getItemViewType(position) != 3) {
            return 1;
        }
        return 4;
    }
}
