package app.maps.model;

import android.os.IInterface;

/**
 * A bitmap descriptor held by the maps service, known here by its remote object.
 */
public final class BitmapDescriptorHandle {
    public final IInterface remoteObject;

    public BitmapDescriptorHandle(IInterface remoteObject) {
        this.remoteObject = remoteObject;
    }
}
