/*
 * Declares EmptyHolder7, a class with no members or behavior.
 */
package welderex.hub

class EmptyHolder7
