// The Lua module's engine interface: runs the theme Lua scripts that build pages.
package com.welderex.lua.api;

import com.welderex.lua.pojo.HtmlLuaObject;
import java.util.ArrayList;

public interface DaoWelderexLua {
    /** Runs a script file; its result text. */
    String executeLua(String filename);

    /** Calls a function of a script with one data object; its result text. */
    String executeLuaFunction(String filename, String functionName, HtmlLuaObject param);

    /** Calls a function of a script with several data objects; its result text. */
    String executeLuaFunction(String filename, String functionName, ArrayList<HtmlLuaObject> params);
}
