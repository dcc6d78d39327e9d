/*
 * Carries one script string across a binder: writeToParcel writes only script, and CREATOR reads
 * it back in the same single-field order, so both sides must change together.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The script that the addon asks the browser to run in a tab.
 */
public class JSParam implements Parcelable {

    public static final Parcelable.Creator<JSParam> CREATOR = new Parcelable.Creator<JSParam>() {
        @Override
        public JSParam createFromParcel(Parcel in) {
            JSParam param = new JSParam();
            param.script = in.readString();
            return param;
        }

        @Override
        public JSParam[] newArray(int size) {
            return new JSParam[size];
        }
    };

    /**
     * May be null; Parcel's writeString and readString carry a null through as null.
     */
    public String script;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(script);
    }
}
