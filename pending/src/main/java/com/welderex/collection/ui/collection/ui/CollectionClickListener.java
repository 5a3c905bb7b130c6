/*
 * Provides one click handler shared by three collection screens, with mode choosing the fragment
 * type the stored BaseViewBindingFragment is cast to. For mode 0 on a CollectionContentFragment, a
 * logged-in user gets a ConfirmDialogs dialog, and a logged-out user is sent to the account module
 * with a flag derived from the activity's orientation. Mode 1, and every other value, re-applies
 * the view model's selected category on a CollectionSentenceMainFragment or a
 * CollectionWordMainFragment respectively. Nothing happens when no category is selected.
 */
package com.welderex.collection.ui.collection.ui;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.welderex.lib.welderex_lib_common_base.fragment.BaseViewBindingFragment;

import com.welderex.account.api.WelderexAccountModuleApi;
import com.welderex.collection.pojo.FavoriteCategory;

import welderex.hub.AccountHelper;
import welderex.hub.AppContext;
import welderex.hub.ConfirmDialogs;
import welderex.hub.ModuleCompat;
import welderex.hub.NullChecks;
import welderex.hub.StringRes;

public final class CollectionClickListener implements View.OnClickListener {

    public final BaseViewBindingFragment fragment;
    /**
     * mode must match the fragment's class: 0 for CollectionContentFragment, 1 for
     * CollectionSentenceMainFragment, anything else for CollectionWordMainFragment. A mismatch
     * throws ClassCastException on click, not at construction.
     */
    public final int mode;

    public CollectionClickListener(BaseViewBindingFragment baseViewBindingFragment, int mode) {
        this.mode = mode;
        this.fragment = baseViewBindingFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = mode;
        BaseViewBindingFragment baseViewBindingFragment = fragment;
        switch (i) {
            case 0:
                CollectionContentFragment collectionContentFragment = (CollectionContentFragment) baseViewBindingFragment;
                if (AccountHelper.isLoggedIn()) {
                    ConfirmDialogs.show(collectionContentFragment.getContext(), StringRes.category_add_cateName_isNull, StringRes.title_confirm, new CollectionContentFragment$initView$1$1(collectionContentFragment));
                } else {
                    FragmentActivity activity = collectionContentFragment.getActivity();

                    Resources resources;
                    Configuration configuration;
                    Integer num = null;
                    // Each link in the chain may be null, and num stays null when there is no
                    // activity. The flag below treats that like any non-portrait orientation.
                    if (activity != null && (resources = activity.getResources()) != null && (configuration = resources.getConfiguration()) != null) {
                        num = Integer.valueOf(configuration.orientation);
                    }

                    // The last argument is true unless orientation equals 1,
                    // Configuration.ORIENTATION_PORTRAIT: a landscape value of 2 or a null num
                    // gives true, and portrait gives false. activity is passed on even when it is
                    // null.
                    WelderexAccountModuleApi.Companion.openWelderexAccountModule(activity, null, null, null, !(num != null && num.intValue() == 1));
                }
                break;
            case 1:
                CollectionSentenceMainFragment collectionSentenceMainFragment = (CollectionSentenceMainFragment) baseViewBindingFragment;
                ModuleCompat moduleCompat = CollectionSentenceMainFragment.companion;
                NullChecks.checkParameterNotNull(collectionSentenceMainFragment, "this$0");
                FavoriteCategory favoriteCategory = collectionSentenceMainFragment.getViewModel().selectedCategory;
                if (favoriteCategory != null) {
                    // The currently selected category is handed back to applyCategory with the
                    // fixed CollectionSentenceMainFragment$initView$1$1$1.INSTANCE callback, so a
                    // click re-applies the existing selection rather than choosing a new one.
                    collectionSentenceMainFragment.getViewModel().applyCategory(favoriteCategory, CollectionSentenceMainFragment$initView$1$1$1.INSTANCE);
                }
                break;
            default:
                CollectionWordMainFragment collectionWordMainFragment = (CollectionWordMainFragment) baseViewBindingFragment;
                AppContext appContext = CollectionWordMainFragment.defaults;
                NullChecks.checkParameterNotNull(collectionWordMainFragment, "this$0");
                FavoriteCategory favoriteCategory2 = collectionWordMainFragment.getViewModel().selectedCategory;
                if (favoriteCategory2 != null) {
                    // Same flow as mode 1, using the word fragment's view model and its own fixed
                    // callback instance.
                    collectionWordMainFragment.getViewModel().applyCategory(favoriteCategory2, CollectionWordMainFragment$initView$1$1$1.INSTANCE);
                }
                break;
        }
    }
}
