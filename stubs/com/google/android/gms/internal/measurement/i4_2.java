// Stands in for the measurement SDK's script interpreter part: the module registry.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class i4_2
{
    /** Modules by name. */
    public final Map<String, n_2> a;

    public i4_2(int capacity)
    {
        this.a = new HashMap<>(capacity);
    }
}
