/*
 * Supplies a tag string: the simple class name of PreferenceDelegate, read on every call.
 */
package com.welderex.collection.pref

internal object CollectionPreferenceApiTag : () -> String {
    override fun invoke(): String = PreferenceDelegate::class.java.simpleName
}
