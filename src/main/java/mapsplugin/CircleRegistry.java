/*
 * Pairs a callback channel spec with a string-to-string map of circle ids that starts empty.
 */
package mapsplugin;

import channels.ChannelSpec;

import java.util.HashMap;

public final class CircleRegistry
{
    public final ChannelSpec callbackApi;
    public final HashMap<String, String> circleIdsByGoogleId = new HashMap<>();

    public CircleRegistry(ChannelSpec callbackApi)
    {
        this.callbackApi = callbackApi;
    }
}
