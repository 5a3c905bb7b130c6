// Stand-in for LuaJava (not served), run on LuaJ: the members this app calls.
package org.keplerproject.luajava;

/**
 * A Java function callable from Lua. While execute() runs, the state's stack holds the function
 * itself at index 1 and the call's arguments from index 2; execute() returns how many values on
 * top of the stack are the results.
 */
public abstract class JavaFunction {
    protected LuaState L;

    public JavaFunction(LuaState L) {
        this.L = L;
    }

    public abstract int execute() throws LuaException;

    /** Makes this function the global of the given name. */
    public void register(String name) throws LuaException {
        L.pushJavaFunction(this);
        L.setGlobal(name);
    }
}
