/*
 * Checks that TabProperties and TabUpdateProperties survive a Parcel round trip through their
 * CREATORs, including a null active flag. roundTrip writes the object, appends a marker int,
 * rewinds and reads the object back. It then requires the marker to come next. A creator that
 * reads too few or too many bytes therefore fails even when the fields it returns look right.
 */
package com.uc.addon.sdk.remote.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabPropertiesParcelTest {

    /** p read back by creator, which must stop right before the marker. */
    private static Object roundTrip(Parcelable p, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        // 77 is only a sentinel: if createFromParcel stopped short or overran, the following
        // readInt would not return it.
        parcel.writeInt(77);
        parcel.setDataPosition(0);
        Object read = creator.createFromParcel(parcel);
        assertEquals(77, parcel.readInt());
        parcel.recycle();
        return read;
    }

    @Test
    public void tabProperties() {
        TabProperties tab = new TabProperties();
        tab.id = 5;
        tab.url = "u";
        tab.title = "t";
        tab.active = false;
        assertEquals(tab.toString(), roundTrip(tab, TabProperties.CREATOR).toString());
        // The boxed active flag must come back as null, not as a default false.
        tab.active = null;
        assertNull(((TabProperties) roundTrip(tab, TabProperties.CREATOR)).active);
    }

    @Test
    public void tabUpdateProperties() {
        TabUpdateProperties update = new TabUpdateProperties();
        update.url = "u";
        update.active = true;
        TabUpdateProperties read = (TabUpdateProperties) roundTrip(update, TabUpdateProperties.CREATOR);
        assertEquals("u true", read.url + " " + read.active);
        update.active = null;
        assertNull(((TabUpdateProperties) roundTrip(update, TabUpdateProperties.CREATOR)).active);
    }
}
