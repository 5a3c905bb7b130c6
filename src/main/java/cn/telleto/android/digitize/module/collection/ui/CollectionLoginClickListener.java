/*
 * Handles the add-collection button of the collection content fragment. Signed-out users go to the
 * account screen unless the environment reports the free educational-device app. Everyone else
 * gets an input dialog whose result goes to AddCollectionNameAction.
 */
package cn.telleto.android.digitize.module.collection.ui;

import android.content.Context;
import android.view.View;

import cn.telleto.android.digitize.app.BaseApplication;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.framework.api.WelderexAppAccountApi;
import com.welderex.framework.api.WelderexAppEnvApi;

import welderex.hub.DialogHelper;

public final class CollectionLoginClickListener implements View.OnClickListener {
    public final CollectionContentFragment fragment;

    public CollectionLoginClickListener(CollectionContentFragment collectionContentFragment) {
        this.fragment = collectionContentFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean isLogin = WelderexAppAccountApi.Companion.isLogin();
        CollectionContentFragment collectionContentFragment = this.fragment;
        // Guests must sign in first unless this is the free educational-device build
        if (!isLogin && !WelderexAppEnvApi.Companion.isEducationalDevicesFreeAppCall()) {
            // Receives the host activity and three nulls; the click then ends without showing a
            // dialog.
            BaseApplication.Companion.openAccount(collectionContentFragment.getActivity(), null, null, null);
            return;
        }
        Context context = collectionContentFragment.getContext();
        // The action holds the fragment, and the dialog passes the entered text to it.
        AddCollectionNameAction addNameAction = new AddCollectionNameAction(collectionContentFragment);
        DialogHelper.DialogFactory.showInputDialog(context, null, Integer.valueOf(R.string.category_add_cateName_isNull), addNameAction);
    }
}
