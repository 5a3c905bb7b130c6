/*
 * Opens an input dialog for adding a favorite category from one of two hosts, chosen by type. Type
 * 0 runs in a CollectionCategoryEditFragment with a CollectionCategoryAdapter and hands input to a
 * CollectionEditRenameCallback. Other types use a CollectionEditActivity with a
 * RenameCollectionCallback. Both callbacks receive the host, the category and the adapter, and
 * both dialogs pass the same string resource.
 */
package cn.telleto.android.digitize.module.collection.ui;

import android.content.Context;
import android.view.View;

import cn.telleto.android.digitize.module.base.BaseActivity;
import cn.telleto.android.digitize.pojo.FavoriteCategory;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import welderex.hub.CollectionCategoryAdapter;
import welderex.hub.CollectionEditCategoryAdapter;
import welderex.hub.DialogHelper;

public final class AddCategoryClickListener implements View.OnClickListener {
    public final FavoriteCategory category;
    public final BaseQuickAdapter adapter;
    public final Object host;
    /**
     * Selects the host kind; host and adapter must be the matching types, or the casts in onClick
     * throw ClassCastException.
     */
    public final int type;

    public AddCategoryClickListener(Object obj, FavoriteCategory favoriteCategory, BaseQuickAdapter baseQuickAdapter, int i) {
        this.type = i;
        this.host = obj;
        this.category = favoriteCategory;
        this.adapter = baseQuickAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CollectionCategoryEditFragment collectionCategoryEditFragment = (CollectionCategoryEditFragment) this.host;
                CollectionCategoryAdapter collectionCategoryAdapter = (CollectionCategoryAdapter) this.adapter;
                // The fragment supplies the dialog's Context, and getContext returns null while
                // the fragment is detached.
                Context context = collectionCategoryEditFragment.getContext();
                // The callback, not this listener, acts on the entered name, using this category
                // and adapter.
                CollectionEditRenameCallback renameCallback = new CollectionEditRenameCallback(collectionCategoryEditFragment, this.category, collectionCategoryAdapter);
                DialogHelper.DialogFactory.showInputDialog(context, null, Integer.valueOf(R.string.category_add_cateName_isNull), renameCallback);
                return;
            // Any other type requires a CollectionEditActivity host and a
            // CollectionEditCategoryAdapter; its dialog is hosted on activityRef.
            default:
                CollectionEditActivity collectionEditActivity = (CollectionEditActivity) this.host;
                CollectionEditCategoryAdapter collectionEditCategoryAdapter = (CollectionEditCategoryAdapter) this.adapter;
                // The activity itself serves as the dialog's Context, through its BaseActivity
                // type.
                BaseActivity baseActivity = collectionEditActivity;
                RenameCollectionCallback renameCallback2 = new RenameCollectionCallback(collectionEditActivity, this.category, collectionEditCategoryAdapter);
                DialogHelper.DialogFactory.showInputDialog(baseActivity, null, Integer.valueOf(R.string.category_add_cateName_isNull), renameCallback2);
                return;
        }
    }
}
