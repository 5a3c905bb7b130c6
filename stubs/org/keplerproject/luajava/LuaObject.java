// Stand-in for LuaJava (not served), run on LuaJ: the members this app calls.
package org.keplerproject.luajava;

import org.luaj.vm2.LuaValue;

/** A Lua value held on the Java side. */
public class LuaObject {
    private final LuaValue value;

    LuaObject(LuaValue value) {
        this.value = value;
    }

    /** Strings and numbers give their text, a Java object its toString(), other values their Lua name. */
    @Override
    public String toString() {
        return value.tojstring();
    }
}
