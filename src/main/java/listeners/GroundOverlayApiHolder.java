package listeners;

import app.maps.callbacks.GroundOverlayClickListenerStub;

public final class GroundOverlayApiHolder extends GroundOverlayClickListenerStub
{
    public final Object api;

    public GroundOverlayApiHolder(Object api)
    {
        this.api = api;
    }
}
