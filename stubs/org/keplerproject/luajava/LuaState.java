// Stand-in for LuaJava (not served), run on LuaJ: the members this app calls.
package org.keplerproject.luajava;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LoadState;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.compiler.LuaC;
import org.luaj.vm2.lib.Bit32Lib;
import org.luaj.vm2.lib.CoroutineLib;
import org.luaj.vm2.lib.DebugLib;
import org.luaj.vm2.lib.PackageLib;
import org.luaj.vm2.lib.StringLib;
import org.luaj.vm2.lib.TableLib;
import org.luaj.vm2.lib.VarArgFunction;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;
import org.luaj.vm2.lib.jse.JseBaseLib;
import org.luaj.vm2.lib.jse.JseIoLib;
import org.luaj.vm2.lib.jse.JseMathLib;
import org.luaj.vm2.lib.jse.JseOsLib;
import org.luaj.vm2.lib.jse.LuajavaLib;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

/**
 * A Lua state with the LuaJava stack API, run on LuaJ. The stack is kept here as LuaJ values;
 * indexes are 1-based from the bottom or negative from the top, as in the Lua C API.
 */
public class LuaState {
    public static final int LUA_GLOBALSINDEX = -10002;
    public static final int LUA_REGISTRYINDEX = -10000;

    public static final int LUA_TNONE = -1;
    public static final int LUA_TNIL = 0;
    public static final int LUA_TBOOLEAN = 1;
    public static final int LUA_TLIGHTUSERDATA = 2;
    public static final int LUA_TNUMBER = 3;
    public static final int LUA_TSTRING = 4;
    public static final int LUA_TTABLE = 5;
    public static final int LUA_TFUNCTION = 6;
    public static final int LUA_TUSERDATA = 7;
    public static final int LUA_TTHREAD = 8;

    public static final int LUA_MULTRET = -1;
    public static final int LUA_ERRRUN = 2;
    public static final int LUA_ERRSYNTAX = 3;
    public static final int LUA_ERRMEM = 4;
    public static final int LUA_ERRERR = 5;

    private static final String[] TYPE_NAMES = {
            "nil", "boolean", "userdata", "number", "string", "table", "function", "userdata", "thread"};

    private final Globals globals = new Globals();
    private final LuaTable registry = new LuaTable();
    /** The stack of the running frame; a Java function called from Lua gets a fresh one. */
    private ArrayList<LuaValue> stack = new ArrayList<>();
    private boolean closed;

    LuaState() {
        LoadState.install(globals);
        LuaC.install(globals);
    }

    // ---- state ----

