package welderex.hub

import androidx.paging.PagingSource
import com.welderex.framework.repo.lexicon.dao.DaoAppLocalDict

/** Builds a new [SuggestPagingSource] over the same suggestions each time the pager asks (an invalidated source can't be reused). */
class SuggestPagingSourceFactory(
    private val words: List<HaidiSuggItem>,
    private val dict: DaoAppLocalDict?,
) : () -> PagingSource<Int, SuggestItem> {
    override fun invoke(): PagingSource<Int, SuggestItem> = SuggestPagingSource(words, dict)
}
