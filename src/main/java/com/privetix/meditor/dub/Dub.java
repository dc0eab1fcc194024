/*
 * Holds the id of a natively created dub plus the Attribute it was made from. makeDub serializes
 * that Attribute, gets an id from native code and treats 0 as failure; every other method passes
 * the id back to native code.
 */
package com.privetix.meditor.dub;

import com.privetix.meditor.attr.Attribute;
import com.privetix.meditor.base.DubException;

public class Dub {
    private int mId;
    private Attribute mAttribute;

    public Dub(int id, Attribute attr) {
        mId = id;
        mAttribute = attr;
    }

    public int getId() {
        return mId;
    }

    /**
     * Does not update mAttribute, so after this call getmAttribute can differ from what
     * getAttribute reports.
     */
    public int setAttribute(String attrs) {
        return nativeSetAttribute(mId, attrs);
    }

    public String getAttribute() {
        return nativeGetAttribute(mId);
    }

    public Attribute getmAttribute() {
        return mAttribute;
    }

    public static Dub makeDub(Attribute attr) throws DubException {
        int id = nativeMakeDub(attr.toString());
        if (id == 0) {
            throw new DubException("make dub error");
        }
        return new Dub(id, attr);
    }

    private static native String nativeGetAttribute(int id);
    private static native int nativeMakeDub(String attrs);
    private static native int nativeSetAttribute(int id, String attrs);
}
