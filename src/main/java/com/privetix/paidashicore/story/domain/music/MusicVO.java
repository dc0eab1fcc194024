/*
 * A sound entry stored as an ORMLite table row, adding to the inherited path a loop flag and a
 * loop end time, each mapped to its own column.
 */
package com.privetix.paidashicore.story.domain.music;

import com.privetix.paidashicore.story.domain.base.AbsSoundVO;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 音乐表实体类
 *
 */
@DatabaseTable
public class MusicVO extends AbsSoundVO {
    /**
     * 音乐是否循环播放,false为不循环，true为循环
     */
    @DatabaseField
    private boolean loop;
    /**
     * 音乐循环播放结束时间，默认为0
     */
    @DatabaseField
    private int loopEndTime = 0;

    public MusicVO(String path, boolean isLoop) {
        super(path);
        this.loop = isLoop;
    }

    /**
     * ORMLite needs this no-argument constructor to build rows, leaving loop false and loopEndTime
     * 0 until the column values are filled in.
     */
    public MusicVO() {
        super();
    }

    public boolean getLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public int getLoopEndTime() {
        return loopEndTime;
    }

    public void setLoopEndTime(int loopEndTime) {
        this.loopEndTime = loopEndTime;
    }
}
