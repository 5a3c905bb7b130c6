/*
 * Selects one of two learning modes, Classic or Practice.
 */
package cn.telleto.android.digitize.pojo

enum class LearningMode {
    // 经典模式
    Classic,
    // 测学模式
    Practice
}
