/*
 * Pairs a MeasurementService with the SharedPreferences it persists to; both are set once in the
 * constructor, so getPreferences returns the same instance on every call.
 */
package analytics;

import android.content.SharedPreferences;

/**
 * The SharedPreferences a MeasurementService persists to.
 */
public final class PreferencesStore
{
    public final MeasurementService service;
    private final SharedPreferences preferences;

    public PreferencesStore(MeasurementService service, SharedPreferences preferences)
    {
        this.service = service;
        this.preferences = preferences;
    }

    public SharedPreferences getPreferences()
    {
        return preferences;
    }
}
