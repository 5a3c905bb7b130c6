/*
 * Supplies a fixed tag through a file-private singleton that acts as a no-argument function
 * returning "DBCollectionApi".
 */
package com.welderex.collection.api

private object DBCollectionApiTag2 : () -> String {
    override fun invoke(): String = "DBCollectionApi"

}
