/*
 * Interface that adds nothing to MetricProvider. Implementers take on its methods.
 */
package welderex.hub;

public interface ReaderState extends MetricProvider {}
