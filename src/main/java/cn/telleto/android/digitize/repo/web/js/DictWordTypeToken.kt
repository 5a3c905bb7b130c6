/*
 * Gives Gson a TypeToken that captures the DictWord type for parsing.
 */
package cn.telleto.android.digitize.repo.web.js

import cn.telleto.android.digitize.pojo.DictWord
import com.google.gson.reflect.TypeToken

class DictWordTypeToken : TypeToken<DictWord>()
