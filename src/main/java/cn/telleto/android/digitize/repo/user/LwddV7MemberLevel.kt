/*
 * Four member levels, declared from ADVANCED down to NONE.
 */
package cn.telleto.android.digitize.repo.user

enum class LwddV7MemberLevel {
    ADVANCED,
    INTERMEDIATE,
    PRIMARY,
    NONE
}
