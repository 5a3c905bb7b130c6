/*
 * Loads the reading data for this uwid into the shared view model, sets the uwid as its source
 * tag, and passes the data on.
 */
package cn.telleto.android.digitize.module.reader.vm

internal class GetReadingDataByUwid constructor(
    private val viewModel: WenkuReadFlutterViewModel,
    private val uwid: String, private val callback: (String) -> Unit
) {

    suspend operator fun invoke() {
        viewModel.apply {
            readingData = getCikuDataByKey("data/$uwid.json", ".listen")
            sourceTag = uwid
            // The callback is skipped when the lookup returns null.
            readingData?.let(callback)
        }
    }
}
