/*
 * Bundles a usage report for parcelling. It holds a timestamp, a name, a summary, a total and the
 * list of UsageEntry items it covers.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UsageReport implements Parcelable {

    public long timestamp = 0;
    public String name = "";
    public String summary = "";
    /**
     * Starts empty. The Parcel constructor replaces it with the list it reads.
     */
    public ArrayList<UsageEntry> entries = new ArrayList<>();
    public int total = 0;

    public int describeContents() {
        return 0;
    }

    /**
     * The order is timestamp, summary, name, total, entries, which is not the field order.
     * Swapping summary and name on only one side would swap their values silently.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.timestamp);
        parcel.writeString(this.summary);
        parcel.writeString(this.name);
        parcel.writeInt(this.total);
        parcel.writeList(this.entries);
    }

    public UsageReport() {
    }

    public UsageReport(Parcel parcel) {
        // read in the same order as writeToParcel
        this.timestamp = parcel.readLong();
        this.summary = parcel.readString();
        this.name = parcel.readString();
        this.total = parcel.readInt();
        this.entries = parcel.readArrayList(UsageEntry.class.getClassLoader());
    }

    public static final Creator<UsageReport> CREATOR = new Creator<UsageReport>() {
        public UsageReport createFromParcel(Parcel parcel) {
            return new UsageReport(parcel);
        }

        public UsageReport[] newArray(int size) {
            return new UsageReport[size];
        }
    };
}
