/*
 * Parcelable that holds a fixed array of seven ints plus a count. writeToParcel writes all seven
 * slots and then the count, and the Parcel constructor reads them back in that order, so the two
 * must stay in step.
 */
package com.galmelix.meridian.manager.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PgValue implements Parcelable {

    public final int ARRAY_SIZE_MAX = 7;

    public int value[] = new int[ARRAY_SIZE_MAX];

    /**
     * Nothing here ties it to the array; it travels as the eighth int whatever its value.
     */
    public int leangth    = 0;

    public PgValue() {

        for( int i = 0 ; i < ARRAY_SIZE_MAX ; i++) {
            value[i] = 0;
        }

        leangth     = 0;
    }

    public PgValue(Parcel parcel) {

        // The field initializer runs before this body, so the seven-slot array already exists when
        // it is filled.
        for( int i = 0 ; i < ARRAY_SIZE_MAX ; i++) {
            value[i] = parcel.readInt();
        }
        leangth     = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // All seven slots are written whatever leangth holds, so every parcel holds exactly eight
        // ints.
        for( int i = 0 ; i < ARRAY_SIZE_MAX ; i++) {
            dest.writeInt(value[i]);
        }
        dest.writeInt(leangth);
    }

    public static final Creator<PgValue> CREATOR = new Creator<PgValue>() {

        @Override
        public PgValue[] newArray(int size) {
            return new PgValue[size];
        }

        @Override
        public PgValue createFromParcel(Parcel source) {
            return new PgValue(source);
        }
    };
}
