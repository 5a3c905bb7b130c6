package welderex.hub

// The image loader the hub hands out (ImageLoaderHolder, SourceProvider): Coil 2's.
typealias ImageLoader = coil.ImageLoader
