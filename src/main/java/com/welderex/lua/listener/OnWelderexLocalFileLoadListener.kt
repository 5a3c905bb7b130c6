// The Lua/theme module's file listener: the host opens the theme files it keeps.
package com.welderex.lua.listener

import android.content.Context
import java.io.InputStream

interface OnWelderexLocalFileLoadListener {
    /** Opens dir/fileName from the host's storage; null when there is no such file. */
    fun onLocalFileLoad(context: Context, dir: String, fileName: String): InputStream?
}
