/*
 * Adapts a DictDataParser.ParseCallback into a two-Int Kotlin function that forwards both
 * arguments unchanged.
 */
package cn.telleto.android.digitize.repo.init

import welderex.hub.DictDataParser

class VersionChangeAdapter(private val callback: DictDataParser.ParseCallback) : (Int, Int) -> Unit {

    override operator fun invoke(start: Int, executeFlags: Int) = callback.onResult(start, executeFlags)
}
