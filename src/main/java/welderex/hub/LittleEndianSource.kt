package welderex.hub

// The buffered byte source the zip and cache readers take (readByte, readIntLe, readUtf8LineStrict): okio's.
typealias LittleEndianSource = okio.BufferedSource
