/*
 * Runs a submitted task; the implementation decides when and on which thread.
 */
package executors;

public interface TaskExecutor
{
    void execute(Runnable task);
}
