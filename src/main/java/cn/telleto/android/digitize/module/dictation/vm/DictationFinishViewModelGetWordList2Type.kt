/*
 * Supplies Gson the DictWord target type used by getWordList2's fromJson.
 */
package cn.telleto.android.digitize.module.dictation.vm

import cn.telleto.android.digitize.pojo.DictWord

import com.google.gson.reflect.TypeToken

class DictationFinishViewModelGetWordList2Type:TypeToken<DictWord>()
