// Stands in for the measurement SDK's script interpreter part: a statement as delivered.
package com.google.android.gms.internal.measurement;

/**
 * A number, a reference (name without args) or a command (name with args).
 */
public final class h4_2
{
    public final double number;
    public final String name;
    public final h4_2[] args;

    public h4_2(double number)
    {
        this.number = number;
        this.name = null;
        this.args = null;
    }

    public h4_2(String name)
    {
        this.number = 0;
        this.name = name;
        this.args = null;
    }

    public h4_2(String name, h4_2[] args)
    {
        this.number = 0;
        this.name = name;
        this.args = args;
    }
}
