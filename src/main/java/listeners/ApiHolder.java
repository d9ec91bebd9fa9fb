/*
 * A camera-move-started listener stub that keeps the maps API it was built with.
 */
package listeners;

import app.maps.callbacks.CameraMoveStartedListenerStub;

import mapsplugin.MapsApiImpl;

public final class ApiHolder extends CameraMoveStartedListenerStub
{
    public final MapsApiImpl api;

    public ApiHolder(MapsApiImpl api)
    {
        this.api = api;
    }
}
