/*
 * Runs Lua scripts and functions through one LuaJava LuaState, which is opened lazily and rebuilt
 * after a chunk fails to load. openLuaState registers the println, nativeLoadFile and
 * nativeLoadResource callbacks. It also adds a module searcher that reads through resourceLoader
 * and appends the files directory to package.path. runLuaChunk runs a chunk under debug.traceback
 * and returns what println collected. The execute methods load a file first, then return that text
 * or call a global function and return its result as a string.
 */
package welderex.hub;

import android.content.Context;

import com.welderex.log.api.WelderexLogApi;
import com.welderex.lua.api.DaoWelderexLua;
import com.welderex.lua.pojo.HtmlLuaObject;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;

import org.keplerproject.luajava.JavaFunction;
import org.keplerproject.luajava.LuaException;
import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;

public final class LuaScriptEngine implements DaoWelderexLua {

    /**
     * These are Lua status codes, where 0 means success. describeError maps 2 to 4 to runtime,
     * syntax and out-of-memory errors, as in Lua's C API.
     */
    public static final int STATUS_OK = 0;
    public Context context;
    public LuaState luaState;
    /**
     * Collects println output during a run and is emptied after each run. It must be non-null
     * before a script prints or runLuaChunk returns.
     */
    public StringBuilder stringBuilder;
    public String lastFileName;
    /**
     * Supplies script bytes and theme-file text to loadLuaFile and the registered callbacks.
     * loadLuaFile throws when it is null.
     */
    public ThemeFileLoader resourceLoader;

    public final synchronized String describeError(int status) {
        switch (status) {
            case 1:
                return "";
            case 2:
                return "Runtime error";
            case 3:
                return "Syntax error";
            case 4:
                return "Out of memory";
        }
        // Status 1 maps to empty text, and unlisted codes keep their number; for example, 5 yields
        // Unknown error 5.
        return "Unknown error " + status;
    }

    /**
     * Needs context to be set, since its files directory is read. Any setup exception is only
     * logged, so the state may end up with some callbacks or paths missing.
     */
    public final synchronized void openLuaState() {
        luaState = LuaStateFactory.newLuaState();
        luaState.openLibs();

        try {
            luaState.pushJavaObject(this);

            JavaFunction print = new JavaFunction(luaState) {
                @Override
                public int execute() throws LuaException {
                    // In LuaJava callbacks, index 1 holds the function itself, so the arguments
                    // start at 2.
                    for (int i = 2; i <=
                            luaState.getTop(); i++) {
                        int type = luaState.type(i);
                        String
                                stype = luaState.typeName(type);
                        String val = null;
                        if (stype.equals("userdata")) {
                            Object obj = luaState.toJavaObject(i);
                            if (obj != null)
                                val = obj.toString();
                        }
                        else if (stype.equals("boolean")) {
                            val = luaState.toBoolean(i) ? "true" : "false";
                        } else {
                            val = luaState.toString(i);
                        }
                        // A value with no string form falls back to its type name: a table prints
                        // as table, and nil prints as nil.
                        if (val == null)
                            val = stype;
                        stringBuilder.append(val);
                        stringBuilder.append("\t");
                        WelderexLogApi.INSTANCE.error("", val);
                    }
                    return 0;
                }
            };
            print.register("println");

            JavaFunction loadFile = new JavaFunction(luaState) {
                @Override
                public int execute() throws LuaException {

                    String filename = luaState.toString(-1);

                    try {
                        // On success, the file text becomes the global _html_data, and setGlobal
                        // pops it again. On failure, the pushed message carries the file name and
                        // the full stack trace.
                        String data = resourceLoader.readThemeFile(filename);
                        luaState.pushString(data);
                        luaState.setGlobal("_html_data");
                        return 1;
                    } catch (Exception e) {
                        WelderexLogApi.INSTANCE.exception("", e);
                        StringBuilder msg;
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        e.printStackTrace(new PrintStream(baos));
                        msg = new StringBuilder("Cannot load module ");
                        msg.append(filename);
                        msg.append(":\n");
                        msg.append(baos.toString());
                        luaState.pushString(msg.toString());
                    }
                    return 1;
                }
            };
            loadFile.register("nativeLoadFile");

            JavaFunction loadResource = new JavaFunction(luaState) {
                @Override
                public int execute() throws LuaException {

                    String filename = luaState.toString(-1);

                    try {
                        String data = resourceLoader.readThemeFile(filename);
                        luaState.pushString(data);
                        luaState.setGlobal("_resource_data");
                        return 1;
                    } catch (Exception e) {
                        WelderexLogApi.INSTANCE.exception("", e);
                        StringBuilder msg;
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        e.printStackTrace(new PrintStream(baos));
                        msg = new StringBuilder("Cannot load module ");
                        msg.append(filename);
                        msg.append(":\n");
                        msg.append(baos.toString());
                        luaState.pushString(msg.toString());
                    }
                    return 1;
                }
            };
            loadResource.register("nativeLoadResource");

            JavaFunction loader = new JavaFunction(luaState) {
                @Override
                public int execute() throws LuaException {
                    String filename = luaState.toString(-1);

                    try {
                        byte[] bytes = resourceLoader.readLuaScript(filename);
                        // LloadBuffer leaves the compiled chunk, or Lua's load error, on the stack
                        // for require. A read failure pushes a message instead, which require adds
                        // to its not-found report.
                        luaState.LloadBuffer(bytes, filename);
                        return 1;
                    } catch (Exception e) {
                        StringBuilder msg;
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        e.printStackTrace(new PrintStream(baos));
                        msg = new StringBuilder("Cannot load module ");
                        msg.append(filename);
                        msg.append(":\n");
                        msg.append(baos.toString());
                        luaState.pushString(msg.toString());
                        return 1;
                    }
                }
            };

            // Pushes package and then package.loaders, and stores the searcher at length + 1 so it
            // runs after the existing searchers. With 4 loaders, for example, it becomes
            // loaders[5].
            luaState.getGlobal("package");
            luaState.getField(-1, "loaders");
            final int tbl = luaState.objLen(-1);
            luaState.pushJavaFunction(loader);
            luaState.rawSetI(-2, tbl + 1);
            luaState.pop(1);

            // With package back on top, the old path P and the string ";" + filesDir are
            // concatenated and stored as P;<filesDir>. The final pop removes package.
            luaState.getField(-1, "path");
            String path = context.getFilesDir() + "";
            luaState.pushString(";" + path);
            luaState.concat(2);
            luaState.setField(-2, "path");
            luaState.pop(1);
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception("", e);
        }
    }

