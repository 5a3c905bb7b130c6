/*
 * Copies nine R.string ids, taken from the R class of the imported cn.telleto package, into
 * @JvmField fields. Java code reads them as static Int fields and resolves the text itself.
 */
package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/** String resources of the lesson video player. */
object StringRes2 {
    @JvmField val video_progress = R.string.video_progress
    @JvmField val prompt_download_failed = R.string.prompt_download_failed
    @JvmField val definition_ld = R.string.definition_ld
    @JvmField val definition_sd = R.string.definition_sd
    @JvmField val definition_hd = R.string.definition_hd
    @JvmField val definition_od = R.string.definition_od
    @JvmField val definition_2k = R.string.definition_2k
    @JvmField val definition_4k = R.string.definition_4k
    @JvmField val definition_fd = R.string.definition_fd
}
