/*
 * Makes a SparseBooleanArray Parcelable so its key/boolean pairs can be written to a Parcel.
 * writeToParcel flattens the entries into a size, a key array and a value array, and CREATOR reads
 * them back in that same order.
 */
package com.quanemex.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

public class SparseBooleanArrayParcelable extends SparseBooleanArray implements Parcelable {

    public SparseBooleanArrayParcelable() {
        super();
    }

    /**
     * Copies each entry by index into the new instance.
     */
    public SparseBooleanArrayParcelable(SparseBooleanArray sparseBooleanArray) {
        for (int i = 0; i < sparseBooleanArray.size(); i++) {
            put(sparseBooleanArray.keyAt(i), sparseBooleanArray.valueAt(i));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int[] keys = new int[size()];
        boolean[] values = new boolean[size()];

        for (int i = 0; i < size(); i++) {
            keys[i] = keyAt(i);
            values[i] = valueAt(i);
        }
        // The size is written first so the reader can allocate arrays of matching length;
        // readIntArray and readBooleanArray need that length to equal the written one.
        dest.writeInt(this.size());
        dest.writeIntArray(keys);
        dest.writeBooleanArray(values);
    }

    public static final Creator<SparseBooleanArrayParcelable> CREATOR
            = new Creator<SparseBooleanArrayParcelable>() {
        public SparseBooleanArrayParcelable createFromParcel(Parcel in) {
            SparseBooleanArrayParcelable sparseBooleanArrayParcelable = new SparseBooleanArrayParcelable();

            int size = in.readInt();
            int[] keys = new int[size];
            boolean[] values = new boolean[size];

            in.readIntArray(keys);
            in.readBooleanArray(values);

            // An empty array round-trips as size 0 with empty key and value arrays.
            for (int i = 0; i < size; i++) {
                sparseBooleanArrayParcelable.put(keys[i], values[i]);
            }

            return sparseBooleanArrayParcelable;
        }

        @Override
        public SparseBooleanArrayParcelable[] newArray(int size) {
            return new SparseBooleanArrayParcelable[size];
        }
    };
}
