package welderex.hub

/** The request-bean helpers under the name some callers use (see [RequestBeanUtil]). */
typealias RequestBeanHelper = RequestBeanUtil
