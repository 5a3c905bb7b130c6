/*
 * Plain view binding, without the data binding runtime, for the collection substance empty layout.
 * inflate builds the view tree, and bind finds the single ImageView child by id and wraps both in
 * an immutable object. The root must be a LinearLayout, since bind casts it.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * View binding for collection_substance_empty_layout: a LinearLayout root holding the empty-list image.
 */
public final class CollectionSubstanceEmptyLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView newWordEmpty;

    private CollectionSubstanceEmptyLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView newWordEmpty) {
        this.rootView = rootView;
        this.newWordEmpty = newWordEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollectionSubstanceEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollectionSubstanceEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the view is added only once, below; passing parent still
        // lets it supply layout parameters.
        View root = inflater.inflate(R.layout.collection_substance_empty_layout, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollectionSubstanceEmptyLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.new_word_empty;
        ImageView newWordEmpty = ViewBindings.findChildViewById(rootView, id);
        // A layout without this id fails here, with the resource name in the message, instead of
        // leaving a null field.
        if (newWordEmpty == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new CollectionSubstanceEmptyLayoutBinding((LinearLayout) rootView, newWordEmpty);
    }
}
