/*
 * Holds one candidate word found by a search, with its score, its uwid and a type taken from the
 * RESULT_TYPE constants; @Keep stops minification from removing the class.
 */
package com.welderex.vector.pojo

import androidx.annotation.Keep

@Keep
data class AppSearchWordItem(
    /**
     * 检索到的待选词
     */
    val word: String?,
    /**
     * 相似度分数
     */
    val score: Long,
    /**
     * 单词类型
     */
    val type: Int,
    /**
     * 单词对应uwid
     */
    val uwid: Int
) {

    /**
     * Values for type: 0 prefix match, 1 fuzzy spelling, 2 pronunciation match, 3 vector model.
     */
    companion object {
        /**
         * 前缀匹配
         */
        const val RESULT_TYPE_PREFIX = 0

        /**
         * 模糊拼写
         */
        const val RESULT_TYPE_FUZZY = 1

        /**
         * 读音匹配
         */
        const val RESULT_TYPE_METAPHONE = 2

        /**
         * LLM大语言模型
         */
        const val RESULT_TYPE_VECTOR = 3

    }
}
