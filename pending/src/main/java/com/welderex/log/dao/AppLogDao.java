package com.welderex.log.dao;

import welderex.hub.DefaultUpdaterFactory;
import welderex.hub.Lazy;

public abstract class AppLogDao {


    public static final Lazy tag = kotlin.a_2.a(AppLogDao$Companion$TAG$2.INSTANCE);
    /**
     * These are static, so one flag and one lock are shared by every subclass.
     */
    public static boolean initialized;
    public static final DefaultUpdaterFactory lock = new DefaultUpdaterFactory(3);


}
