package welderex.hub

/**
 * The lesson unit list draws behind the system bars; its insets listener pads the content above
 * the navigation bar, as WindowInsetsPaddingListener does for the other edge-to-edge pages.
 */
typealias LessonWindowInsetsListener = WindowInsetsPaddingListener
