/*
 * Builds the circle and ground overlay registries from the same callback channel spec that it
 * keeps, so all three share one spec.
 */
package mapsplugin;

import channels.ChannelSpec;

public final class MapsApiImpl
{
    public final ChannelSpec callbackApi;
    public final CircleRegistry circleRegistry;
    public final GroundOverlayRegistry groundOverlayRegistry;

    public MapsApiImpl(ChannelSpec callbackApi)
    {
        this.callbackApi = callbackApi;
        this.circleRegistry = new CircleRegistry(callbackApi);
        this.groundOverlayRegistry = new GroundOverlayRegistry(callbackApi);
    }
}
