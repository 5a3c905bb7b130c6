/*
 * Gives Gson the full generic type for deserializing a list of DictationStructureItem.
 */
package cn.telleto.android.digitize.repo.database.api

import cn.telleto.android.digitize.pojo.DictationStructureItem

import com.google.gson.reflect.TypeToken

class StructureListTypeToken : TypeToken<List<DictationStructureItem>>()
