/*
 * Rebuilds TabProperties objects from a Parcel when they are unparcelled, and makes typed arrays
 * of any requested size.
 */
package net.calmeno.crypto;

import android.os.Parcel;
import android.os.Parcelable;

import com.uc.addon.sdk.remote.protocol.TabProperties;

/**
 * TabProperties.CREATOR: reads through the (Parcel, byte) constructor.
 */
public class TabPropertiesCreator implements Parcelable.Creator<TabProperties> {
    @Override
    public TabProperties createFromParcel(Parcel in) {
        // The (byte) 0 only selects the constructor overload that reads from in, which starts at
        // the parcel's current position.
        return new TabProperties(in, (byte) 0);
    }

    @Override
    public TabProperties[] newArray(int size) {
        return new TabProperties[size];
    }
}
