// View binding for activity_lesson_unit_list (generated class missing from the first commit): the views the lesson code uses.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Holds the views of activity_lesson_unit_list, each found once in bind: twenty plain views
 * besides the root, two bindings of included layouts, and four alias fields that refer to three of
 * those same objects. All fields are final and set only by the private constructor, so every field
 * of a binding stays tied to the one tree bind received.
 */
public final class ActivityLessonUnitListBinding implements ViewBinding {
    /**
     * The CoordinatorLayout bind received; getRoot returns this same object.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    @NonNull
    public final android.widget.ImageView ivBanner;

    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvSubtitle;

    @NonNull
    public final android.widget.LinearLayout llTabContainer;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpLesson;

    @NonNull
    public final android.widget.LinearLayout llHeader;

    @NonNull
    public final android.widget.LinearLayout llTitle;

    @NonNull
    public final android.widget.ImageView ivActionBack;

    /**
     * Also stored in layoutJoinStudy and ivAddStudy; all three fields hold this one ImageView, so
     * a listener or visibility set through any of them applies to the same view.
     */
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

    @NonNull
    public final android.widget.TextView tvOfflinePlayLimit;

    @NonNull
    public final android.widget.LinearLayout bottomSheet;

    /**
     * A binding of the included pay layout rather than a view; its inner views are reached through
     * it, and layoutPurchase holds this same object.
     */
    @NonNull
    public final LayoutLessonUnitPayBinding includePay;

    /**
     * A binding of the included activate layout; layoutActivate refers to this same object.
     */
    @NonNull
    public final LayoutLessonUnitActivateBinding includeActivate;

    /** The same view as {@link #ivActionJoinStudy}, under the name other callers use. */
    @NonNull
    public final android.widget.ImageView layoutJoinStudy;

    /** The same view as {@link #ivActionJoinStudy}, under the name other callers use. */
    @NonNull
    public final android.widget.ImageView ivAddStudy;

    /** The same view as {@link #includePay}, under the name other callers use. */
    @NonNull
    public final LayoutLessonUnitPayBinding layoutPurchase;

    /** The same view as {@link #includeActivate}, under the name other callers use. */
    @NonNull
    public final LayoutLessonUnitActivateBinding layoutActivate;

