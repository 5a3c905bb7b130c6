// View binding for activity_lesson_unit_sublist (generated class missing from the first commit): the views the lesson code uses.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Holds direct references to the views of activity_lesson_unit_sublist, so callers reach them
 * without repeated findViewById calls; because the constructor is private, instances come only
 * from inflate or bind.
 */
public final class ActivityLessonUnitSublistBinding implements ViewBinding {
    /**
     * The CoordinatorLayout that bind received; getRoot returns it, and every other view field was
     * found inside its subtree.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    @NonNull
    public final android.widget.FrameLayout flContent;

    @NonNull
    public final android.widget.ImageView ivActionBack;

    @NonNull
    public final android.widget.ImageView ivActionJoinStudy;

    @NonNull
    public final android.widget.TextView tvActionSetting;

    @NonNull
    public final android.widget.TextView tvActionCancel;

    @NonNull
    public final android.widget.ImageView ivActionSelectAll;

    @NonNull
    public final android.widget.TextView tvActionSelectAll;

    @NonNull
    public final android.widget.TextView tvActionDownload;

    @NonNull
    public final android.widget.TextView tvActionDelete;

    /**
     * Like every field here it is marked NonNull, and bind upholds that by throwing before
     * construction if tv_offline_play_limit is absent.
     */
    @NonNull
    public final android.widget.TextView tvOfflinePlayLimit;

    @NonNull
    public final android.widget.LinearLayout bottomSheet;

    /**
     * Built by LayoutLessonUnitPayBinding.bind on the view with ID include_pay, so its own fields
     * point into that included subtree and not into the outer layout.
     */
    @NonNull
    public final LayoutLessonUnitPayBinding includePay;

    /**
     * Built the same way from the view with ID include_activate through
     * LayoutLessonUnitActivateBinding.bind.
     */
    @NonNull
    public final LayoutLessonUnitActivateBinding includeActivate;

    /** The same view as {@link #ivActionJoinStudy}, under the name other callers use. */
    @NonNull
    public final android.widget.ImageView layoutJoinStudy;

    /** The same view as {@link #ivActionJoinStudy}, under the name other callers use. */
    @NonNull
    public final android.widget.ImageView studyIcon;

    /** The same view as {@link #includePay}, under the name other callers use. */
    @NonNull
    public final LayoutLessonUnitPayBinding layoutPurchase;

    /** The same view as {@link #includeActivate}, under the name other callers use. */
    @NonNull
    public final LayoutLessonUnitActivateBinding layoutActivate;

