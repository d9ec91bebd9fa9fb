/*
 * A ground-overlay-click listener stub that keeps the maps API it was built with, unchanged.
 */
package listeners;

import app.maps.callbacks.GroundOverlayClickListenerStub;

import mapsplugin.MapsApiImpl;

public final class GroundOverlayApiHolder extends GroundOverlayClickListenerStub
{
    public final MapsApiImpl api;

    public GroundOverlayApiHolder(MapsApiImpl api)
    {
        this.api = api;
    }
}
