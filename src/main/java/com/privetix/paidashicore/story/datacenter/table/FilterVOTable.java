package com.privetix.paidashicore.story.datacenter.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class FilterVOTable {

    @DatabaseField(generatedId = true)
    private int id;


}
