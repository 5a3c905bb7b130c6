/*
 * A function object that returns the fixed tag string "DBCollectionApi" on each call.
 */
package com.welderex.collection.api

object DBCollectionApiTag:()->String {
    override fun invoke(): String {
        return "DBCollectionApi"
    }
}
