// The Lua module's page data object: handed to the Lua page scripts, which read its JSON text.
package com.welderex.lua.pojo;

public class HtmlLuaObject {
    /** The page data as JSON text. */
    public String json;
}
