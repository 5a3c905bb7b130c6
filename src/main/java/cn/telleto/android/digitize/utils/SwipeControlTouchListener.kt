/*
 * Holds only the SwipeDirection enum, whose values include all and none.
 */
package cn.telleto.android.digitize.utils

class SwipeControlTouchListener {


    enum class SwipeDirection {
        ALL, LEFT, RIGHT, NONE
    }



}
