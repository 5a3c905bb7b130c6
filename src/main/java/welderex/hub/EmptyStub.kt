/*
 * Declares an empty class with no members or behaviour.
 */
package welderex.hub

class EmptyStub
