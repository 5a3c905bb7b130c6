// The web module's JavaScript bridge base: the object WelderexWebView exposes to its page.
package com.welderex.web.js

abstract class WelderexBaseInterface {
    companion object {
        /** The name the page calls the bridge by. */
        const val JS_INTERFACE_NAME = "android"
    }
}
