/*
 * Rebuilds TabUpdateProperties objects from a Parcel when they are unparcelled, and allocates
 * typed arrays of the requested size.
 */
package net.calmeno.crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.uc.addon.sdk.remote.protocol.TabUpdateProperties;

/**
 * TabUpdateProperties.CREATOR: reads through the (Parcel, byte) constructor.
 */
public class TabUpdatePropertiesCreator implements Parcelable.Creator<TabUpdateProperties> {
    @Override
    public TabUpdateProperties createFromParcel(Parcel in) {
        // The (byte) 0 only picks the overload that reads fields from in, starting at the parcel's
        // current data position.
        return new TabUpdateProperties(in, (byte) 0);
    }

    @Override
    public TabUpdateProperties[] newArray(int size) {
        return new TabUpdateProperties[size];
    }
}
