/*
 * Carries one package's usage record (usage text, date, limit, last-used time and frequency) in a
 * form Android can parcel. With the no-argument constructor, packageName and usage start as "",
 * the two longs start at 0, and date is null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UsageLimit implements Parcelable {

    public String packageName = "";
    public String usage = "";
    public String date;
    public long usageLimit = 0;
    public long lastUsed = 0;
    public int frequency;

    public int describeContents() {
        return 0;
    }

    /**
     * Writes packageName, usage, date, usageLimit, lastUsed and frequency. The Parcel constructor
     * reads them in the same order, so both must change together.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.packageName);
        parcel.writeString(this.usage);
        parcel.writeString(this.date);
        parcel.writeLong(this.usageLimit);
        parcel.writeLong(this.lastUsed);
        parcel.writeInt(this.frequency);
    }

    public UsageLimit() {
    }

    /**
     * Strings written as null come back null here, so a parcelled copy can lose the "" defaults.
     */
    public UsageLimit(Parcel parcel) {
        this.packageName = parcel.readString();
        this.usage = parcel.readString();
        this.date = parcel.readString();
        this.usageLimit = parcel.readLong();
        this.lastUsed = parcel.readLong();
        this.frequency = parcel.readInt();
    }

    public static final Creator<UsageLimit> CREATOR = new Creator<UsageLimit>() {
        public UsageLimit createFromParcel(Parcel parcel) {
            return new UsageLimit(parcel);
        }

        public UsageLimit[] newArray(int size) {
            return new UsageLimit[size];
        }
    };
}
