/*
 * A click handler that opens an input dialog for one category and passes a rename action to it.
 * The action is built from the host screen, the category and that screen's adapter. The
 * constructor only stores its arguments, so every cast and all dialog work happen in onClick,
 * where mode picks between a RenameCollectionAction and an EditActivityRenameAction.
 */
package com.welderex.collection.ui.collection.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welderex.collection.pojo.FavoriteCategory;

import welderex.hub.DialogHelper;
import welderex.hub.FavoriteCategoryAdapter;
import welderex.hub.StringRes;

public final class CategoryAddClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;
    public final FavoriteCategory category;
    public final BaseQuickAdapter adapter;

    public CategoryAddClickListener(Object target, FavoriteCategory favoriteCategory, BaseQuickAdapter adapter, int mode) {
        this.mode = mode;
        this.target = target;
        this.category = favoriteCategory;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 expects a CollectionCategoryEditFragment with its CategoryAdapter. Any other
        // mode expects a CollectionEditActivity with a FavoriteCategoryAdapter. A mismatch throws
        // ClassCastException on click, not at construction.
        switch (this.mode) {
            case 0:
                CollectionCategoryEditFragment fragment = (CollectionCategoryEditFragment) target;
                FavoriteCategory favoriteCategory = category;
                CollectionCategoryEditFragment.CategoryAdapter editAdapter = (CollectionCategoryEditFragment.CategoryAdapter) adapter;
                // The click itself changes nothing; it only opens the dialog that asks for the new name.
                DialogHelper.DialogFactory.showInputDialog(fragment.getContext(), null, StringRes.category_add_cateName_isNull, new RenameCollectionAction(fragment, favoriteCategory, editAdapter));
                break;
            default:
                // In this branch the activity itself is the dialog's Context, while mode 0 uses
                // fragment.getContext(), which is null when the fragment is not attached.
                CollectionEditActivity activity = (CollectionEditActivity) this.target;
                FavoriteCategory favoriteCategory2 = this.category;
                FavoriteCategoryAdapter categoryAdapter = (FavoriteCategoryAdapter) this.adapter;
                DialogHelper.DialogFactory.showInputDialog(activity, null, StringRes.category_add_cateName_isNull, new EditActivityRenameAction(activity, favoriteCategory2, categoryAdapter));
                break;
        }

    }
}
