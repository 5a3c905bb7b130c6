package welderex.hub

/**
 * A task a TaskFilter judges (no member is called).
 */
interface FilterTask
