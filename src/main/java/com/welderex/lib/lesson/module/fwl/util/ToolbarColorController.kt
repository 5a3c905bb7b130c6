// The lesson module's toolbar colour sampler: only its target groups are referenced.
package com.welderex.lib.lesson.module.fwl.util

class ToolbarColorController {
    /** Which toolbar part a sampled view colours. */
    enum class Group {
        MAIN,
    }
}
