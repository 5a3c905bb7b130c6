/*
 * Holds the views of the video definition selector layout: a LinearLayout root and seven
 * TextViews, one per definition option. The inflate methods build the layout and hand the root to
 * bind. bind looks up every child by id and either returns a complete binding or throws, naming
 * the first id it could not find.
 */
package com.welderex.lib.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welderex.hub.R;

/**
 * Once built, all eight fields are set and never change, since bind only calls the constructor
 * after every lookup has succeeded.
 */
public final class ModuleMediaLayoutVideoDefinitionSelectorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvDefinition2k;

    @NonNull
    public final TextView tvDefinition4k;

    @NonNull
    public final TextView tvDefinitionFd;

    @NonNull
    public final TextView tvDefinitionHd;

    @NonNull
    public final TextView tvDefinitionLd;

    @NonNull
    public final TextView tvDefinitionOd;

    @NonNull
    public final TextView tvDefinitionSd;

    public ModuleMediaLayoutVideoDefinitionSelectorBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDefinition2k, @NonNull TextView tvDefinition4k,
            @NonNull TextView tvDefinitionFd, @NonNull TextView tvDefinitionHd,
            @NonNull TextView tvDefinitionLd, @NonNull TextView tvDefinitionOd,
            @NonNull TextView tvDefinitionSd) {
        this.rootView = rootView;
        this.tvDefinition2k = tvDefinition2k;
        this.tvDefinition4k = tvDefinition4k;
        this.tvDefinitionFd = tvDefinitionFd;
        this.tvDefinitionHd = tvDefinitionHd;
        this.tvDefinitionLd = tvDefinitionLd;
        this.tvDefinitionOd = tvDefinitionOd;
        this.tvDefinitionSd = tvDefinitionSd;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static ModuleMediaLayoutVideoDefinitionSelectorBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMediaLayoutVideoDefinitionSelectorBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached, and attachment is done just below. This way bind
        // sees the inflated root and not the parent.
        View root = inflater.inflate(R.layout.module_media_layout_video_definition_selector, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMediaLayoutVideoDefinitionSelectorBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            id = R.id.tv_definition_2k;
            TextView tvDefinition2k = ViewBindings.findChildViewById(rootView, id);
            if (tvDefinition2k == null) {
                break missingId;
            }

            id = R.id.tv_definition_4k;
            TextView tvDefinition4k = ViewBindings.findChildViewById(rootView, id);
            if (tvDefinition4k == null) {
                break missingId;
            }

            id = R.id.tv_definition_fd;
            TextView tvDefinitionFd = ViewBindings.findChildViewById(rootView, id);
            if (tvDefinitionFd == null) {
                break missingId;
            }

            id = R.id.tv_definition_hd;
            TextView tvDefinitionHd = ViewBindings.findChildViewById(rootView, id);
            if (tvDefinitionHd == null) {
                break missingId;
            }

            id = R.id.tv_definition_ld;
            TextView tvDefinitionLd = ViewBindings.findChildViewById(rootView, id);
            if (tvDefinitionLd == null) {
                break missingId;
            }

            id = R.id.tv_definition_od;
            TextView tvDefinitionOd = ViewBindings.findChildViewById(rootView, id);
            if (tvDefinitionOd == null) {
                break missingId;
            }

            id = R.id.tv_definition_sd;
            TextView tvDefinitionSd = ViewBindings.findChildViewById(rootView, id);
            if (tvDefinitionSd == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so bind only works with a root of that type.
            return new ModuleMediaLayoutVideoDefinitionSelectorBinding((LinearLayout) rootView,
                    tvDefinition2k, tvDefinition4k, tvDefinitionFd, tvDefinitionHd, tvDefinitionLd,
                    tvDefinitionOd, tvDefinitionSd);
        }
        // At this point, id holds the id of the lookup that failed. Its resource name goes into
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
