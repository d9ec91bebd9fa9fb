package listeners;

import app.maps.callbacks.CircleClickListenerStub;

public final class CircleApiHolder extends CircleClickListenerStub
{
    public final Object api;

    public CircleApiHolder(Object api)
    {
        this.api = api;
    }
}
