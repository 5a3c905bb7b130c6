/*
 * Usage limits that trigger the membership dialog; grammatical analysis is the only one.
 */
package com.welderex.lib.ai.impl

/**
 * 次数超过限制以后弹窗提示：语法分析
 */
enum class VipEventLimit {
    GRAMMATICAL_ANALYSIS
}
