/*
 * Logging entry points with empty bodies, so every call does nothing, whatever its arguments.
 */
package app.pool;

public final class LogHelper {
  public static void logMessage(String message) {
  }

  public static void logValue(String key, Object value) {
  }

  public static void logValues(String key, Object first, Object second, Object third) {
  }

  public static void logEmpty() {
  }
}
