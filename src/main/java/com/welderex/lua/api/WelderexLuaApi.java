/*
 * Builds a LuaRunner for the given context, initialises its Lua state, attaches a local file
 * loader that reports through the listener, and returns the runner as a DaoWelderexLua.
 */
package com.welderex.lua.api;

import android.content.Context;

import com.welderex.lua.listener.OnWelderexLocalFileLoadListener;

import welderex.hub.LocalFileLoader;
import welderex.hub.LuaRunner;

public class WelderexLuaApi {

    public static DaoWelderexLua createWelderexLua(Context context, OnWelderexLocalFileLoadListener listener) {
        LuaRunner runner = new LuaRunner();
        runner.context = null;
        runner.luaState = null;
        runner.output = new StringBuilder();
        runner.dataSource = null;

        // The context is assigned before initLua runs; the loader becomes the data source only
        // afterwards.
        runner.context = context;
        runner.initLua();
        LocalFileLoader loader = new LocalFileLoader();
        loader.context = context;
        loader.listener = listener;
        runner.dataSource = loader;
        return runner;
    }

}
