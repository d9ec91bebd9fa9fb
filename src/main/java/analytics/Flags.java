package analytics;

/**
 * Feature flags. An instance is a service's configuration: PERSIST_ARRAYS is on unless the
 * instance was made with it off.
 */
public final class Flags
{
    /** Whether int and long arrays in a persisted Bundle are written and read back. */
    public static final String PERSIST_ARRAYS = "persist_arrays";

    private final boolean persistArrays;

    public Flags(boolean persistArrays)
    {
        this.persistArrays = persistArrays;
    }

    /** The app id is not used; every flag other than PERSIST_ARRAYS is on. */
    public boolean isEnabled(String appId, String flag)
    {
        return persistArrays || !PERSIST_ARRAYS.equals(flag);
    }
}
