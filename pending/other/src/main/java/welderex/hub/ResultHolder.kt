/*
 * Carries an optional request and an optional response together; either may be null.
 */
package welderex.hub

class ResultHolder(val first: Request?, val second: Response?)
