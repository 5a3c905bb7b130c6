/*
 * Returns a new, empty HashMap<Any, Any> on every invocation.
 */
package com.welderex.ciku.component

object IndexMapFactory : () -> HashMap<Any, Any> {
    override fun invoke() = HashMap<Any, Any>()
}
