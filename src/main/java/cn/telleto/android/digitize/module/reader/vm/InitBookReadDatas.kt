/*
 * Fills the shared view model with the dictionary name, source tag, title and both listen data
 * sets for one book, then signals completion.
 */
package cn.telleto.android.digitize.module.reader.vm

internal class InitBookReadDatas(
    private val viewModel: WenkuReadFlutterViewModel,
    private val dtype: String,
    private val uwid: String,
    private val bookId: String,
    private val finishCallback: () -> Unit,
) {

    suspend operator fun invoke() {
        viewModel.apply {
            dictName = dtype
            sourceTag = uwid
            bookTitle = bookId
            readingData = getCikuDataByKey("data/$uwid.json", ".listen")
            // This key is the bare bookId, with no "data/" prefix.
            userTag = getCikuDataByKey(bookId + ".json", ".listen")
        }
        // Runs only after both lookups have finished in turn.
        finishCallback()
    }
}
