package cn.telleto.android.digitize.module.base

/**
 * Combines the query, the second query string and the purchased-filter flag into one triple.
 * 将查询、第二个查询字符串与已购过滤标志合并为一个三元组。
 */
internal fun combineSearchState(
    query: String,
    sysQuery: String,
    filterPurchased: Boolean,
): Triple<String, String, Boolean> = Triple(query, sysQuery, filterPurchased)
