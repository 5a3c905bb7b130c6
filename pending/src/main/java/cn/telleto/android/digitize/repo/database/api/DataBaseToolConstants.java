package cn.telleto.android.digitize.repo.database.api;

import welderex.hub.oz0;

public abstract class DataBaseToolConstants {
    /**
     * It is built once from the WelderexDataBaseTool TAG provider when this class loads.
     */
    public static final oz0 tag = kotlin.a_2.a(WelderexDataBaseTool$Companion$TAG$2.INSTANCE);
}
