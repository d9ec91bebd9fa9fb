// Stands in for the measurement SDK's script interpreter part: a command with its argument values.
package com.google.android.gms.internal.measurement;

/**
 * Known names: "var" and "assign" (a name reference and a value) and "return" (a value).
 */
public final class o_2 extends n_2
{
    public final String name;
    public final n_2[] args;

    public o_2(String name, n_2... args)
    {
        this.name = name;
        this.args = args;
    }
}
