package welderex.hub

/**
 * A task a TaskFilter judges (missing from the tree; no member is called).
 */
interface FilterTask
