package wallet;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * DEFAULT_VALUE is always 0. The two static calls keep no result.
 */
public abstract class TimeConstants {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
    // Results of these calls are not kept.
    TimeUnit.MINUTES.toMillis(10L);
    SystemClock.elapsedRealtime();
  }
}
