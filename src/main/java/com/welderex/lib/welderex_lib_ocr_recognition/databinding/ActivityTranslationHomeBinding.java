/*
 * Declares the nineteen views of activity_translation_home that callers reach through the binding,
 * along with the static factories for it. The constructor takes the views in one fixed order and
 * stores each in the matching final field. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which ask ViewDataBinding to inflate
 * the layout by id. The bind overloads return the binding for a view that already holds this
 * layout.
 */
package com.welderex.lib.welderex_lib_ocr_recognition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for activity_translation_home: the views the code uses. */
public abstract class ActivityTranslationHomeBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView chatRecyclerView;
    @NonNull
    public final android.widget.TextView chatSearchLabel;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cvInputContent;
    @NonNull
    public final android.widget.LinearLayout llGuide;
    /**
     * rootLayout is the CoordinatorLayout at the layout root, which the subclass reads from slot
     * 0.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    public final android.widget.TextView searchTitle;
    @NonNull
    public final com.google.android.material.button.MaterialButton translateButton;
    @NonNull
    public final com.welderex.lib.ocr.widget.VisualizerView visualizerInput;

    /**
     * In the subclass, chatList gets the same object as chatRecyclerView (slot 8), and
     * visualizerView gets the same object as visualizerInput (slot 12). Each pair therefore names
     * one view.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView chatList;
    /**
     * bottomSheet through tvSide are found by the subclass with findViewById on the root, not
     * through the bindings array.
     */
    @NonNull
    public final android.widget.LinearLayout bottomSheet;
    @NonNull
    public final android.widget.ImageView cameraButton;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.TextView languageButton;
    @NonNull
    public final android.widget.LinearLayout llControlGroup;
    @NonNull
    public final android.widget.FrameLayout recordButton;
    @NonNull
    public final android.widget.ImageView searchButton;
    @NonNull
    public final android.widget.TextView tvRecord;
    @NonNull
    public final android.widget.TextView tvSide;
    @NonNull
    public final com.welderex.lib.ocr.widget.VisualizerView visualizerView;

    /**
     * The argument order must match the order in which the subclass passes views. Swapping two
     * views of the same type would still compile but would attach the wrong view to each field.
     */
    protected ActivityTranslationHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView chatRecyclerView, android.widget.TextView chatSearchLabel, com.google.android.material.card.MaterialCardView cvInputContent, android.widget.LinearLayout llGuide, androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout, android.widget.TextView searchTitle, com.google.android.material.button.MaterialButton translateButton, com.welderex.lib.ocr.widget.VisualizerView visualizerInput, androidx.recyclerview.widget.RecyclerView chatList, android.widget.LinearLayout bottomSheet, android.widget.ImageView cameraButton, android.widget.ImageView ivClose, android.widget.TextView languageButton, android.widget.LinearLayout llControlGroup, android.widget.FrameLayout recordButton, android.widget.ImageView searchButton, android.widget.TextView tvRecord, android.widget.TextView tvSide, com.welderex.lib.ocr.widget.VisualizerView visualizerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatRecyclerView = chatRecyclerView;
        this.chatSearchLabel = chatSearchLabel;
        this.cvInputContent = cvInputContent;
        this.llGuide = llGuide;
        this.rootLayout = rootLayout;
        this.searchTitle = searchTitle;
        this.translateButton = translateButton;
        this.visualizerInput = visualizerInput;
        this.chatList = chatList;
        this.bottomSheet = bottomSheet;
        this.cameraButton = cameraButton;
        this.ivClose = ivClose;
        this.languageButton = languageButton;
        this.llControlGroup = llControlGroup;
        this.recordButton = recordButton;
        this.searchButton = searchButton;
        this.tvRecord = tvRecord;
        this.tvSide = tvSide;
        this.visualizerView = visualizerView;
    }

    @NonNull
    public static ActivityTranslationHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTranslationHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTranslationHomeBinding bind(@NonNull View view) {
        // Binds an existing view rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTranslationHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTranslationHomeBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_translation_home, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityTranslationHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves attaching the root to the caller.
        return ViewDataBinding.<ActivityTranslationHomeBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_translation_home, null, false, component);
    }

    @Deprecated
    public static ActivityTranslationHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick the concrete binding for the view, and the result is
        // cast to this type.
        return (ActivityTranslationHomeBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_translation_home);
    }
}