    /**
     * Receives views that bind has already checked for null; it does no lookups itself and only
     * stores references.
     */
    private ActivityLessonUnitSublistBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull android.widget.FrameLayout flContent, @NonNull android.widget.ImageView ivActionBack, @NonNull android.widget.ImageView ivActionJoinStudy, @NonNull android.widget.TextView tvActionSetting, @NonNull android.widget.TextView tvActionCancel, @NonNull android.widget.ImageView ivActionSelectAll, @NonNull android.widget.TextView tvActionSelectAll, @NonNull android.widget.TextView tvActionDownload, @NonNull android.widget.TextView tvActionDelete, @NonNull android.widget.TextView tvOfflinePlayLimit, @NonNull android.widget.LinearLayout bottomSheet, @NonNull LayoutLessonUnitPayBinding includePay, @NonNull LayoutLessonUnitActivateBinding includeActivate) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.ivActionBack = ivActionBack;
        this.ivActionJoinStudy = ivActionJoinStudy;
        this.tvActionSetting = tvActionSetting;
        this.tvActionCancel = tvActionCancel;
        this.ivActionSelectAll = ivActionSelectAll;
        this.tvActionSelectAll = tvActionSelectAll;
        this.tvActionDownload = tvActionDownload;
        this.tvActionDelete = tvActionDelete;
        this.tvOfflinePlayLimit = tvOfflinePlayLimit;
        this.bottomSheet = bottomSheet;
        this.includePay = includePay;
        this.includeActivate = includeActivate;
        // The four alias fields get the very same references as their parameters rather than new
        // lookups, so studyIcon == ivActionJoinStudy holds, and a visibility or click listener set
        // through one name is seen through the other two.
        this.layoutJoinStudy = ivActionJoinStudy;
        this.studyIcon = ivActionJoinStudy;
        this.layoutPurchase = includePay;
        this.layoutActivate = includeActivate;
    }

    /**
     * For the inflate paths this is the freshly inflated layout root, which the caller still has
     * to place on screen, for example with setContentView.
     */
    @Override
    @NonNull
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attaching, so layout_* attributes on the XML root have no parent
     * to resolve against until the caller adds the root to a container.
     */
    @NonNull
    public static ActivityLessonUnitSublistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLessonUnitSublistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root instead
        // of the parent, which is what bind must receive; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.activity_lesson_unit_sublist, parent, false);
        // When attachToParent is true the parent must be non-null, otherwise addView is called on
        // null and throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLessonUnitSublistBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if the given view is not a CoordinatorLayout, so bind
        // only accepts this layout's root, not a child or a wrapper.
        androidx.coordinatorlayout.widget.CoordinatorLayout rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) view;
        // findViewById searches the root's whole subtree, so each ID may sit at any depth; lookups
        // run in a fixed order, and the first absent ID aborts with a NullPointerException naming
        // it, so a layout lacking, say, tv_action_delete fails here instead of at first use.
        android.widget.FrameLayout flContent = rootView.findViewById(R.id.fl_content);
        if (flContent == null) throw new NullPointerException("Missing required view with ID: fl_content");
        android.widget.ImageView ivActionBack = rootView.findViewById(R.id.iv_action_back);
        if (ivActionBack == null) throw new NullPointerException("Missing required view with ID: iv_action_back");
        android.widget.ImageView ivActionJoinStudy = rootView.findViewById(R.id.iv_action_join_study);
        if (ivActionJoinStudy == null) throw new NullPointerException("Missing required view with ID: iv_action_join_study");
        android.widget.TextView tvActionSetting = rootView.findViewById(R.id.tv_action_setting);
        if (tvActionSetting == null) throw new NullPointerException("Missing required view with ID: tv_action_setting");
        android.widget.TextView tvActionCancel = rootView.findViewById(R.id.tv_action_cancel);
        if (tvActionCancel == null) throw new NullPointerException("Missing required view with ID: tv_action_cancel");
        android.widget.ImageView ivActionSelectAll = rootView.findViewById(R.id.iv_action_select_all);
        if (ivActionSelectAll == null) throw new NullPointerException("Missing required view with ID: iv_action_select_all");
        android.widget.TextView tvActionSelectAll = rootView.findViewById(R.id.tv_action_select_all);
        if (tvActionSelectAll == null) throw new NullPointerException("Missing required view with ID: tv_action_select_all");
        android.widget.TextView tvActionDownload = rootView.findViewById(R.id.tv_action_download);
        if (tvActionDownload == null) throw new NullPointerException("Missing required view with ID: tv_action_download");
        android.widget.TextView tvActionDelete = rootView.findViewById(R.id.tv_action_delete);
        if (tvActionDelete == null) throw new NullPointerException("Missing required view with ID: tv_action_delete");
        android.widget.TextView tvOfflinePlayLimit = rootView.findViewById(R.id.tv_offline_play_limit);
        if (tvOfflinePlayLimit == null) throw new NullPointerException("Missing required view with ID: tv_offline_play_limit");
        android.widget.LinearLayout bottomSheet = rootView.findViewById(R.id.bottom_sheet);
        if (bottomSheet == null) throw new NullPointerException("Missing required view with ID: bottom_sheet");
        // The include is fetched as a plain View by its include ID and then handed to the nested
        // binding, whose own bind checks its children and can throw for them as well.
        View includePayView = rootView.findViewById(R.id.include_pay);
        if (includePayView == null) throw new NullPointerException("Missing required view with ID: include_pay");
        LayoutLessonUnitPayBinding includePay = LayoutLessonUnitPayBinding.bind(includePayView);
        View includeActivateView = rootView.findViewById(R.id.include_activate);
        if (includeActivateView == null) throw new NullPointerException("Missing required view with ID: include_activate");
        LayoutLessonUnitActivateBinding includeActivate = LayoutLessonUnitActivateBinding.bind(includeActivateView);
        return new ActivityLessonUnitSublistBinding(rootView, flContent, ivActionBack, ivActionJoinStudy, tvActionSetting, tvActionCancel, ivActionSelectAll, tvActionSelectAll, tvActionDownload, tvActionDelete, tvOfflinePlayLimit, bottomSheet, includePay, includeActivate);
    }
}
