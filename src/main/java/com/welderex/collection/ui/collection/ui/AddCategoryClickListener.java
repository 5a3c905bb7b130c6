/*
 * Reacts to taps on the add-category footer of the CollectionContentFragment it is built with. The
 * sign-in state is checked on every tap, not once at construction. A signed-in user gets an input
 * dialog whose result goes to a new CollectionContentFragment.AddCategoryCallback for that
 * fragment. Anyone else is sent to the account module, with a flag taken from the current screen
 * orientation.
 */
package com.welderex.collection.ui.collection.ui;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.welderex.account.api.WelderexAccountModuleApi;

import welderex.hub.AccountHelper;
import welderex.hub.DialogUtils;
import welderex.hub.StringRes;

/**
 * The add-category footer button of CollectionContentFragment (CollectionClickListener mode 0):
 * signed-in users get the folder-name input dialog, others the account module.
 */
public final class AddCategoryClickListener implements View.OnClickListener {
    private final CollectionContentFragment collectionContentFragment;

    public AddCategoryClickListener(CollectionContentFragment fragment) {
        this.collectionContentFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CollectionContentFragment collectionContentFragment = this.collectionContentFragment;
        if (AccountHelper.isLoggedIn()) {
            // The fragment's context is passed as is. The string resource is the dialog's message
            // about an empty name.
            DialogUtils.showInputDialog(collectionContentFragment.getContext(), StringRes.category_add_cateName_isNull, new CollectionContentFragment.AddCategoryCallback(collectionContentFragment));
        } else {
            FragmentActivity activity = collectionContentFragment.getActivity();

            Resources resources;
            Configuration configuration;
            Integer num = null;
            // num stays null when the fragment has no activity or the chain yields no
            // configuration.
            if (activity != null && (resources = activity.getResources()) != null && (configuration = resources.getConfiguration()) != null) {
                num = Integer.valueOf(configuration.orientation);
            }

            // The last argument is false only in portrait (orientation 1). Landscape (2), or a
            // null num when detached, gives true.
            WelderexAccountModuleApi.Companion.openWelderexAccountModule(activity, null, null, null, !(num != null && num.intValue() == 1));
        }
    }
}
