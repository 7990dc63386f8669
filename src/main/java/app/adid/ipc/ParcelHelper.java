/*
 * Symmetric helpers for a parcel's boolean field; the reader takes any nonzero int as true, so it
 * accepts more than the writer's 1.
 */
package app.adid.ipc;

import android.os.Parcel;

/** A boolean travels in a parcel as an int, 1 or 0, as a binder peer reads it. */
final class ParcelHelper {

    private ParcelHelper() {
    }

    static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
