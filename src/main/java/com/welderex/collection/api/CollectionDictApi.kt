/*
 * Looks up local dictionary entries by uwid and turns their text into a String or a Gson-parsed
 * object. parserCikuDataByUwid takes the stored record, cuts it with initInsideWordData, and then
 * either returns the text or parses it as JSON. An empty uwid, a null DAO or any exception gives
 * null, and exceptions are logged.
 */
package com.welderex.collection.api

import com.google.gson.Gson
import com.welderex.framework.repo.lexicon.dao.DaoAppLocalDict
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AppHolder

class CollectionDictApi {

    companion object {

        private val TAG: String by lazy {
            CollectionDictApi::class.java.simpleName
        }

        /**
         * 解析词，转换成对应的bean
         */
        fun <T> parserCikuDataByUwid(
            classOfT: Class<T>,
            uwid: String?,
            localDict: DaoAppLocalDict?
        ): T? {
            try {
                if (!uwid.isNullOrEmpty() && localDict != null) {
                    localDict.findByUwid(uwid)?.takeIf {
                        it.isNotEmpty()
                    }?.let { data ->
                        val wordJson = initInsideWordData(data)
                        // When String is requested, the cut text is returned as is and may be
                        // empty.
                        if (classOfT == String::class.java) {
                            return wordJson as T
                        } else {
                            // An empty remainder is not parsed, so the method falls through to
                            // null.
                            if (wordJson.isNotEmpty()) {
                                AppHolder.t()
                                return Gson().fromJson(wordJson, classOfT)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }

            return null
        }


        /**
         * 从内置词状态表格中，搜索出key
         */
        fun searchKeyByUwid(uwid: String?, localDict: DaoAppLocalDict?): String? {
            try {
                if (!uwid.isNullOrEmpty() && localDict != null) {
                    // Returns whatever the DAO returns for the key, null included.
                    return localDict.findKeyByUwid(uwid)
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }
            return null
        }

        /**
         * 去掉第二个制表符及其之前的内容
         */
        private fun initInsideWordData(wordData: String): String {
            var l = 0
            // Example: "a\tb\t{json}" puts the first tab at 1, so the search restarts at 2, finds
            // the second tab at 3, and returns "{json}".
            var en = wordData.indexOf('\t', l)
            l = en + 1
            en = wordData.indexOf('\t', l)
            var ret = wordData
            // With fewer than two tabs, en stays -1 and the input comes back unchanged.
            en.takeIf {
                en != -1 && l != -1
            }?.let {
                ret = wordData.substring(en + 1)
            }
            return ret
        }

    }

}
