/*
 * Holds a single MediaHelper created once when the class is first loaded.
 */
package cn.telleto.android.digitize.repo.database.impl;

import welderex.hub.MediaHelper;

import kotlin.LazyKt;

public abstract class UserDaoHolder {

    public static final MediaHelper dao = new MediaHelper(7);

    static {
        LazyKt.lazy(() -> "DaoUserImpl");
    }
}
