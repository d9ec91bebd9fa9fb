// Stands in for the measurement SDK's script interpreter part: a list of values.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class d extends n_2
{
    private final n_2[] elements;

    public d(n_2... elements)
    {
        this.elements = elements;
    }

    /** Iterates the indices 0 to size - 1. */
    public Iterator<Integer> n()
    {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < elements.length; i++) {
            indices.add(i);
        }
        return indices.iterator();
    }

    public n_2 l(int index)
    {
        return elements[index];
    }
}
