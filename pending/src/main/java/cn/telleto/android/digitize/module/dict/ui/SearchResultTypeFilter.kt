/*
 * Maps a list entry to an id from the font repository for its dictionary type, or to null when no
 * such id applies. It returns null unless gtype is 8221 and the entry has a non-empty dtype, taken
 * from resolvedDtype, then the word model's dtype, then defdtype. Advance and Public member levels
 * also give null. Otherwise the id is looked up under "book_" followed by the dtype.
 */
package cn.telleto.android.digitize.module.dict.ui

import cn.telleto.android.digitize.module.dict.vm.WordSearchViewModel
import cn.telleto.android.digitize.repo.user.LwddV7MemberLevel
import welderex.hub.AppHolder
import welderex.hub.AppListWordModel
import welderex.hub.MemberLevelResolver
import welderex.hub.MemberPermissions

class SearchResultTypeFilter(
    private val viewModel: WordSearchViewModel,
) : (AppListWordModel) -> Int? {

    override fun invoke(word: AppListWordModel): Int? {
        val gtype = viewModel.getGtype()
        if (gtype != 8221) {
            return null
        }
        val dtype = word.resolvedDtype
            ?: word.wordModel?.dtype
            ?: word.wordModel?.defdtype
        if (dtype.isNullOrEmpty()) {
            return null
        }
        // When isTargetGtype rejects the gtype, the level stays null and the lookup still goes
        // ahead.
        val memberLevel = if (!MemberPermissions.isTargetGtype(viewModel.getGtype())) {
            null
        } else {
            MemberLevelResolver.resolveLevel(true)
        }
        when (memberLevel) {
            null -> Unit
            LwddV7MemberLevel.LwddV7MemberType_Advance,
            LwddV7MemberLevel.LwddV7MemberType_Public -> return null
            LwddV7MemberLevel.LwddV7MemberType_Experiential,
            LwddV7MemberLevel.LwddV7MemberType_Light -> Unit
        }
        return AppHolder.getFontRepository().findId("book_$dtype")
    }
}