    public final synchronized String runLuaChunk(String filename, byte[] bytes) throws LuaException {
        if (luaState == null) {
            resetLuaState();
        }
        WelderexLogApi.INSTANCE.info("", "loadLuaData filename: " + filename);
        // Clears leftovers, such as the object pushed by openLuaState, so the relative indexes
        // below point at the chunk.
        luaState.setTop(0);
        int status = luaState.LloadBuffer(bytes, filename);
        if (status == STATUS_OK) {
            // Moves debug.traceback beneath the chunk so that pcall's handler index -2 finds it
            // and error messages carry a traceback.
            luaState.getGlobal("debug");
            luaState.getField(-1, "traceback");
            luaState.remove(-2);
            luaState.insert(-2); /* put it under the chunk */
            status = luaState.pcall(0, 0, -2);
            if (status == STATUS_OK) {
                String data = stringBuilder.toString();
                stringBuilder.setLength(0);
                return data;
            }
            // A runtime error clears the buffer and throws, for example "Runtime error: ...", but
            // keeps the state.
            stringBuilder.setLength(0);
            throw new LuaException(describeError(status) + ": " + luaState.toString(-1));
        } else {
            String errorMassage = describeError(status) + ": " + luaState.toString(-1);
            // The message is read first, because rebuilding the state drops every global and the
            // stack.
            resetLuaState();
            throw new LuaException(errorMassage);
        }
    }

    public final synchronized String loadLuaFile(String filename) throws LuaException {
        if (resourceLoader == null) {
            throw new LuaException("数据源不存在!");
        }
        WelderexLogApi.INSTANCE.info("", "loadLuaFile filename: " + filename);
        byte[] bytes = resourceLoader.readLuaScript(filename);
        if (bytes == null || bytes.length == 0) {
            throw new LuaException("" + filename + "");
        }
        return runLuaChunk(filename, bytes);
    }

    /**
     * This method is not synchronized itself; in this class it is called only from synchronized
     * methods.
     */
    public final void resetLuaState() {
        // Only an open state is closed. A state that is already closed is simply replaced by
        // openLuaState.
        if (luaState != null && !luaState.isClosed()) {
            luaState.close();
            luaState = null;
        }
        openLuaState();
    }

    @Override
    public final synchronized String executeLua(String filename) {
        try {
            return loadLuaFile(filename);
        } catch (LuaException e) {
            WelderexLogApi.INSTANCE.exception("", e);
        }
        return null;
    }

    @Override
    public final synchronized String executeLuaFunction(String filename, String functionName, HtmlLuaObject object) {
        try {
            // The file is loaded on the first call and whenever the name changes. Repeat calls
            // with the same name reuse the globals already defined.
            if (lastFileName == null) {
                lastFileName = filename;
                loadLuaFile(lastFileName);
            } else if (!lastFileName.equals(filename)) {
                lastFileName = filename;
                loadLuaFile(filename);
            }
            if (luaState == null)
                resetLuaState();
            luaState.getGlobal(functionName);
            luaState.pushJavaObject(object);
            // Calls the global function with the object as its only argument. setField then pops
            // the single result into the global result, which is read back and converted with
            // toString.
            luaState.call(1, 1);
            luaState.setField(LuaState.LUA_GLOBALSINDEX, "result");
            return luaState.getLuaObject("result").toString();
        } catch (LuaException e) {
            WelderexLogApi.INSTANCE.exception("", e);
        }
        return null;
    }

    @Override
    public final synchronized String executeLuaFunction(String filename, String functionName, ArrayList<HtmlLuaObject> objects) {
        try {
            // Unlike the single-object overload, this one loads and runs the file again on every
            // call.
            loadLuaFile(filename);
            if (luaState == null)
                resetLuaState();
            luaState.getGlobal(functionName);
            // Objects are pushed in list order, so the first one becomes the function's first
            // argument. An empty list calls the function with no arguments.
            for (Object o : objects) {
                luaState.pushJavaObject(o);
            }
            luaState.call(objects.size(), 1);
            luaState.setField(LuaState.LUA_GLOBALSINDEX, "result");
            return luaState.getLuaObject("result").toString();
        } catch (LuaException e) {
            WelderexLogApi.INSTANCE.exception("", e);
        }
        return null;
    }
}
