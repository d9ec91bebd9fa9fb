package analytics;

/**
 * Holds the measurement configuration and log.
 */
public final class MeasurementService
{
    public final Flags config;
    public final Logger logger;

    /** persistArrays false turns Flags.PERSIST_ARRAYS off. */
    public MeasurementService(Logger logger, boolean persistArrays)
    {
        this.logger = logger;
        this.config = new Flags(persistArrays);
    }

    public static void checkInitialized(Logger logger)
    {
        if (logger == null) {
            throw new IllegalStateException("Logger not initialized");
        }
    }
}
