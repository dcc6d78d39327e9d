/*
 * Parcelable record of a tab's id, url, title and active flag. The fields are written and read in
 * the same order (id, url, title, active), so changing the order on one side alone corrupts every
 * read.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import net.calmeno.crypto.TabPropertiesCreator;

public class TabProperties implements Parcelable {

    public static final Parcelable.Creator CREATOR = new TabPropertiesCreator();
    public int id;
    public String url;
    public Boolean active;
    public String title;

    public TabProperties() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    private TabProperties(Parcel in) {
        id = in.readInt();
        url = in.readString();
        title = in.readString();
        // The flag travels as a Serializable Boolean, so a null value round-trips, which a
        // primitive boolean could not.
        active = (Boolean) in.readSerializable();
    }

    /**
     * The marker is ignored; this public constructor only exposes the private one to the creator.
     */
    public TabProperties(Parcel in, byte marker) {
        this(in);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(url);
		out.writeString(title);
		out.writeSerializable(active);
    }


	@Override
	public String toString() {
		return "TabProperties [id=" + id + ", url=" + url + ", isActive="
				+ active + ", title=" + title + "]";
	}

}
