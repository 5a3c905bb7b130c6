// Stand-in for LuaJava (not served), run on LuaJ: the members this app calls.
package org.keplerproject.luajava;

/** Makes Lua states. */
public final class LuaStateFactory {
    private LuaStateFactory() {
    }

    public static synchronized LuaState newLuaState() {
        return new LuaState();
    }
}
