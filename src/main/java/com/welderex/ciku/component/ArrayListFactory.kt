/*
 * Returns a new, empty ArrayList of nullable elements on every invocation.
 */
package com.welderex.ciku.component

object ArrayListFactory : () -> ArrayList<Any?> {
    /**
     * Invokes the function.
     */
    override fun invoke(): ArrayList<Any?> = arrayListOf()
}
