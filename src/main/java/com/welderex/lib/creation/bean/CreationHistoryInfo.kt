// The app's AI-creation history entry (class missing from the tree): the request bean carries it whole; no caller reads a field.
package com.welderex.lib.creation.bean

/** One saved AI-creation record, sent as the data of an AI creation stream request. */
class CreationHistoryInfo
