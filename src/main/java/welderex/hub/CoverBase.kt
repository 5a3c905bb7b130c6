// The phonetic lesson page's row base type: a cover (video) row or an audio row.
package welderex.hub

abstract class CoverBase
