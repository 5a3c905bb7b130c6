package welderex.hub

/** The listen-training screen's play/pause button: ViewClickHandler4 kind 1 pauses, resumes or starts the task audio. */
typealias PlayStateClickListener = ViewClickHandler4
