/*
 * Accepts exactly the codes 0 through 4 and rejects every other int; it holds no state, so the
 * single INSTANCE can be shared.
 */
package welderex.hub;

public final class ValidCodeChecker implements IntFilter {

  public static final ValidCodeChecker INSTANCE = new ValidCodeChecker();

  @Override
  public final boolean isValid(int i) {
    switch (i) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
        return true;
      default:
        return false;
    }
  }
}
