/*
 * Lazily created singleton whose only active level is info, which writes to Android's log under
 * the FirebasePerformance tag; verbose, debug and error discard their messages.
 */
package logging;

import android.util.Log;

class FirebasePerformanceLogger {

  private static FirebasePerformanceLogger instance;

  public static synchronized FirebasePerformanceLogger getInstance() {
    if (instance == null) {
      instance = new FirebasePerformanceLogger();
    }
    return instance;
  }

  private FirebasePerformanceLogger() {}

  void verbose(String message) {}

  void debug(String message) {}

  void info(String message) {
    Log.i("FirebasePerformance", message);
  }

  void error(String message) {}
}
