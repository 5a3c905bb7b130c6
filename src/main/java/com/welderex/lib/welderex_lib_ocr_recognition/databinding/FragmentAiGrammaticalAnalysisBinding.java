/*
 * Holds direct references to the fourteen views of the fragment_ai_grammatical_analysis layout and
 * offers the static entry points that inflate that layout or bind a view tree that is already
 * inflated. Each overload without a component passes DataBindingUtil's default component to the
 * matching deprecated overload. That overload hands the layout id to ViewDataBinding's
 * inflateInternal or bind, and the data binding runtime builds the concrete binding for that id.
 * The constructor only stores the views a subclass hands it. The includeMore block is kept through
 * the nested holder, which finds its two child views by id inside it.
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

/** Binding for fragment_ai_grammatical_analysis: the views the code uses. */
public abstract class FragmentAiGrammaticalAnalysisBinding extends ViewDataBinding {

    /**
     * A holder that wraps the included block, not a view itself; its child views are reached
     * through ivMore and tvMore.
     */
    @NonNull
    public final com.welderex.lib.welderex_lib_ocr_recognition.databinding.FragmentAiGrammaticalAnalysisBinding.IncludeMoreHolder includeMore;
    @NonNull
    public final android.widget.ImageView ivSentenceCopy;
    @NonNull
    public final android.widget.ImageView ivSentenceCopyOrigin;
    @NonNull
    public final com.welderex.widget.AppAudioPlayView ivSentenceTts;
    @NonNull
    public final android.widget.ImageView ivSentenceTtsOrigin;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvKeyword;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTag;
    @NonNull
    public final com.github.ybq.android.spinkit.SpinKitView skvRecommendLoading;
    @NonNull
    public final com.github.ybq.android.spinkit.SpinKitView skvTranslateLoading;
    @NonNull
    public final android.widget.TextView tvEmpty;
    @NonNull
    public final android.widget.TextView tvMaxText;
    @NonNull
    public final android.widget.TextView tvRecommendTitle;
    @NonNull
    public final android.widget.TextView tvResult;
    @NonNull
    public final android.widget.TextView tvSentence;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * binding watches. The view parameters follow the field order, so a subclass must pass them in
     * exactly this order for each field to get the right view.
     */
    protected FragmentAiGrammaticalAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount, com.welderex.lib.welderex_lib_ocr_recognition.databinding.FragmentAiGrammaticalAnalysisBinding.IncludeMoreHolder includeMore, android.widget.ImageView ivSentenceCopy, android.widget.ImageView ivSentenceCopyOrigin, com.welderex.widget.AppAudioPlayView ivSentenceTts, android.widget.ImageView ivSentenceTtsOrigin, androidx.recyclerview.widget.RecyclerView rvKeyword, androidx.recyclerview.widget.RecyclerView rvTag, com.github.ybq.android.spinkit.SpinKitView skvRecommendLoading, com.github.ybq.android.spinkit.SpinKitView skvTranslateLoading, android.widget.TextView tvEmpty, android.widget.TextView tvMaxText, android.widget.TextView tvRecommendTitle, android.widget.TextView tvResult, android.widget.TextView tvSentence) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeMore = includeMore;
        this.ivSentenceCopy = ivSentenceCopy;
        this.ivSentenceCopyOrigin = ivSentenceCopyOrigin;
        this.ivSentenceTts = ivSentenceTts;
        this.ivSentenceTtsOrigin = ivSentenceTtsOrigin;
        this.rvKeyword = rvKeyword;
        this.rvTag = rvTag;
        this.skvRecommendLoading = skvRecommendLoading;
        this.skvTranslateLoading = skvTranslateLoading;
        this.tvEmpty = tvEmpty;
        this.tvMaxText = tvMaxText;
        this.tvRecommendTitle = tvRecommendTitle;
        this.tvResult = tvResult;
        this.tvSentence = tvSentence;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root. With root null, the layout root
     * gets no layout params from a parent, as with LayoutInflater.
     */
    @NonNull
    public static FragmentAiGrammaticalAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAiGrammaticalAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view tree already inflated from this layout, for example one created by the fragment's
     * own inflater.
     */
    public static FragmentAiGrammaticalAnalysisBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAiGrammaticalAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which concrete binding the runtime builds, so it must stay this
        // layout's id for the returned object to have this type.
        return ViewDataBinding.<FragmentAiGrammaticalAnalysisBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_ai_grammatical_analysis, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentAiGrammaticalAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root to a
        // container itself.
        return ViewDataBinding.<FragmentAiGrammaticalAnalysisBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_ai_grammatical_analysis, null, false, component);
    }

    @Deprecated
    public static FragmentAiGrammaticalAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the runtime returning the binding registered for this layout id.
        return (FragmentAiGrammaticalAnalysisBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_ai_grammatical_analysis);
    }

    /** Views of the includeMore block, looked up inside it. */
    public static final class IncludeMoreHolder {
        @NonNull
        public final View root;
        public final android.widget.ImageView ivMore;
        public final android.widget.TextView tvMore;

        /**
         * findViewById returns null when an id is absent under root, which is why ivMore and
         * tvMore carry no NonNull mark and may be null.
         */
        public IncludeMoreHolder(@NonNull View root) {
            this.root = root;
            this.ivMore = root.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_more);
            this.tvMore = root.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_more);
        }

        @NonNull
        public View getRoot() {
            // Returns the included view itself, the view that was passed to the constructor.
            return root;
        }
    }
}
