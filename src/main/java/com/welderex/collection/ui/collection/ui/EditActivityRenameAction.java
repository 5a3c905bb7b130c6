// The rename of a collection from CollectionEditActivity's rename button: stores the new name and reloads the list, as RenameCollectionAction does on the category edit page.
package com.welderex.collection.ui.collection.ui;

import android.text.TextUtils;

import com.welderex.collection.api.DBCollectionApi;
import com.welderex.collection.pojo.FavoriteCategory;
import com.welderex.framework.api.WelderexAppUiApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import welderex.hub.FavoriteCategoryAdapter;
import welderex.hub.StringRes;

public final class EditActivityRenameAction implements Function1<String, Unit> {
    private final CollectionEditActivity activity;
    private final FavoriteCategory item;
    private final FavoriteCategoryAdapter adapter;

    public EditActivityRenameAction(CollectionEditActivity activity, FavoriteCategory item, FavoriteCategoryAdapter adapter) {
        this.activity = activity;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public Unit invoke(String collectionName) {
        // An empty name is ignored with no message; a false result means the name already exists.
        if (!TextUtils.isEmpty(collectionName)) {
            int type = activity.getItemType();
            if (DBCollectionApi.Companion.renameCollectionFid(type, item.getFid(), collectionName)) {
                adapter.getData().clear();
                adapter.addData(activity.getViewModel().loadCollectionList(type, "" + activity.getGtypeId()));
            } else {
                WelderexAppUiApi.showToast(StringRes.category_add_cateName_is_existing);
            }
        }
        return Unit.INSTANCE;
    }
}
