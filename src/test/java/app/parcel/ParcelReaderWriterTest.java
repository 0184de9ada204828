/*
 * Exercises ParcelReaderWriter: values written under keys are read back after seeking those keys,
 * absent keys report false, keys are matched as text, and a copy reads the entries nested inside
 * the current one. Each test writes through one instance and reads through a second that the
 * reader helper rewinds to position 0.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.UsageEntry;

@RunWith(RobolectricTestRunner.class)
public class ParcelReaderWriterTest {

    static ParcelReaderWriter reader(Parcel parcel) {
        parcel.setDataPosition(0);
        return new ParcelReaderWriter(parcel);
    }

    @Test
    public void readsBackEachKeyedEntryInOrder() {
        final Parcel parcel = Parcel.obtain();
        final ParcelReaderWriter writer = new ParcelReaderWriter(parcel);
        writer.startEntry(1);
        writer.writeInt(7);
        writer.writeBoolean(true);
        writer.startEntry(2);
        writer.writeString("two");
        writer.writeCharSequence("chars");
        // A null array must come back as null.
        writer.writeByteArray(null);
        writer.startEntry(5);
        writer.writeByteArray(new byte[]{1, 2, 3});
        final UsageEntry entry = new UsageEntry();
        entry.packageName = "com.example.game";
        writer.writeParcelable(entry);
        writer.closeOpenEntry();

        final ParcelReaderWriter reader = reader(parcel);
        assertTrue(reader.seekKey(1));
        assertEquals(7, reader.readInt());
        assertTrue(reader.readBoolean());
        assertTrue(reader.seekKey(2));
        assertEquals("two", reader.readString());
        assertEquals("chars", reader.readCharSequence().toString());
        assertNull(reader.readByteArray());
        // Key 3 was never written; the seek fails, yet key 5 is still found after it, so a miss
        // does not move past later keys.
        assertFalse(reader.seekKey(3));
        assertTrue(reader.seekKey(5));
        assertArrayEquals(new byte[]{1, 2, 3}, reader.readByteArray());
        // Only packageName was set on the entry, so only it is checked.
        assertEquals("com.example.game", reader.<UsageEntry>readParcelable().packageName);
    }

    @Test
    public void aKeyThatSortsBeforeTheCurrentOneAsTextIsNotFound() {
        final Parcel parcel = Parcel.obtain();
        final ParcelReaderWriter writer = new ParcelReaderWriter(parcel);
        // Keys 2 and 10 hold no values; only their order matters here.
        writer.startEntry(2);
        writer.startEntry(10);
        writer.closeOpenEntry();

        final ParcelReaderWriter reader = reader(parcel);
        assertTrue(reader.seekKey(2));
        // As text, "10" sorts before "2", so after seeking 2 the reader does not find 10 even
        // though it was written later.
        assertFalse(reader.seekKey(10));
    }

    @Test
    public void aCopyReadsTheEntriesNestedInTheCurrentOne() {
        final Parcel parcel = Parcel.obtain();
        final ParcelReaderWriter writer = new ParcelReaderWriter(parcel);
        writer.startEntry(1);
        // Entry 4 is written through the copy while entry 1 is open, and it is closed first.
        final ParcelBase nestedWriter = writer.copy();
        nestedWriter.startEntry(4);
        nestedWriter.writeInt(44);
        nestedWriter.closeOpenEntry();
        writer.closeOpenEntry();
        writer.startEntry(2);
        writer.writeInt(22);
        writer.closeOpenEntry();

        final ParcelReaderWriter reader = reader(parcel);
        assertTrue(reader.seekKey(1));
        final ParcelBase nested = reader.copy();
        assertTrue(nested.seekKey(4));
        assertEquals(44, nested.readInt());
        // Reading through the copy does not stop the outer reader from seeking key 2 next.
        assertTrue(reader.seekKey(2));
        assertEquals(22, reader.readInt());
    }
}
