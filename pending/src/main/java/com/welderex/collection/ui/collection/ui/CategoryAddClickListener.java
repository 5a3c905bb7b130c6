package com.welderex.collection.ui.collection.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welderex.collection.pojo.FavoriteCategory;

import welderex.hub.CategoryEditAdapter;
import welderex.hub.ConfirmDialogs;
import welderex.hub.FavoriteCategoryAdapter;
import welderex.hub.StringRes;

/**
 * One listener class serves two screens, and mode decides which types target and adapter must
 * have.
 */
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
        // Mode 0 expects a CollectionCategoryEditFragment with a CategoryEditAdapter. Any other
        // mode expects a CollectionEditActivity with a FavoriteCategoryAdapter. A mismatch throws
        // ClassCastException on click, not at construction.
        switch (this.mode) {
            case 0:
                CollectionCategoryEditFragment fragment = (CollectionCategoryEditFragment) target;
                FavoriteCategory favoriteCategory = category;
                CategoryEditAdapter editAdapter = (CategoryEditAdapter) adapter;
                // The click itself changes nothing; it only opens a confirmation dialog.
                ConfirmDialogs.show(fragment.getContext(), StringRes.category_add_cateName_isNull, StringRes.title_confirm, new CollectionCategoryEditFragment$CollectionEditAdapter$convert$1$1(fragment, favoriteCategory, editAdapter));
                break;
            default:
                CollectionEditActivity activity = (CollectionEditActivity) this.target;
                FavoriteCategory favoriteCategory2 = this.category;
                FavoriteCategoryAdapter categoryAdapter = (FavoriteCategoryAdapter) this.adapter;
                ConfirmDialogs.show(activity, StringRes.category_add_cateName_isNull, StringRes.title_confirm, new CollectionEditActivity$CollectionEditAdapter$convert$1$1(activity, favoriteCategory2, categoryAdapter));
                break;
        }

    }
}
