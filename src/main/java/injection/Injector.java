/*
 * Keeps one Injector, created when the class loads, which instance() returns.
 */
package injection;

/**
 * The app's single injector.
 */
public final class Injector
{
    private static final Injector INSTANCE = new Injector();

    public static Injector instance()
    {
        return INSTANCE;
    }
}
