// The view binding of the speed menu's rows, from module_media_layout_item_playback_rate.
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * The speed menu's row layout is one TextView, so the root and tvTitle are the same view.
 */
public final class PlaybackRateItemBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView tvTitle;

    private PlaybackRateItemBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaybackRateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaybackRateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, the row is inflated detached and added to the parent only when
        // attachToParent is set.
        View root = inflater.inflate(R.layout.module_media_layout_item_playback_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaybackRateItemBinding bind(@NonNull View rootView) {
        // Fails at once on a null root, naming it, instead of building a binding whose root is
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root is the title itself; a root of another type throws ClassCastException.
        TextView tvTitle = (TextView) rootView;
        return new PlaybackRateItemBinding(tvTitle, tvTitle);
    }
}
