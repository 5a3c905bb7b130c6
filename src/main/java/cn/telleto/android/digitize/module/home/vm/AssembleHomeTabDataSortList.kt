/*
 * Captures List<String> as a runtime type for Gson deserialization.
 */
package cn.telleto.android.digitize.module.home.vm

import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the generic argument that type erasure would drop.
 */
class AssembleHomeTabDataSortList:TypeToken<List<String>>()
