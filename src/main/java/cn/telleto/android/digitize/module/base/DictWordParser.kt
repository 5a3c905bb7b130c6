/*
 * Parses the pair's second string as JSON into a DictWord with the view model's Gson and pairs it
 * with the unchanged first string.
 */
package cn.telleto.android.digitize.module.base

import cn.telleto.android.digitize.pojo.DictWord

internal class DictWordParser(
    private val jsonPair: Pair<String, String>,
    private val viewModel: BaseViewModel,
) {
    operator fun invoke() = jsonPair.first to viewModel.gson.fromJson(jsonPair.second, DictWord::class.java)
}
