package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UsageEntry implements Parcelable {

    public long startTime;
    public long duration;
    public String packageName;

    /**
     * Merges adjacent entries with the same package in place and returns the same list. [A 5, A 3,
     * B 2] becomes [A 8, B 2], and the merged entry keeps the first start time. A null packageName
     * throws.
     */
    public static ArrayList<UsageEntry> mergeEntries(ArrayList<UsageEntry> arrayList) {
        int i = 0;
        while (i < arrayList.size() - 1) {
            int next = i + 1;
            if (arrayList.get(i).packageName.equals(arrayList.get(next).packageName)) {
                arrayList.get(i).duration += arrayList.get(next).duration;
                arrayList.remove(next);
            } else {
                i = next;
            }
        }
        // This runs after merging. Each "Happy Time" entry after index 0 then starts where the
        // previous entry ends: start 100 with duration 8 gives 108.
        for (int j = 1; j < arrayList.size(); j++) {
            if (arrayList.get(j).packageName.equals("Happy Time")) {
                arrayList.get(j).startTime = arrayList.get(j - 1).duration + arrayList.get(j - 1).startTime;
            }
        }
        return arrayList;
    }

    public boolean isHappyTime() {
        return this.packageName.equals("Happy Time");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The order is startTime, packageName, duration. The Parcel constructor reads them in the same
     * order.
     */
    public void writeToParcel(Parcel parcel, int i) {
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

        public UsageEntry[] newArray(int i) {
            return new UsageEntry[i];
        }
    };
}
