// Stand-in for LuaJava (not served), run on LuaJ: the members this app calls.
package org.keplerproject.luajava;

/** An error raised by Lua code or by the Java side of the bridge. */
public class LuaException extends Exception {
    public LuaException(String str) {
        super(str);
    }
}
