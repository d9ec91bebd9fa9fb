/*
 * Pairs a callback channel spec with a string-to-string map of overlay ids that starts empty.
 */
package mapsplugin;

import channels.ChannelSpec;

import java.util.HashMap;

public final class GroundOverlayRegistry
{
    public final ChannelSpec callbackApi;
    public final HashMap<String, String> overlayIdsByGoogleId = new HashMap<>();

    public GroundOverlayRegistry(ChannelSpec callbackApi)
    {
        this.callbackApi = callbackApi;
    }
}
