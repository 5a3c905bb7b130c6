/*
 * Supplies the lazy tag initializer: returns the simple class name of DaoAppHdb.
 */
package com.welderex.ciku

object ClassNameProvider : () -> String {
    /**
     * Invokes the function.
     */
    override fun invoke(): String = DaoAppHdb.javaClass.simpleName
}
