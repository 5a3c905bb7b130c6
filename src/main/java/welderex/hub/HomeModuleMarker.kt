/*
 * Declares HomeModuleMarker, a memberless interface usable only as a type tag.
 */
package welderex.hub

interface HomeModuleMarker
