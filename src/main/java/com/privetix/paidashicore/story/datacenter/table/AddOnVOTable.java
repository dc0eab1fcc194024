/*
 * Makes the add-on value type both storable as an ORMLite table and passable between Android
 * components in a Parcel, with parsing, writing and reading all handed to AbsAddOnVO.
 */
package com.privetix.paidashicore.story.datacenter.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.privetix.paidashicore.story.domain.base.AbsAddOnVO;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class AddOnVOTable extends AbsAddOnVO implements Parcelable {

    public AddOnVOTable() {

    }

    @Override
    public void parse(AbsAddOnVO vo) {
        super.parse(vo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    private AddOnVOTable(Parcel item) {
        super(item);
    }

    /**
     * Android finds this field by name to rebuild instances; reading through the parent
     * constructor must match the order in which writeToParcel wrote the fields.
     */
    public static final Creator<AddOnVOTable> CREATOR = new Creator<AddOnVOTable>() {
        @Override
        public AddOnVOTable createFromParcel(Parcel source) {
            return new AddOnVOTable(source);
        }

        @Override
        public AddOnVOTable[] newArray(int size) {
            return new AddOnVOTable[size];
        }
    };
}
