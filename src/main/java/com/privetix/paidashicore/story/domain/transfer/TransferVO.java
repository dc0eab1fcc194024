package com.privetix.paidashicore.story.domain.transfer;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.privetix.meditor.nodes.Node;

/**
 * A transition between the clip at srcPosition and the one at destPosition (srcPosition + 1).
 * type is the engine's transition type; srcId, destId and node are the engine nodes while the
 * story is shown.
 */
@DatabaseTable
public class TransferVO {
    public static final int DEFAULT_DURATION = 1000;

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int workId;
    @DatabaseField
    private int type;
    @DatabaseField
    private int srcPosition;
    @DatabaseField
    private int destPosition;
    @DatabaseField
    private int duration = DEFAULT_DURATION;

    private int srcId;
    private int destId;
    private Node node;

    public TransferVO() {
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSrcPosition() {
        return srcPosition;
    }

    public void setSrcPosition(int srcPosition) {
        this.srcPosition = srcPosition;
    }

    public int getDestPosition() {
        return destPosition;
    }

    public void setDestPosition(int destPosition) {
        this.destPosition = destPosition;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSourceNodeId() {
        return srcId;
    }

    public void setSrcId(int srcId) {
        this.srcId = srcId;
    }

    public int getDestNodeId() {
        return destId;
    }

    public void setDestId(int destId) {
        this.destId = destId;
    }

    public Node getNode() {
        return node;
    }

    public void setNode(Node node) {
        this.node = node;
    }

    @Override
    public String toString() {
        return "TransferVO{id=" + id + ", workId=" + workId + ", type=" + type + ", src=" + srcPosition
                + ", dest=" + destPosition + ", duration=" + duration + ", srcId=" + srcId + ", destId=" + destId + "}";
    }
}
