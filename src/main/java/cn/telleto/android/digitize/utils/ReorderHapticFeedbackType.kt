package cn.telleto.android.digitize.utils

/** When should the haptic feedback be fired? */
 enum class ReorderHapticFeedbackType {
    /** When a list item initiates the dragging */
    START,
    /** When a list item changes dragged position */
    MOVE,
    /** When a list item that was being dragged stops dragging */
    END
}
