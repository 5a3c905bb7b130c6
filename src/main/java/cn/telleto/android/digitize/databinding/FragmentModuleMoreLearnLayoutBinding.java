/*
 * Wraps the more-learn layout, whose root LinearLayout is its only bound view. inflate builds the
 * tree and passes it to bind, which does no child lookups.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class FragmentModuleMoreLearnLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout moreLearnLl;

    private FragmentModuleMoreLearnLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout moreLearnLl) {
        this.rootView = rootView;
        this.moreLearnLl = moreLearnLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentModuleMoreLearnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentModuleMoreLearnLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaches by hand after inflating so that bind gets the layout root; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_module_more_learn_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentModuleMoreLearnLayoutBinding bind(@NonNull View rootView) {
        // A null root fails here, with a NullPointerException naming the parameter, before the
        // cast can run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the bound layout.
        LinearLayout moreLearnLl = (LinearLayout) rootView;

        // rootView and moreLearnLl are the same object, so getRoot() and moreLearnLl return one
        // view.
        return new FragmentModuleMoreLearnLayoutBinding((LinearLayout) rootView, moreLearnLl);
    }
}
