/*
 * Abstract contract for keyed entries in a Parcel. A writer calls startEntry(key), writes values,
 * then calls closeOpenEntry; a reader calls seekKey(key) and reads the same values in the same
 * order. The constructor keeps the three maps by reference.
 */
package app.parcel;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Keyed reading and writing of a Parcel. The lookup maps are shared with every copy.
 */
public abstract class ParcelBase {

    public final ArrayMap<String, Method> readMethods;
    public final ArrayMap<String, Method> writeMethods;
    public final ArrayMap<String, Class> classes;

    public ParcelBase(ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods, ArrayMap<String, Class> classes) {
        this.readMethods = readMethods;
        this.writeMethods = writeMethods;
        this.classes = classes;
    }

    public abstract void closeOpenEntry();

    /**
     * In ParcelReaderWriterTest, a copy made while an entry is open writes, or reads, the entries
     * nested inside that entry.
     */
    public abstract ParcelBase copy();

    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    /**
     * Returns false when the key is absent; the tests show keys are matched as text, so 10 is
     * missed after 2.
     */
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
