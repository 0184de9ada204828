/*
 * Frames keyed entries in an Android Parcel, each starting with a two-int header: the entry's
 * total length, header included, then its key. Writers call startEntry for each key, which first
 * backpatches the previous entry's length via closeOpenEntry. Readers call seekKey, which hops
 * from header to header between startPosition and endPosition and leaves the parcel at the found
 * entry's payload. copy makes a nested instance on the same parcel, bounded by the current entry.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public class ParcelReaderWriter extends ParcelBase {

    public final int endPosition;
    public final Parcel parcel;
    public final String prefix;
    public final int startPosition;
    // Start position of each written entry, by key
    public final SparseIntArray offsets = new SparseIntArray();
    public int currentKey = -1; // Key of the entry last read
    public int openKey = -1; // Key of the block being written
    public int readPosition = 0; // Position of the next entry header

    public ParcelReaderWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelReaderWriter(Parcel parcel, int startPosition, int endPosition, String prefix, ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods, ArrayMap<String, Class> classes) {
        super(readMethods, writeMethods, classes);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.readPosition = startPosition;
        this.prefix = prefix;
    }

    @Override
    public void closeOpenEntry() {
        // The stored length spans header and payload, e.g. an entry started at 100 with one int of
        // payload ends at 112 and stores 12; the position then goes back to that end so writing
        // continues there.
        if (openKey >= 0) {
            final int offset = offsets.get(openKey);
            final int endPosition = parcel.dataPosition();
            parcel.setDataPosition(offset);
            parcel.writeInt(endPosition - offset);
            parcel.setDataPosition(endPosition);
        }
    }

    @Override
    public ParcelBase copy() {
        // Until a header has been read the child inherits this end; after seekKey, readPosition is
        // the found entry's end, so the child stays inside that entry.
        return new ParcelReaderWriter(parcel, parcel.dataPosition(), readPosition == startPosition ? endPosition : readPosition, prefix + "  ", readMethods, writeMethods, classes);
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        final int length = parcel.readInt();
        // -1 is the null marker written by writeByteArray.
        if (length < 0) return null;
        final byte[] data = new byte[length];
        parcel.readByteArray(data);
        return data;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public boolean seekKey(int key) {
        while (readPosition < endPosition) {
            if (currentKey == key) return true;
            // Stops once the current key's decimal string sorts after the wanted one. For example,
            // at key 5 a search for 3 ends, but at key 12 it goes on since "12" < "3". The initial
            // -1 sorts before any digit.
            if (String.valueOf(currentKey).compareTo(String.valueOf(key)) > 0) return false;
            parcel.setDataPosition(readPosition);
            final int length = parcel.readInt();
            currentKey = parcel.readInt();
            // The parcel now sits at this entry's payload, while readPosition points to the next
            // header.
            readPosition += length;
        }
        return currentKey == key;
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(ParcelReaderWriter.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void startEntry(int key) {
        closeOpenEntry();
        openKey = key;
        offsets.put(key, parcel.dataPosition());
        // Placeholder length, filled in by closeOpenEntry once the entry ends.
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

    @Override
    public void writeBoolean(boolean v) {
        parcel.writeInt(v ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] v) {
        if (v != null) {
            parcel.writeInt(v.length);
            parcel.writeByteArray(v);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence v) {
        TextUtils.writeToParcel(v, parcel, 0);
    }

    @Override
    public void writeInt(int v) {
        parcel.writeInt(v);
    }

    @Override
    public void writeParcelable(Parcelable v) {
        parcel.writeParcelable(v, 0);
    }

    @Override
    public void writeString(String v) {
        parcel.writeString(v);
    }
}
