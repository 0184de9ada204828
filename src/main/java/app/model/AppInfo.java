/*
 * Holds one app's package name, display name, category and last-used time so Android can pass it
 * between components in a Parcel. writeToParcel and the Parcel constructor handle the four fields
 * in the same order, and CREATOR sends each read to that constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AppInfo implements Parcelable {


    public String packageName = "";
    public String appName = "";
    public String category;
    public long lastUsed;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.packageName);
        parcel.writeString(this.appName);
        parcel.writeString(this.category);
        parcel.writeLong(this.lastUsed);
    }

    public AppInfo() {
    }

    /**
     * A string written as null comes back null, so the "" defaults apply only to objects made with
     * the no-argument constructor.
     */
    public AppInfo(Parcel parcel) {
        this.packageName = parcel.readString();
        this.appName = parcel.readString();
        this.category = parcel.readString();
        this.lastUsed = parcel.readLong();
    }

    /**
     * Android finds this static field by name when rebuilding AppInfo objects from a Parcel.
     */
    public static final Creator<AppInfo> CREATOR = new AppInfoCreator();

    public static class AppInfoCreator implements Creator<AppInfo> {
        @Override
        public AppInfo createFromParcel(Parcel parcel) {
            return new AppInfo(parcel);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    }
}
