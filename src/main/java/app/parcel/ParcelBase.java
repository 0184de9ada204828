package app.parcel;

import android.os.Parcelable;

import java.lang.reflect.Method;

import lib.collection.LookupMap;

/**
 * Keyed reading and writing of a Parcel. The lookup maps are shared with every copy.
 */
public abstract class ParcelBase {

    public final LookupMap<String, Method> readMethods;
    public final LookupMap<String, Method> writeMethods;
    public final LookupMap<String, Class> classes;

    public ParcelBase(LookupMap<String, Method> readMethods, LookupMap<String, Method> writeMethods, LookupMap<String, Class> classes) {
        this.readMethods = readMethods;
        this.writeMethods = writeMethods;
        this.classes = classes;
    }

    public abstract void closeOpenEntry();

    public abstract ParcelBase copy();

    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    public abstract boolean seekKey(int key);

    public abstract int readInt();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();

    public abstract void startEntry(int key);

    public abstract void writeBoolean(boolean v);

    public abstract void writeByteArray(byte[] v);

    public abstract void writeCharSequence(CharSequence v);

    public abstract void writeInt(int v);

    public abstract void writeParcelable(Parcelable v);

    public abstract void writeString(String v);
}
