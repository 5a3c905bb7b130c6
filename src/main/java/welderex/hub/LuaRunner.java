/*
 * Runs Lua scripts from local files through a single LuaJava state for the DaoWelderexLua
 * interface. initLua builds the state, opens the standard libraries, registers Java functions and
 * widens the module search. loadLuaFile reads bytes from dataSource, and loadLuaBuffer compiles
 * and runs them, returning the text gathered in output. The execute methods log any LuaException
 * and return null. context, dataSource and output must be set before use; the state is created on
 * first use and rebuilt after a compile error.
 */
package welderex.hub;

import android.content.Context;

import com.welderex.log.api.WelderexLogApi;
import com.welderex.lua.api.DaoWelderexLua;
import com.welderex.lua.pojo.HtmlLuaObject;

import java.util.ArrayList;
import java.util.Iterator;

import org.keplerproject.luajava.LuaException;
import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;

public final class LuaRunner implements DaoWelderexLua {
    public String currentFile;
    public Context context;
    public LocalFileLoader dataSource;
    public LuaState luaState;
    public StringBuilder output;
    public static final int NO_ERROR = 0;

    /**
     * Codes 1 to 4 get fixed messages; any other code, such as 5, gives "Unknown error 5".
     */
    public final synchronized String errorMessage(int error) {
        String message;
        if (error != 1) {
            if (error != 2) {
                if (error != 3) {
                    if (error != 4) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Unknown error ");
                        sb.append(error);
                        message = sb.toString();
                    } else {
                        message = "Out of memory";
                    }
                } else {
                    message = "Syntax error";
                }
            } else {
                message = "Runtime error";
            }
        } else {
            message = "Yield error";
        }
        return message;
    }

    public final synchronized void initLua() {
        LuaState newLuaState = LuaStateFactory.newLuaState();
        this.luaState = newLuaState;
        newLuaState.openLibs();
        try {
            LuaState luaState = this.luaState;
            // This Java object stays at the bottom of the stack under the later work until
            // loadLuaBuffer empties the stack with setTop.
            luaState.pushJavaObject(this);
            new LuaJavaFunction(this, luaState, 0).register("println");
            new LuaJavaFunction(this, luaState, 1).register("nativeLoadFile");
            new LuaJavaFunction(this, luaState, 2).register("nativeLoadResource");
            // Appended to package.loaders so that require() can find modules through Java
            LuaJavaFunction luaJavaFunction = new LuaJavaFunction(this, luaState, 3);
            luaState.getGlobal("package");
            luaState.getField(-1, "loaders");
            int luaObjLen = luaState.objLen(-1);
            luaState.pushJavaFunction(luaJavaFunction);
            // Stores the new loader at loaders[n + 1], for example index 5 when four loaders
            // exist, so require tries it after the existing ones.
            luaState.rawSetI(-2, luaObjLen + 1);
            luaState.pop(1);
            // The stack now holds package and path; concat joins path with ";<filesDir>/?.lua" and
            // setField stores the result back, so plain Lua modules in the files directory are
            // found as well. The final pop removes package.
            luaState.getField(-1, "path");
            StringBuilder sb = new StringBuilder();
            sb.append(this.context.getFilesDir());
            sb.append("/?.lua");
            luaState.pushString(";" + sb.toString());
            luaState.concat(2);
            luaState.setField(-2, "path");
            luaState.pop(1);
        } catch (Exception e) {
            // A failure here is logged, not thrown, and leaves the state set up only as far as the
            // failing step.
            WelderexLogApi.INSTANCE.exception("k3", e);
        }
    }

    public final synchronized String loadLuaBuffer(String filename, byte[] data) throws LuaException {
        String result;
        if (this.luaState == null) {
            resetLua();
        }
        WelderexLogApi.INSTANCE.info("k3", "loadLuaData filename: " + filename);
        // Empties the stack; NO_ERROR serves here as a plain 0.
        this.luaState.setTop(NO_ERROR);
        int status = this.luaState.LloadBuffer(data, filename);
        if (status != 0) {
            String error = this.luaState.toString(-1);
            // A compile error throws away the whole state, including globals defined by earlier
            // scripts, before the exception is thrown.
            resetLua();
            throw new LuaException(errorMessage(status) + ": " + error);
        }
        // The stack goes from chunk, to chunk and debug, to chunk, debug and traceback, to chunk
        // and traceback, and finally to traceback and chunk, so the handler index -2 passed to
        // pcall names debug.traceback.
        this.luaState.getGlobal("debug");
        this.luaState.getField(-1, "traceback");
        this.luaState.remove(-2);
        this.luaState.insert(-2);
        // Returns null when the chunk raises, else the collected output; the output is emptied
        // for the next run either way.
        if (this.luaState.pcall(NO_ERROR, NO_ERROR, -2) != 0) {
            result = null;
        } else {
            result = this.output.toString();
        }
        this.output.setLength(NO_ERROR);
        return result;
    }

    public final synchronized String loadLuaFile(String filename) throws LuaException {
        String result;
        if (this.dataSource == null) {
            throw new LuaException("数据源不存在!");
        }
        WelderexLogApi.INSTANCE.info("k3", "loadLuaFile filename: " + filename);
        byte[] data = this.dataSource.readBytes(filename);
        // A null or zero-length read is treated as a missing file.
        if (data != null && data.length != 0) {
            result = loadLuaBuffer(filename, data);
        } else {
            throw new LuaException("文件" + filename + "不存在!");
        }
        return result;
    }

    /**
     * Always ends with a fresh state from initLua, whether a state existed before, was open, or
     * was already closed.
     */
    public final void resetLua() {
        LuaState luaState = this.luaState;
        if (luaState != null && !luaState.isClosed()) {
            this.luaState.close();
            this.luaState = null;
        }
        initLua();
    }

    /**
     * Returns the script's output, or null when loading fails or the chunk raises an error at run
     * time.
     */
    @Override // com.welderex.lua.api.DaoWelderexLua
    public final synchronized String executeLua(String filename) {
        String result;
        try {
            result = loadLuaFile(filename);
        } catch (LuaException e) {
            WelderexLogApi.INSTANCE.exception("k3", e);
            result = null;
        }
        return result;
    }

    @Override // com.welderex.lua.api.DaoWelderexLua
    public final synchronized String executeLuaFunction(String filename, String functionName, HtmlLuaObject param) {
        String result;
        try {
            String loadedFile = this.currentFile;
            // Runs the chunk only when filename differs from the last file loaded successfully;
            // repeated calls for the same file reuse the globals it defined.
            if (loadedFile == null || !loadedFile.equals(filename)) {
                // Cleared first, so a failed load, whether by exception or by a null result,
                // forces a reload on the next call.
                this.currentFile = null;
                if (loadLuaFile(filename) != null) {
                    this.currentFile = filename;
                }
            }
            if (this.luaState == null) {
                resetLua();
            }
            this.luaState.getGlobal(functionName);
            this.luaState.pushJavaObject(param);
            // One argument, one result and no message handler; on error the message is popped and
            // rethrown as a LuaException.
            int status = this.luaState.pcall(1, 1, NO_ERROR);
            if (status != 0) {
                String error = this.luaState.toString(-1);
                this.luaState.pop(1);
                throw new LuaException(errorMessage(status) + ": " + error);
            }
            // Stores the returned value in the global result, which pops it, then reads it back as
            // a LuaObject and converts it to text.
            this.luaState.setField(LuaState.LUA_GLOBALSINDEX, "result");
            result = this.luaState.getLuaObject("result").toString();
        } catch (LuaException e) {
            WelderexLogApi.INSTANCE.exception("k3", e);
            result = null;
        }
        return result;
    }

    @Override // com.welderex.lua.api.DaoWelderexLua
    public final synchronized String executeLuaFunction(String filename, String functionName, ArrayList paramList) {
        String result;
        try {
            // Reloads and reruns the file on every call and ignores its output, so a chunk that
            // fails at run time does not stop the function call; currentFile is not updated here.
            loadLuaFile(filename);
            if (this.luaState == null) {
                resetLua();
            }
            this.luaState.getGlobal(functionName);
            // Arguments are pushed in list order, so the first element becomes the first Lua
            // argument.
            Iterator it = paramList.iterator();
            while (it.hasNext()) {
                this.luaState.pushJavaObject(it.next());
            }
            this.luaState.call(paramList.size(), 1);
            this.luaState.setField(LuaState.LUA_GLOBALSINDEX, "result");
            result = this.luaState.getLuaObject("result").toString();
        } catch (LuaException e) {
            WelderexLogApi.INSTANCE.exception("k3", e);
            result = null;
        }
        return result;
    }
}
