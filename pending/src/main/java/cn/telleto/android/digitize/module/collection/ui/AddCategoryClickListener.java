package cn.telleto.android.digitize.module.collection.ui;

import android.content.Context;
import android.view.View;

import cn.telleto.android.digitize.module.base.BaseActivity;
import cn.telleto.android.digitize.pojo.FavoriteCategory;
import cn.telleto.android.digitize.widgets.dialog.DialogHelper;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import welderex.hub.CollectionCategoryAdapter;
import welderex.hub.CollectionCategoryAdapter2;
import welderex.hub.DialogHolder;

/**
 * Opens a category-name input dialog; type selects which host and adapter classes the stored
 * objects are cast to.
 */
public final class AddCategoryClickListener implements View.OnClickListener {
    public final FavoriteCategory category;
    public final BaseQuickAdapter adapter;
    public final Object host;
    public final int type;

    /**
     * Arguments arrive as host, category, adapter, type. Casts happen on click, so a mismatched
     * type fails only then with ClassCastException.
     */
    public AddCategoryClickListener(Object obj, FavoriteCategory favoriteCategory, BaseQuickAdapter baseQuickAdapter, int i) {
        this.type = i;
        this.host = obj;
        this.category = favoriteCategory;
        this.adapter = baseQuickAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Type 0 requires a CollectionCategoryEditFragment host and a
            // CollectionCategoryAdapter.
            case 0:
                CollectionCategoryEditFragment collectionCategoryEditFragment = (CollectionCategoryEditFragment) this.host;
                CollectionCategoryAdapter collectionCategoryAdapter = (CollectionCategoryAdapter) this.adapter;
                DialogHelper dialog = DialogHolder.dialog;
                // getContext() is null if the fragment is detached at click time.
                Context context = collectionCategoryEditFragment.getContext();
                CollectionCategoryEditFragment$CollectionEditAdapter$convert$1$1 collectionCategoryEditFragment$CollectionEditAdapter$convert$1$1 = new CollectionCategoryEditFragment$CollectionEditAdapter$convert$1$1(collectionCategoryEditFragment, this.category, collectionCategoryAdapter);
                dialog.getClass();
                // No title; the callback holds the category and adapter captured at construction.
                DialogHelper.showInputDialog(context, null, Integer.valueOf(R.string.category_add_cateName_isNull), collectionCategoryEditFragment$CollectionEditAdapter$convert$1$1);
                return;
            // Any other type requires a CollectionEditActivity host and a
            // CollectionCategoryAdapter2; its dialog is hosted on activityRef.
            default:
                CollectionEditActivity collectionEditActivity = (CollectionEditActivity) this.host;
                CollectionCategoryAdapter2 collectionCategoryAdapter2 = (CollectionCategoryAdapter2) this.adapter;
                DialogHelper dialog2 = DialogHolder.dialog;
                BaseActivity baseActivity = collectionEditActivity.activityRef;
                CollectionEditActivity$CollectionEditAdapter$convert$1$1 collectionEditActivity$CollectionEditAdapter$convert$1$1 = new CollectionEditActivity$CollectionEditAdapter$convert$1$1(collectionEditActivity, this.category, collectionCategoryAdapter2);
                dialog2.getClass();
                DialogHelper.showInputDialog(baseActivity, null, Integer.valueOf(R.string.category_add_cateName_isNull), collectionEditActivity$CollectionEditAdapter$convert$1$1);
                return;
        }
    }
}
