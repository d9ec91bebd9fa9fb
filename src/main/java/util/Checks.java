/*
 * Static guards that throw on bad input. A null parameter or value gives NullPointerException, and
 * a null or empty string gives IllegalArgumentException. verifyNotNull gives IllegalStateException
 * instead. The guards that return a value return their argument unchanged, so they can wrap an
 * expression inline.
 */
package util;

/**
 * Argument and state checks used across the app.
 */
public final class Checks
{
    private Checks()
    {
    }

    public static void checkNotNullParameter(Object value, String name)
    {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static <T> T checkNotNull(T value)
    {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static String checkNotEmpty(String value)
    {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static <T> T verifyNotNull(T value)
    {
        if (value == null) {
            throw new IllegalStateException("null reference");
        }
        return value;
    }
}
