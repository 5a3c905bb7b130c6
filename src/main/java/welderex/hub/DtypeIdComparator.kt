/*
 * Orders definitions by the position of their dtypeId in order; unlisted ids sort last, so with
 * order [x, y], y precedes unlisted ids.
 */
package welderex.hub

import com.welderex.lib.ocr.bean.TranslateWordDefInfo

public class DtypeIdComparator(private val order: List<String>) : Comparator<TranslateWordDefInfo> {
    override fun compare(a: TranslateWordDefInfo, b: TranslateWordDefInfo): Int {
        return compareValues(
                order.indexOf(a.dtypeId).takeIf { it != -1 } ?: Integer.MAX_VALUE,
                order.indexOf(b.dtypeId).takeIf { it != -1 } ?: Integer.MAX_VALUE
        )
    }
}
