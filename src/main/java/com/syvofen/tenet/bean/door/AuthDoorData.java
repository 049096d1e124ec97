/*
 * Bundles two door lists for passing through a Parcel: writeToParcel writes the common-use list
 * and then the full list, and the Parcel constructor reads them back in that order using
 * AuthDoor's CREATOR.
 */
package com.syvofen.tenet.bean.door;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The doors the remote-open screen hands to its settings screen: the common-use doors and all
 * authorised doors. Either list may be null when the load failed.
 */
public class AuthDoorData implements Parcelable {
    private List<AuthDoor> commonUseAuthDoorList;
    private List<AuthDoor> allAuthDoorList;

    /**
     * Leaves both lists null until they are set.
     */
    public AuthDoorData() {
    }

    protected AuthDoorData(Parcel in) {
        // A list written as null comes back as null, so a list that was never loaded stays null
        // after the round trip.
        commonUseAuthDoorList = in.createTypedArrayList(AuthDoor.CREATOR);
        allAuthDoorList = in.createTypedArrayList(AuthDoor.CREATOR);
    }

    public List<AuthDoor> getCommonUseAuthDoorList() {
        return commonUseAuthDoorList;
    }

    public void setCommonUseAuthDoorList(List<AuthDoor> commonUseAuthDoorList) {
        this.commonUseAuthDoorList = commonUseAuthDoorList;
    }

    public List<AuthDoor> getAllAuthDoorList() {
        return allAuthDoorList;
    }

    public void setAllAuthDoorList(List<AuthDoor> allAuthDoorList) {
        this.allAuthDoorList = allAuthDoorList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor; swapping the two would hand
        // the full list back as the common-use list.
        dest.writeTypedList(commonUseAuthDoorList);
        dest.writeTypedList(allAuthDoorList);
    }

    /**
     * Android finds this static field by name to rebuild the object.
     */
    public static final Creator<AuthDoorData> CREATOR = new Creator<AuthDoorData>() {
        @Override
        public AuthDoorData createFromParcel(Parcel source) {
            return new AuthDoorData(source);
        }

        @Override
        public AuthDoorData[] newArray(int size) {
            return new AuthDoorData[size];
        }
    };
}
