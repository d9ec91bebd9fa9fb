package listeners;

import app.maps.callbacks.CameraMoveStartedListenerStub;

public final class ApiHolder extends CameraMoveStartedListenerStub
{
    public final Object api;

    public ApiHolder(Object api)
    {
        this.api = api;
    }
}
