/*
 * Orders unit names by number after lowercasing them and removing "unit", so "Unit3" against
 * "unit10" gives -7. A pair that is not numeric compares as equal, and null arguments throw.
 */
package cn.telleto.android.digitize.repo.database.api

import welderex.hub.HtmlEscaper

internal object GetCurrentReviewPlanComparator : (String?, String?) -> Int {

  override fun invoke(
    o1: String?,
    o2: String?,
  ): Int {
    val index = o1!!.lowercase().replace("unit", "")
    val key = o2!!.lowercase().replace("unit", "")
    return if (HtmlEscaper.isNumeric(index) && HtmlEscaper.isNumeric(key)) {
      index.toInt() - key.toInt()
    } else {
      0
    }
  }
}
