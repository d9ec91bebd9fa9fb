// Stands in for the obfuscated Flutter platform class io.flutter.plugin.platform.q.
package io.flutter.plugin.platform;

import android.util.Log;

public class q_2
{
    /** The last value given to e, null before the first call. */
    public Boolean last;

    public void e(boolean value)
    {
        last = value;
        Log.d("q_2", "e(" + value + ")");
    }
}
