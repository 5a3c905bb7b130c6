/*
 * Single-method interface that supplies an int through size().
 */
package welderex.hub;

/**
 * 提供一个整型值
 */
public interface IntProvider {

    int size();
}
