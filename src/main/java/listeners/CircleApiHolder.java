/*
 * A circle-click listener stub that keeps the maps API it was built with.
 */
package listeners;

import app.maps.callbacks.CircleClickListenerStub;

import mapsplugin.MapsApiImpl;

public final class CircleApiHolder extends CircleClickListenerStub
{
    public final MapsApiImpl api;

    public CircleApiHolder(MapsApiImpl api)
    {
        this.api = api;
    }
}
