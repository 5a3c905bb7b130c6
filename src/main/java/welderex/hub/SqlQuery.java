/*
 * Base for a SQL operation that passes success and error results on to the PlayerCallback from
 * getDelegate. Subclasses supply the name, parameters, query flag and delegate. hasNoResult reads
 * the "noResult" parameter, and toString prints the name with the "sql" and "arguments"
 * parameters.
 */
package welderex.hub;

import java.util.List;

public abstract class SqlQuery implements PlayerCallback {

  public final int type;

  public SqlQuery() {
    // type is final and set only here, so toString always takes its first case.
    type = 1;
  }

  public abstract String getSqlName();

  public abstract Object getParam(String key);

  public abstract boolean isQuery();

  public abstract PlayerCallback getDelegate();

  public boolean hasNoResult() {

    // Only Boolean.TRUE counts; a missing or non-Boolean value gives false.
    return Boolean.TRUE.equals(getParam("noResult"));
  }

  @Override
  public void success(Object result) {

    getDelegate().success(result);
  }

  @Override
  public void error(Object errorCode, String errorMessage) {

    getDelegate().error(errorCode, errorMessage);
  }

  @Override
  public String toString() {
    switch (type) {
      case 1:
        // The casts throw ClassCastException if "sql" isn't a String or "arguments" isn't a List;
        // null values print as "null".
        return getSqlName() + " " + (String) getParam("sql") + " " + (List) getParam("arguments");
      default:
        return super.toString();
    }
  }
}
