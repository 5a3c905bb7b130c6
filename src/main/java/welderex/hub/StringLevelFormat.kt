// The app's missing top-level functions (String.formatLevel): Reading-level labels: "K1-K3" stays as it is, "3-3" becomes "S3+", "3-4" becomes "S3-S4", anything else (a level containing 级, or not two parts) gets an S prefix.
package welderex.hub

fun String.formatLevel(): String {
    if (equals("K1-K3", ignoreCase = true)) return this
    if (contains("级")) return "S$this"
    val parts = split("-")
    if (parts.size != 2) return "S$this"
    return if (parts[0] == parts[1]) "S${parts[0]}+" else "S${parts[0]}-S${parts[1]}"
}
