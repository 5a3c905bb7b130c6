/*
 * Declares the typed view fields and bindable variables for the activity_exam_start_split layout
 * and leaves the setters and binding logic to a subclass. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The getters only
 * return the protected fields, and those fields change only through the subclass setters.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.module.exam.activity.ExamStartSplitActivity;
import cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityExamStartSplitBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appbarLayout;
    @NonNull
    public final LinearLayout llTopStars;
    @NonNull
    public final RecyclerView nsvHomeMainContent;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final TextView tvSubTitle;
    /**
     * These hold the variables given to setAdapter, setClick and setVm, and stay null until a
     * setter stores a value.
     */
    @Bindable
    protected RecyclerView.Adapter mAdapter;
    @Bindable
    protected ExamStartSplitActivity.ClickHandler mClick;
    @Bindable
    protected ExamIndexViewModel mVm;
    /**
     * _localFieldCount is the number of observable slots the subclass registers. The view
     * arguments come from slots of the mapped bindings array and are stored as they are.
     */
    public ActivityExamStartSplitBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbarLayout, LinearLayout llTopStars, RecyclerView nsvHomeMainContent, Toolbar toolBar, CollapsingToolbarLayout toolbarLayout, TextView tvSubTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.llTopStars = llTopStars;
        this.nsvHomeMainContent = nsvHomeMainContent;
        this.toolBar = toolBar;
        this.toolbarLayout = toolbarLayout;
        this.tvSubTitle = tvSubTitle;
    }

    @NonNull
    public static ActivityExamStartSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which is null unless one was
        // installed through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExamStartSplitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExamStartSplitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityExamStartSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ActivityExamStartSplitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_exam_start_split, root, attachToRoot, component));
    }

    @Deprecated
    @NonNull
    public static ActivityExamStartSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against any parent.
        return ((ActivityExamStartSplitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_exam_start_split, null, false, component));
    }

    @Deprecated
    public static ActivityExamStartSplitBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout. The cast relies on the mapper returning
        // this binding type for that layout id.
        return ((ActivityExamStartSplitBinding) ViewDataBinding.bind(component, view, R.layout.activity_exam_start_split));
    }

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * ActivityExamStartSplitBindingImpl implements this by storing the value, setting a dirty bit
     * and requesting a rebind. setClick and setVm do the same.
     */
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    @Nullable
    public ExamStartSplitActivity.ClickHandler getClick() {
        return mClick;
    }

    public abstract void setClick(@Nullable ExamStartSplitActivity.ClickHandler click);

    @Nullable
    public ExamIndexViewModel getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable ExamIndexViewModel vm);
}
