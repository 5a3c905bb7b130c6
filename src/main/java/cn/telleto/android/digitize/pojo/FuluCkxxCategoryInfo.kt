/*
 * Immutable pairing of a string key with its list of entries.
 */
package cn.telleto.android.digitize.pojo

class FuluCkxxCategoryInfo(val key: String, val list: List<FuluCkxxInfo>)
