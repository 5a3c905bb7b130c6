/*
 * A single-method test on a String, so it can be supplied as a lambda.
 */
package welderex.hub;

/**
 * 文字列述語。
 */
public interface StringPredicate {
    boolean accepts(String value);
}
