package analytics;

/**
 * A queue a channel's messages may be handled on.
 */
public interface TaskQueue
{
}
