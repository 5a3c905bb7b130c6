/*
 * Ties each word-book study page mode to its dtype string.
 */
package cn.telleto.android.digitize.module.fulu.adapter

/**
 * @desc 功能：词书主学习页模式
 */
enum class WordPageMode(val dtype: String) {
    DUAL("252"),
    DMB("261"),
    DLH("262")
}
