// Stands in for the measurement SDK's script interpreter part: converts statements to values.
package com.google.android.gms.internal.measurement;

public final class b2_2
{
    /** A number gives g_2, a reference m_2, and a command o_2 with its args converted. */
    public static n_2 r(h4_2 statement)
    {
        if (statement.name == null) {
            return new g_2(statement.number);
        }
        if (statement.args == null) {
            return new m_2(statement.name);
        }
        n_2[] values = new n_2[statement.args.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = r(statement.args[i]);
        }
        return new o_2(statement.name, values);
    }
}
