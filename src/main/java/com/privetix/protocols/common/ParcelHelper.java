package com.privetix.protocols.common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Turns a Parcelable into bytes and back, so it can travel inside another Bundle (IntentModifier)
 * or cross into another class loader (BusEventHelper).
 */
public class ParcelHelper {

	public static byte[] parcelable2byteArray(Parcelable p) {
		Parcel parcel = Parcel.obtain();
		try {
			parcel.writeParcelable(p, 0);
			return parcel.marshall();
		} finally {
			parcel.recycle();
		}
	}

	/**
	 * Classes inside the bytes are looked up in this class's loader.
	 */
	public static Parcelable byteArray2parcelable(byte[] bytes) {
		return byteArray2parcelable(bytes, ParcelHelper.class.getClassLoader());
	}

	/**
	 * Classes inside the bytes are looked up in the given loader; a Bundle keeps that loader for
	 * the values it unparcels later.
	 */
	public static Parcelable byteArray2parcelable(byte[] bytes, ClassLoader loader) {
		Parcel parcel = Parcel.obtain();
		try {
			parcel.unmarshall(bytes, 0, bytes.length);
			parcel.setDataPosition(0);
			Parcelable p = parcel.readParcelable(loader);
			if (p instanceof Bundle) {
				((Bundle) p).setClassLoader(loader);
			}
			return p;
		} finally {
			parcel.recycle();
		}
	}
}
