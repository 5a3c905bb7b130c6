/*
 * Reads its own class loader during class initialisation and discards the result.
 */
package welderex.hub;

public abstract class ClassLoaderHolder {

  public static final int DEFAULT_VALUE = 0;

  static {
    ClassLoaderHolder.class.getClassLoader();
  }
}
