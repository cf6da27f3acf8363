/*
 * Carries a name and a Bitmap across Binder. writeToParcel writes the name and then the bitmap,
 * and CREATOR reads them back in that same order, so the two sides must change together.
 */
package com.galmelix.meridian.manager.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class BitmapInfo implements Parcelable {

    private String name;

    private Bitmap dw;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Bitmap getDw() {
        return dw;
    }

    public void setDw(Bitmap dw) {
        this.dw = dw;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        // dw must be non-null here, because its writeToParcel is called directly.
        dw.writeToParcel(parcel, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BitmapInfo> CREATOR=new Parcelable.Creator<BitmapInfo>(){

        @Override
        public BitmapInfo[] newArray(int size) {

            return new BitmapInfo[size];
        }

        @Override
        public BitmapInfo createFromParcel(Parcel source) {
            BitmapInfo info = new BitmapInfo();
            info.name = source.readString();
            // Bitmap.CREATOR reads exactly what the bitmap's own writeToParcel wrote above.
            info.dw = Bitmap.CREATOR.createFromParcel(source);
            return info;
        }
    };
}