    /**
     * Takes only the twenty-three distinct objects; the four aliases are filled from these
     * parameters in the body, so a caller cannot point an alias at a different view.
     */
    private ActivityLessonUnitListBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBar, @NonNull android.widget.ImageView ivBanner, @NonNull android.widget.ImageView ivCover, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.TextView tvSubtitle, @NonNull android.widget.LinearLayout llTabContainer, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull androidx.viewpager2.widget.ViewPager2 vpLesson, @NonNull android.widget.LinearLayout llHeader, @NonNull android.widget.LinearLayout llTitle, @NonNull android.widget.ImageView ivActionBack, @NonNull android.widget.ImageView ivActionJoinStudy, @NonNull android.widget.TextView tvActionSetting, @NonNull android.widget.TextView tvActionCancel, @NonNull android.widget.ImageView ivActionSelectAll, @NonNull android.widget.TextView tvActionSelectAll, @NonNull android.widget.TextView tvActionDownload, @NonNull android.widget.TextView tvActionDelete, @NonNull android.widget.TextView tvOfflinePlayLimit, @NonNull android.widget.LinearLayout bottomSheet, @NonNull LayoutLessonUnitPayBinding includePay, @NonNull LayoutLessonUnitActivateBinding includeActivate) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.ivBanner = ivBanner;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.llTabContainer = llTabContainer;
        this.tabLayout = tabLayout;
        this.vpLesson = vpLesson;
        this.llHeader = llHeader;
        this.llTitle = llTitle;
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
        // A final field must be assigned in the constructor, so each alias needs its own
        // assignment here; each copies a reference, and no second view is created.
        this.layoutJoinStudy = ivActionJoinStudy;
        this.ivAddStudy = ivActionJoinStudy;
        this.layoutPurchase = includePay;
        this.layoutActivate = includeActivate;
    }

    @Override
    @NonNull
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        // Returns the root typed as CoordinatorLayout, narrowing ViewBinding's View return type,
        // so callers need no cast.
        return rootView;
    }

    @NonNull
    public static ActivityLessonUnitListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLessonUnitListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false applies its layout params while the attaching is done just
        // below; with attachToParent true, parent must be non-null because addView is called on
        // it.
        View root = inflater.inflate(R.layout.activity_lesson_unit_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLessonUnitListBinding bind(@NonNull View view) {
        // A root of any type other than CoordinatorLayout throws ClassCastException before any
        // child is looked up.
        androidx.coordinatorlayout.widget.CoordinatorLayout rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) view;
        com.google.android.material.appbar.AppBarLayout appBar = rootView.findViewById(R.id.app_bar);
        // The lookups run in field order, and the first id not found throws a NullPointerException
        // naming it, so the later ids, including both includes, are not checked in that case.
        if (appBar == null) throw new NullPointerException("Missing required view with ID: app_bar");
        android.widget.ImageView ivBanner = rootView.findViewById(R.id.iv_banner);
        if (ivBanner == null) throw new NullPointerException("Missing required view with ID: iv_banner");
        android.widget.ImageView ivCover = rootView.findViewById(R.id.iv_cover);
        if (ivCover == null) throw new NullPointerException("Missing required view with ID: iv_cover");
        android.widget.TextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tv_title");
        android.widget.TextView tvSubtitle = rootView.findViewById(R.id.tv_subtitle);
        if (tvSubtitle == null) throw new NullPointerException("Missing required view with ID: tv_subtitle");
        android.widget.LinearLayout llTabContainer = rootView.findViewById(R.id.ll_tab_container);
        if (llTabContainer == null) throw new NullPointerException("Missing required view with ID: ll_tab_container");
        com.google.android.material.tabs.TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
        if (tabLayout == null) throw new NullPointerException("Missing required view with ID: tab_layout");
        androidx.viewpager2.widget.ViewPager2 vpLesson = rootView.findViewById(R.id.vp_lesson);
        if (vpLesson == null) throw new NullPointerException("Missing required view with ID: vp_lesson");
        android.widget.LinearLayout llHeader = rootView.findViewById(R.id.ll_header);
        if (llHeader == null) throw new NullPointerException("Missing required view with ID: ll_header");
        android.widget.LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
        if (llTitle == null) throw new NullPointerException("Missing required view with ID: ll_title");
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
        // The include is looked up as a plain View because only the found view is needed, to pass
        // it to the pay layout's own bind.
        View includePayView = rootView.findViewById(R.id.include_pay);
        if (includePayView == null) throw new NullPointerException("Missing required view with ID: include_pay");
        // Whatever LayoutLessonUnitPayBinding.bind throws is not caught here, so it ends this bind
        // as well, and the activate include is then not looked up.
        LayoutLessonUnitPayBinding includePay = LayoutLessonUnitPayBinding.bind(includePayView);
        View includeActivateView = rootView.findViewById(R.id.include_activate);
        // Checked only after the pay include has bound, with the same null rule as the other ids.
        if (includeActivateView == null) throw new NullPointerException("Missing required view with ID: include_activate");
        LayoutLessonUnitActivateBinding includeActivate = LayoutLessonUnitActivateBinding.bind(includeActivateView);
        // The arguments must follow the constructor's parameter order; many share a type
        // (ImageView, TextView, LinearLayout), so swapping two of them would still compile but
        // would put the wrong view in a field.
        return new ActivityLessonUnitListBinding(rootView, appBar, ivBanner, ivCover, tvTitle, tvSubtitle, llTabContainer, tabLayout, vpLesson, llHeader, llTitle, ivActionBack, ivActionJoinStudy, tvActionSetting, tvActionCancel, ivActionSelectAll, tvActionSelectAll, tvActionDownload, tvActionDelete, tvOfflinePlayLimit, bottomSheet, includePay, includeActivate);
    }
}
