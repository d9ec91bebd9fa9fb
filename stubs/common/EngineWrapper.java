// Stands in for the Flutter engine's wrapper object that holds the engine host.
package common;

import engine.EngineHost;

public class EngineWrapper
{
    public final EngineHost host;

    public EngineWrapper(EngineHost host)
    {
        this.host = host;
    }
}