    /** Opens the standard libraries, debug and luajava included, with Lua 5.1's package.loaders. */
    public void openLibs() {
        globals.load(new JseBaseLib());
        globals.load(new PackageLib());
        globals.load(new Bit32Lib());
        globals.load(new TableLib());
        globals.load(new StringLib());
        globals.load(new CoroutineLib());
        globals.load(new JseMathLib());
        globals.load(new JseIoLib());
        globals.load(new JseOsLib());
        globals.load(new LuajavaLib());
        globals.load(new DebugLib());
        LuaValue pkg = globals.get("package");
        if (pkg.istable() && pkg.get("loaders").isnil()) {
            pkg.set("loaders", pkg.get("searchers"));
        }
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    public synchronized void close() {
        closed = true;
        stack.clear();
    }

    // ---- stack ----

    private int absIndex(int idx) {
        return idx > 0 || idx <= LUA_REGISTRYINDEX ? idx : stack.size() + idx + 1;
    }

    private LuaValue value(int idx) {
        if (idx == LUA_GLOBALSINDEX) {
            return globals;
        }
        if (idx == LUA_REGISTRYINDEX) {
            return registry;
        }
        int abs = absIndex(idx);
        return abs >= 1 && abs <= stack.size() ? stack.get(abs - 1) : LuaValue.NONE;
    }

    private void push(LuaValue v) {
        stack.add(v);
    }

    private LuaValue popValue() {
        return stack.remove(stack.size() - 1);
    }

    public int getTop() {
        return stack.size();
    }

    public void setTop(int idx) {
        int n = idx >= 0 ? idx : stack.size() + idx + 1;
        while (stack.size() > n) {
            popValue();
        }
        while (stack.size() < n) {
            push(LuaValue.NIL);
        }
    }

    public void pop(int n) {
        setTop(-n - 1);
    }

    public void remove(int idx) {
        stack.remove(absIndex(idx) - 1);
    }

    /** Moves the top value to the given position, shifting the values above it up. */
    public void insert(int idx) {
        int abs = absIndex(idx);
        LuaValue top = popValue();
        stack.add(abs - 1, top);
    }

    public int type(int idx) {
        LuaValue v = value(idx);
        return v == LuaValue.NONE ? LUA_TNONE : v.type();
    }

    public String typeName(int tp) {
        return tp >= 0 && tp < TYPE_NAMES.length ? TYPE_NAMES[tp] : "no value";
    }

    // ---- push ----

    public void pushString(String str) {
        push(str == null ? LuaValue.NIL : LuaValue.valueOf(str));
    }

    public void pushNil() {
        push(LuaValue.NIL);
    }

    /** Pushes a Java object; Lua code reaches its public fields and methods (obj:method()). */
    public void pushJavaObject(Object obj) throws LuaException {
        push(obj == null ? LuaValue.NIL : CoerceJavaToLua.coerce(obj));
    }

    /** Pushes a userdata that runs the function when called. */
    public void pushJavaFunction(JavaFunction func) throws LuaException {
        LuaTable meta = new LuaTable();
        meta.set(LuaValue.CALL, new VarArgFunction() {
            @Override
            public Varargs invoke(Varargs args) {
                return callJava(func, args);
            }
        });
        push(LuaValue.userdataOf(func, meta));
    }

    /** Runs a Java function in a frame of its own; args holds the function userdata, then the arguments. */
    private Varargs callJava(JavaFunction func, Varargs args) {
        ArrayList<LuaValue> saved = stack;
        stack = new ArrayList<>();
        try {
            for (int i = 1; i <= args.narg(); i++) {
                push(args.arg(i));
            }
            int n;
            try {
                n = func.execute();
            } catch (LuaException e) {
                throw new LuaError(e.getMessage());
            }
            int size = stack.size();
            n = Math.max(0, Math.min(n, size));
            return LuaValue.varargsOf(stack.subList(size - n, size).toArray(new LuaValue[0]));
        } finally {
            stack = saved;
        }
    }

    // ---- read ----

    public String toString(int idx) {
        LuaValue v = value(idx);
        return v.isstring() ? v.tojstring() : null;
    }

    public boolean toBoolean(int idx) {
        return value(idx).toboolean();
    }

    public double toNumber(int idx) {
        return value(idx).todouble();
    }

    public Object toJavaObject(int idx) throws LuaException {
        LuaValue v = value(idx);
        switch (v.type()) {
            case LUA_TUSERDATA:
            case LUA_TLIGHTUSERDATA:
                return v.touserdata();
            case LUA_TBOOLEAN:
                return v.toboolean();
            case LUA_TNUMBER:
                return v.todouble();
            case LUA_TSTRING:
                return v.tojstring();
            case LUA_TNIL:
            case LUA_TNONE:
                return null;
            default:
                return new LuaObject(v);
        }
    }

    /** The global of the given name. */
    public LuaObject getLuaObject(String globalName) {
        return new LuaObject(globals.get(globalName));
    }

    /** Length of a string or table (userdata and others give 0), as lua_objlen. */
    public int objLen(int idx) {
        LuaValue v = value(idx);
        return v.istable() || v.isstring() ? v.rawlen() : 0;
    }

    // ---- tables ----

    public void getGlobal(String name) {
        push(globals.get(name));
    }

    public void setGlobal(String name) {
        globals.set(name, popValue());
    }

    public void getField(int idx, String k) {
        push(value(idx).get(k));
    }

    public void setField(int idx, String k) {
        LuaValue t = value(idx);
        t.set(k, popValue());
    }

    public void rawSetI(int idx, int n) {
        LuaValue t = value(idx);
        t.rawset(n, popValue());
    }

    /** Replaces the top n values by their concatenation, as the Lua '..' operator does. */
    public void concat(int n) {
        if (n == 0) {
            pushString("");
            return;
        }
        LuaValue result = popValue();
        for (int i = 1; i < n; i++) {
            result = popValue().concat(result);
        }
        push(result);
    }

    // ---- load and call ----

    /** Compiles a chunk and pushes it as a function; on a syntax error pushes the message. */
    public int LloadBuffer(byte[] buff, String name) {
        try {
            push(globals.load(new ByteArrayInputStream(buff), name, "bt", globals));
            return 0;
        } catch (LuaError e) {
            push(LuaValue.valueOf(String.valueOf(e.getMessage())));
            return LUA_ERRSYNTAX;
        } catch (OutOfMemoryError e) {
            pushString("not enough memory");
            return LUA_ERRMEM;
        }
    }

    /** Pops the function (below its arguments) and the arguments, and calls it. */
    private Varargs callTop(int nArgs) {
        int size = stack.size();
        LuaValue[] args = stack.subList(size - nArgs, size).toArray(new LuaValue[0]);
        LuaValue fn = stack.get(size - nArgs - 1);
        setTop(size - nArgs - 1);
        return fn.invoke(LuaValue.varargsOf(args));
    }

    private void pushResults(Varargs results, int nResults) {
        int n = nResults == LUA_MULTRET ? results.narg() : nResults;
        for (int i = 1; i <= n; i++) {
            push(results.arg(i));
        }
    }

    /** Calls in protected mode; on error the (handled) message is pushed and a status returned. */
    public int pcall(int nArgs, int nResults, int errFunc) {
        LuaValue handler = errFunc == 0 ? null : value(errFunc);
        Object error;
        try {
            pushResults(callTop(nArgs), nResults);
            return 0;
        } catch (LuaError e) {
            error = e;
        } catch (StackOverflowError e) {
            error = new LuaError("stack overflow");
        } catch (OutOfMemoryError e) {
            pushString("not enough memory");
            return LUA_ERRMEM;
        } catch (RuntimeException e) {
            error = new LuaError(e);
        }
        LuaValue message = errorValue((LuaError) error, handler != null && !handler.isnil());
        if (handler != null && !handler.isnil()) {
            try {
                message = handler.call(message);
            } catch (LuaError | StackOverflowError e) {
                push(message);
                return LUA_ERRERR;
            }
        }
        push(message);
        return LUA_ERRRUN;
    }

    /**
     * The value raised; a string message loses the traceback LuaJ adds when a handler will add its
     * own.
     */
    private static LuaValue errorValue(LuaError e, boolean handled) {
        LuaValue object = e.getMessageObject();
        if (object != null && !object.isstring()) {
            return object;
        }
        String message = String.valueOf(e.getMessage());
        int cut = message.indexOf("\nstack traceback:");
        return LuaValue.valueOf(handled && cut >= 0 ? message.substring(0, cut) : message);
    }

    /** Calls the function below the arguments; a Lua error comes out as LuaException. */
    public void call(int nArgs, int nResults) throws LuaException {
        try {
            pushResults(callTop(nArgs), nResults);
        } catch (LuaError e) {
            throw new LuaException(e.getMessage());
        }
    }
}
