package app.maps.model;

import android.os.Parcelable;

import parcelbase.BaseParcelable;

/**
 * The cap at one end of a polyline.
 */
public abstract class Cap extends BaseParcelable {
    /**
     * What is parcelled in the cap's place.
     */
    public Parcelable toParcelable() {
        return this;
    }
}
