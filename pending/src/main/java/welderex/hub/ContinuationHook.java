/*
 * Context element that can intercept a continuation and later release an intercepted one.
 */
package welderex.hub;

public interface ContinuationHook extends ContextElement {

    pt interceptContinuation(pt continuation);

    void releaseInterceptedContinuation(pt continuation);

}
