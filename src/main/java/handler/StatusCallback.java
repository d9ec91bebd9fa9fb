package handler;

import plugins.PendingResult;

/**
 * Answers a channel call with a status. The kind tells which call made it (0 service status,
 * 3 permission request); the answer is the same for each.
 */
public final class StatusCallback
{
    public final PendingResult result;

    public StatusCallback(PendingResult result, int kind)
    {
        this.result = result;
    }

    public void onStatus(int status)
    {
        result.success(status);
    }
}
