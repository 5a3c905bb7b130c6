package welderex.hub

/**
 * Hub's name for an HMS task: the outcome of an in-app purchase call, with success and failure
 * listeners.
 */
typealias PendingTask = com.huawei.hmf.tasks.Task<*>
