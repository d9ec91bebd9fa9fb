/*
 * Takes one result value; what is done with it is left to implementations.
 */
package consumers;

public interface ResultConsumer
{
    void accept(Object result);
}
