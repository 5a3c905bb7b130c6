// The app's outcome of a QR-code import (missing from the tree): success or failure.
package welderex.hub

enum class ImportResult {
    SUCCESS,
    FAILED
}
