// The hub copy's name for where an image came from: coil's own DataSource (MEMORY, DISK, NETWORK, ...).
package welderex.hub

typealias DataSource2 = coil.decode.DataSource
