/*
 * Each row holds a work id, a clip id, a clip type and an index as ORMLite columns, plus a
 * database-generated id, all exposed through plain getters and setters.
 */
package com.privetix.paidashicore.story.datacenter.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class WorkTable{

    /**
     * generatedId lets the database assign this key when a row is created; ORMLite then writes it
     * back into this field.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int workId;
    @DatabaseField
    private int clipId;
    @DatabaseField
    private int clipType;
    @DatabaseField
    private int index;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public int getClipId() {
        return clipId;
    }

    public void setClipId(int clipId) {
        this.clipId = clipId;
    }

    public int getClipType() {
        return clipType;
    }

    public void setClipType(int clipType) {
        this.clipType = clipType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
