/*
 * Wraps a raw list of entries; EMPTY shares a single immutable empty list.
 */
package outcomes;

import java.util.Collections;
import java.util.List;

public final class Outcome
{
    /** An outcome with no entries. */
    public static final Outcome EMPTY = new Outcome(Collections.emptyList());

    public final List entries;

    public Outcome(List entries)
    {
        this.entries = entries;
    }
}
