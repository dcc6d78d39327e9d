/*
 * Parcelable carrying a url and a nullable active flag, written and read in that same order.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import net.calmeno.crypto.TabUpdatePropertiesCreator;

public class TabUpdateProperties implements Parcelable {

    public static final Parcelable.Creator CREATOR = new TabUpdatePropertiesCreator();
    public String url;
    public Boolean active;

    public TabUpdateProperties() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    private TabUpdateProperties(Parcel in) {
        url = in.readString();
        // readSerializable gives back null when null was written, so an unset flag stays unset.
        active = (Boolean) in.readSerializable();
    }

    /**
     * The marker is unused; this just delegates to the private constructor.
     */
    public TabUpdateProperties(Parcel in, byte marker) {
        this(in);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
		out.writeString(url);
		out.writeSerializable(active);
    }

}
