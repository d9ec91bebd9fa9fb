package analytics;

import android.util.Log;

/**
 * Measurement log. Messages on {@code error} go to android.util.Log at error level.
 */
public final class Logger
{
    public final Writer error = new Writer();

    public static final class Writer
    {
        public void log(String message)
        {
            Log.e("Measurement", message);
        }

        /** Writes "message: value". */
        public void logWithValue(Object value, String message)
        {
            Log.e("Measurement", message + ": " + value);
        }
    }
}
