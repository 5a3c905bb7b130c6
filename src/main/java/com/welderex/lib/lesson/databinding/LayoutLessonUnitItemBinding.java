// View binding for layout_lesson_unit_item (generated class missing from the first commit): the views the lesson code uses.
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Binds one layout_lesson_unit_item row: a LinearLayout root and fifteen required children, each
 * held in its own field. No field here reuses another field's view.
 */
public final class LayoutLessonUnitItemBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    /**
     * The only FrameLayout child. The rest of the children are TextViews, ImageViews, one
     * LinearLayout and two RecyclerViews.
     */
    @NonNull
    public final android.widget.FrameLayout flUnitHeader;

    @NonNull
    public final android.widget.TextView tvItemHeadTitle;

    @NonNull
    public final android.widget.TextView tvItemUnitTitle;

    @NonNull
    public final android.widget.ImageView ivRolArrow;

    /**
     * A LinearLayout child inside the root, held separately from rootView, which getRoot returns.
     */
    @NonNull
    public final android.widget.LinearLayout llItemRoot;

    @NonNull
    public final android.widget.TextView tvItemUnitName;

    @NonNull
    public final android.widget.ImageView ivUnitCheck;

    @NonNull
    public final android.widget.ImageView ivUnitExpand;

    /**
     * The binding only finds this RecyclerView. It sets no adapter or layout manager, so those are
     * left to the caller.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvUnitSentence;

    @NonNull
    public final android.widget.TextView tvUnitName;

    @NonNull
    public final android.widget.TextView tvSequenceName;

    @NonNull
    public final android.widget.TextView tvSubTitle;

    /**
     * A second RecyclerView, also found only by ID and left without adapter or layout manager
     * here.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSequence;

    @NonNull
    public final android.widget.ImageView ivSequenceArrow;

    @NonNull
    public final android.widget.ImageView ivUnitSelectedStatus;

    /**
     * Plain one-to-one assignment of the sixteen views found in bind, rootView included. It is
     * private, so every instance has passed bind's null checks.
     */
    private LayoutLessonUnitItemBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.FrameLayout flUnitHeader, @NonNull android.widget.TextView tvItemHeadTitle, @NonNull android.widget.TextView tvItemUnitTitle, @NonNull android.widget.ImageView ivRolArrow, @NonNull android.widget.LinearLayout llItemRoot, @NonNull android.widget.TextView tvItemUnitName, @NonNull android.widget.ImageView ivUnitCheck, @NonNull android.widget.ImageView ivUnitExpand, @NonNull androidx.recyclerview.widget.RecyclerView rvUnitSentence, @NonNull android.widget.TextView tvUnitName, @NonNull android.widget.TextView tvSequenceName, @NonNull android.widget.TextView tvSubTitle, @NonNull androidx.recyclerview.widget.RecyclerView rvSequence, @NonNull android.widget.ImageView ivSequenceArrow, @NonNull android.widget.ImageView ivUnitSelectedStatus) {
        this.rootView = rootView;
        this.flUnitHeader = flUnitHeader;
        this.tvItemHeadTitle = tvItemHeadTitle;
        this.tvItemUnitTitle = tvItemUnitTitle;
        this.ivRolArrow = ivRolArrow;
        this.llItemRoot = llItemRoot;
        this.tvItemUnitName = tvItemUnitName;
        this.ivUnitCheck = ivUnitCheck;
        this.ivUnitExpand = ivUnitExpand;
        this.rvUnitSentence = rvUnitSentence;
        this.tvUnitName = tvUnitName;
        this.tvSequenceName = tvSequenceName;
        this.tvSubTitle = tvSubTitle;
        this.rvSequence = rvSequence;
        this.ivSequenceArrow = ivSequenceArrow;
        this.ivUnitSelectedStatus = ivUnitSelectedStatus;
    }

    /**
     * Returns rootView typed as LinearLayout.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLessonUnitItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller adds the root to a container itself.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it.
     */
    @NonNull
    public static LayoutLessonUnitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false so the returned root is the item layout itself. A
        // RecyclerView adapter would typically pass its parent with attachToParent false, leaving
        // the attach to RecyclerView.
        View root = inflater.inflate(R.layout.layout_lesson_unit_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the fifteen children in field order and throws NullPointerException naming the
     * first ID not found. Any IDs after that one are not looked up.
     */
    @NonNull
    public static LayoutLessonUnitItemBinding bind(@NonNull View view) {
        // Throws ClassCastException unless the view is a LinearLayout.
        android.widget.LinearLayout rootView = (android.widget.LinearLayout) view;
        android.widget.FrameLayout flUnitHeader = rootView.findViewById(R.id.fl_unit_header);
        if (flUnitHeader == null) throw new NullPointerException("Missing required view with ID: fl_unit_header");
        android.widget.TextView tvItemHeadTitle = rootView.findViewById(R.id.tv_item_head_title);
        if (tvItemHeadTitle == null) throw new NullPointerException("Missing required view with ID: tv_item_head_title");
        android.widget.TextView tvItemUnitTitle = rootView.findViewById(R.id.tv_item_unit_title);
        if (tvItemUnitTitle == null) throw new NullPointerException("Missing required view with ID: tv_item_unit_title");
        android.widget.ImageView ivRolArrow = rootView.findViewById(R.id.iv_rol_arrow);
        if (ivRolArrow == null) throw new NullPointerException("Missing required view with ID: iv_rol_arrow");
        android.widget.LinearLayout llItemRoot = rootView.findViewById(R.id.ll_item_root);
        if (llItemRoot == null) throw new NullPointerException("Missing required view with ID: ll_item_root");
        android.widget.TextView tvItemUnitName = rootView.findViewById(R.id.tv_item_unit_name);
        if (tvItemUnitName == null) throw new NullPointerException("Missing required view with ID: tv_item_unit_name");
        android.widget.ImageView ivUnitCheck = rootView.findViewById(R.id.iv_unit_check);
        if (ivUnitCheck == null) throw new NullPointerException("Missing required view with ID: iv_unit_check");
        android.widget.ImageView ivUnitExpand = rootView.findViewById(R.id.iv_unit_expand);
        if (ivUnitExpand == null) throw new NullPointerException("Missing required view with ID: iv_unit_expand");
        // findViewById searches only views that exist at bind time, so rows a RecyclerView adds
        // later are not among the views bound here.
        androidx.recyclerview.widget.RecyclerView rvUnitSentence = rootView.findViewById(R.id.rv_unit_sentence);
        if (rvUnitSentence == null) throw new NullPointerException("Missing required view with ID: rv_unit_sentence");
        android.widget.TextView tvUnitName = rootView.findViewById(R.id.tv_unit_name);
        if (tvUnitName == null) throw new NullPointerException("Missing required view with ID: tv_unit_name");
        android.widget.TextView tvSequenceName = rootView.findViewById(R.id.tv_sequence_name);
        if (tvSequenceName == null) throw new NullPointerException("Missing required view with ID: tv_sequence_name");
        android.widget.TextView tvSubTitle = rootView.findViewById(R.id.tv_sub_title);
        if (tvSubTitle == null) throw new NullPointerException("Missing required view with ID: tv_sub_title");
        androidx.recyclerview.widget.RecyclerView rvSequence = rootView.findViewById(R.id.rv_sequence);
        if (rvSequence == null) throw new NullPointerException("Missing required view with ID: rv_sequence");
        android.widget.ImageView ivSequenceArrow = rootView.findViewById(R.id.iv_sequence_arrow);
        if (ivSequenceArrow == null) throw new NullPointerException("Missing required view with ID: iv_sequence_arrow");
        android.widget.ImageView ivUnitSelectedStatus = rootView.findViewById(R.id.iv_unit_selected_status);
        if (ivUnitSelectedStatus == null) throw new NullPointerException("Missing required view with ID: iv_unit_selected_status");
        // Argument order must match the constructor. Many arguments share a type (TextView,
        // ImageView, RecyclerView), so a swap would compile but bind the wrong view.
        return new LayoutLessonUnitItemBinding(rootView, flUnitHeader, tvItemHeadTitle, tvItemUnitTitle, ivRolArrow, llItemRoot, tvItemUnitName, ivUnitCheck, ivUnitExpand, rvUnitSentence, tvUnitName, tvSequenceName, tvSubTitle, rvSequence, ivSequenceArrow, ivUnitSelectedStatus);
    }
}
