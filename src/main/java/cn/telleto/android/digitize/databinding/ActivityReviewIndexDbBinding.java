/*
 * Exposes the review index screen's ViewPager2 as a field and offers ways to create the binding;
 * the layout has no data variables. The short inflate and bind overloads fill in the default
 * binding component and forward to the deprecated ones. Those pass the activity_review_index_db
 * layout id to the library, which builds the matching subclass.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for activity_review_index_db: the views the code uses. */
public abstract class ActivityReviewIndexDbBinding extends ViewDataBinding {

    /**
     * The pager the screen drives; it is final, set once in the constructor.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpReviewIndex;

    /**
     * Receives the pager that the subclass has already found in the inflated tree.
     */
    protected ActivityReviewIndexDbBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager2.widget.ViewPager2 vpReviewIndex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vpReviewIndex = vpReviewIndex;
    }

    @NonNull
    public static ActivityReviewIndexDbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReviewIndexDbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReviewIndexDbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityReviewIndexDbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityReviewIndexDbBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_review_index_db, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityReviewIndexDbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to one.
        return ViewDataBinding.<ActivityReviewIndexDbBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_review_index_db, null, false, component);
    }

    @Deprecated
    public static ActivityReviewIndexDbBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result; the layout id picks which binding class is made for the
        // view.
        return (ActivityReviewIndexDbBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_review_index_db);
    }
}
