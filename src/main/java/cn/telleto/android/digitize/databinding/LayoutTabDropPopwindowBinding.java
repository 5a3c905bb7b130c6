/*
 * Declares the typed handle for layout_tab_drop_popwindow: thirteen public final views, among them
 * two ChipGroups, three Chips, a RecyclerView, two ImageViews, two TextViews, two LinearLayouts
 * and a RelativeLayout. The concrete subclass finds the views and passes them through the
 * protected constructor, the only place the fields are set. The static factories inflate the
 * layout by its resource id or bind an existing view, supplying the default DataBindingComponent
 * when the caller gives none.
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

/** Binding for layout_tab_drop_popwindow: the views the code uses. */
public abstract class LayoutTabDropPopwindowBinding extends ViewDataBinding {

    /**
     * One of two ChipGroups in this binding; the other is llIndexSelectionContent.
     */
    @NonNull
    public final com.google.android.material.chip.ChipGroup cgIndexFilter;
    @NonNull
    public final com.google.android.material.chip.Chip chipIndexFilterAll;
    @NonNull
    public final com.google.android.material.chip.Chip chipIndexFilterMaster;
    @NonNull
    public final com.google.android.material.chip.Chip chipIndexFilterUndone;
    @NonNull
    public final android.widget.ImageView ivIndexSelectionSecondry;
    /**
     * Typed ChipGroup, so code using it gets ChipGroup methods rather than LinearLayout ones.
     */
    @NonNull
    public final com.google.android.material.chip.ChipGroup llIndexSelectionContent;
    @NonNull
    public final android.widget.LinearLayout llIndexSelectionToggle;
    /**
     * The only list view here; nothing in this binding sets its adapter or items.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDropMainlist;
    @NonNull
    public final android.widget.TextView tvIndexFilterName;
    @NonNull
    public final android.widget.TextView tvIndexShowingTitle;
    @NonNull
    public final android.widget.ImageView ivIndexSelectionPrimary;
    @NonNull
    public final android.widget.LinearLayout llDropListBookList;
    @NonNull
    public final android.widget.RelativeLayout rlDropdownTopContent;

    /**
     * Parameter order must match the subclass's slot order 1 to 13. Several parameters share a
     * type (three Chips, two ImageViews, two TextViews, two LinearLayouts), so a swap compiles and
     * silently assigns the wrong view.
     */
    protected LayoutTabDropPopwindowBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.chip.ChipGroup cgIndexFilter, com.google.android.material.chip.Chip chipIndexFilterAll, com.google.android.material.chip.Chip chipIndexFilterMaster, com.google.android.material.chip.Chip chipIndexFilterUndone, android.widget.ImageView ivIndexSelectionSecondry, com.google.android.material.chip.ChipGroup llIndexSelectionContent, android.widget.LinearLayout llIndexSelectionToggle, androidx.recyclerview.widget.RecyclerView rvDropMainlist, android.widget.TextView tvIndexFilterName, android.widget.TextView tvIndexShowingTitle, android.widget.ImageView ivIndexSelectionPrimary, android.widget.LinearLayout llDropListBookList, android.widget.RelativeLayout rlDropdownTopContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cgIndexFilter = cgIndexFilter;
        this.chipIndexFilterAll = chipIndexFilterAll;
        this.chipIndexFilterMaster = chipIndexFilterMaster;
        this.chipIndexFilterUndone = chipIndexFilterUndone;
        this.ivIndexSelectionSecondry = ivIndexSelectionSecondry;
        this.llIndexSelectionContent = llIndexSelectionContent;
        this.llIndexSelectionToggle = llIndexSelectionToggle;
        this.rvDropMainlist = rvDropMainlist;
        this.tvIndexFilterName = tvIndexFilterName;
        this.tvIndexShowingTitle = tvIndexShowingTitle;
        this.ivIndexSelectionPrimary = ivIndexSelectionPrimary;
        this.llDropListBookList = llDropListBookList;
        this.rlDropdownTopContent = rlDropdownTopContent;
    }

    @NonNull
    public static LayoutTabDropPopwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTabDropPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTabDropPopwindowBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTabDropPopwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the inflated tree is returned unattached, and root only provides
        // layout parameters.
        return ViewDataBinding.<LayoutTabDropPopwindowBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_tab_drop_popwindow, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutTabDropPopwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent, so the inflated root gets no layout parameters from a container.
        return ViewDataBinding.<LayoutTabDropPopwindowBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_tab_drop_popwindow, null, false, component);
    }

    @Deprecated
    public static LayoutTabDropPopwindowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the binding registered for this layout id extends this type.
        return (LayoutTabDropPopwindowBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.layout_tab_drop_popwindow);
    }
}
