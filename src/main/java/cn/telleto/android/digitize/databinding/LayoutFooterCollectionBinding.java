/*
 * Wraps the inflated collection footer and holds direct references to its three LinearLayout
 * children. inflate always inflates without attaching and then adds the view to the parent itself
 * when asked, so bind runs on the fresh root either way. bind looks up each required child by ID
 * in turn and builds the binding only when all three are found. The first child that is missing
 * ends the lookup and is reported by its resource name.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * View binding for layout_footer_collection, the collection list's footer: the add-collection
 * button and the word and sentence hints.
 */
public final class LayoutFooterCollectionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout addCollectionBtn;

    @NonNull
    public final LinearLayout llTabSentenceHint;

    @NonNull
    public final LinearLayout llTabWordHint;

    /**
     * Private, so instances come only from bind, which has already checked that no child is null.
     */
    private LayoutFooterCollectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addCollectionBtn,
            @NonNull LinearLayout llTabSentenceHint, @NonNull LinearLayout llTabWordHint) {
        this.rootView = rootView;
        this.addCollectionBtn = addCollectionBtn;
        this.llTabSentenceHint = llTabSentenceHint;
        this.llTabWordHint = llTabWordHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFooterCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no parent to build LayoutParams from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFooterCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater build LayoutParams for the root
        // without attaching it.
        View root = inflater.inflate(R.layout.layout_footer_collection, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFooterCollectionBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block to the single error path below. At that
        // point id still holds the ID that was not found.
        missingId: {
            id = R.id.add_collection_btn;
            LinearLayout addCollectionBtn = ViewBindings.findChildViewById(rootView, id);
            if (addCollectionBtn == null) {
                break missingId;
            }

            id = R.id.ll_tab_sentence_hint;
            LinearLayout llTabSentenceHint = ViewBindings.findChildViewById(rootView, id);
            if (llTabSentenceHint == null) {
                break missingId;
            }

            id = R.id.ll_tab_word_hint;
            LinearLayout llTabWordHint = ViewBindings.findChildViewById(rootView, id);
            if (llTabWordHint == null) {
                break missingId;
            }

            // Throws ClassCastException if the root itself is not a LinearLayout.
            return new LayoutFooterCollectionBinding((LinearLayout) rootView, addCollectionBtn,
                    llTabSentenceHint, llTabWordHint);
        }
        // Example: if ll_tab_sentence_hint is absent, id equals R.id.ll_tab_sentence_hint, the
        // message names that resource, and ll_tab_word_hint is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
