/*
 * Wraps a list of UsageEntry objects so the whole list can be parcelled as one object.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UsageList implements Parcelable {
    public ArrayList<UsageEntry> entries;

    public UsageList(ArrayList<UsageEntry> entries) {
        // Keeps the caller's list itself, so later changes to that list show through here.
        this.entries = entries;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(this.entries);
    }

    public UsageList(Parcel parcel) {
        // Uses UsageEntry's class loader so each element written by writeList is rebuilt through
        // UsageEntry.CREATOR.
        this.entries = parcel.readArrayList(UsageEntry.class.getClassLoader());
    }

    public static final Creator<UsageList> CREATOR = new Creator<UsageList>() {
        public UsageList createFromParcel(Parcel parcel) {
            return new UsageList(parcel);
        }

        public UsageList[] newArray(int size) {
            return new UsageList[size];
        }
    };
}
