/*
 * Creates one UserRepository when the class loads and shares it statically, together with a log
 * tag built lazily on first use.
 */
package cn.telleto.android.digitize.repo.user;

import welderex.hub.UserRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class UserAuthApiConstants {
    /**
     * 授权实例
     */
    public static final UserRepository authInstance = new UserRepository();

    /**
     * TAG
     */
    public static final Lazy TAG = LazyKt.lazy(() -> "UserAuthApi");
}
