/*
 * Shared static state for log access: a lazy class-name tag, an initialized flag and a lock.
 */
package com.welderex.log.dao;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AppLogDao {


    public static final Lazy tag = LazyKt.lazy(() -> AppLogDao.class.getSimpleName());
    public static boolean initialized;
    public static final Object lock = new Object();


}
