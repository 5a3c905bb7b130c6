// The app's outcome of a QR-code import: success or failure.
package welderex.hub

enum class ImportResult {
    SUCCESS,
    FAILED
}
