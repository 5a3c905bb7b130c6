/*
 * Distinguishes a fulu page that shows a list from one that shows content.
 */
package cn.telleto.android.digitize.module.fulu.adapter

/**
 * @desc 功能：页面类型（列表/内容）
 **/
enum class FuluPageOption {
    LIST,CONTENT
}
