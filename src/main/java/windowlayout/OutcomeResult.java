/*
 * Carries a single Outcome in a public final field.
 */
package windowlayout;

import outcomes.Outcome;

public final class OutcomeResult
{
    public final Outcome outcome;

    public OutcomeResult(Outcome outcome)
    {
        this.outcome = outcome;
    }
}
