/*
 * Maps a record to a database table via ORMLite, adding an integer filter type column to the
 * fields inherited from AbsTimeBaseVO.
 */
package com.privetix.paidashicore.story.domain.filter;

import com.privetix.paidashicore.story.domain.base.AbsTimeBaseVO;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * With no tableName given, ORMLite derives the table name from the class name.
 */
@DatabaseTable
public class FilterVO extends AbsTimeBaseVO {

    /**
     * Persisted as a column named after the field.
     */
    @DatabaseField
    public int filterType;

}
