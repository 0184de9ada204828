/*
 * Represents one stretch of app use (start time, duration, package) that can be parcelled. It can
 * also fold a list of these so that adjacent entries for the same package become a single entry.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UsageEntry implements Parcelable {

    public long startTime;
    public long duration;
    public String packageName;

    /**
     * Works in place and returns the same list. i does not advance after a merge, so a third equal
     * neighbour also folds in: [A 10, A 5, A 2, B 3] becomes [A 17, B 3]. Every compared
     * packageName must be non-null.
     */
    public static ArrayList<UsageEntry> mergeEntries(ArrayList<UsageEntry> entries) {
        int i = 0;
        while (i < entries.size() - 1) {
            int next = i + 1;
            if (entries.get(i).packageName.equals(entries.get(next).packageName)) {
                entries.get(i).duration += entries.get(next).duration;
                entries.remove(next);
            } else {
                i = next;
            }
        }
        // Each "Happy Time" entry from index 1 on is moved to start where the previous entry ends.
        // For example, a previous start of 100 with duration 20 gives 120.
        for (int j = 1; j < entries.size(); j++) {
            if (entries.get(j).packageName.equals("Happy Time")) {
                entries.get(j).startTime = entries.get(j - 1).duration + entries.get(j - 1).startTime;
            }
        }
        return entries;
    }

    public boolean isHappyTime() {
        return this.packageName.equals("Happy Time");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order is startTime, packageName, duration, not the field order, and the Parcel
     * constructor must match it.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.startTime);
        parcel.writeString(this.packageName);
        parcel.writeLong(this.duration);
    }

    public UsageEntry() {
    }

    public UsageEntry(Parcel parcel) {
        this.startTime = parcel.readLong();
        this.packageName = parcel.readString();
        this.duration = parcel.readLong();
    }

    public static final Creator<UsageEntry> CREATOR = new Creator<UsageEntry>() {
        public UsageEntry createFromParcel(Parcel parcel) {
            return new UsageEntry(parcel);
        }

        public UsageEntry[] newArray(int size) {
            return new UsageEntry[size];
        }
    };
}
