package welderex.hub;

/**
 * Declares logging calls that each take a message, plus a priority or event name.
 */
public interface Logger3 {
  void log(int priority, String message);

  void info(String message);

  void warn(String s);

  void report(String event, String message);
}
