/*
 * Request type for work actions such as pre-publish, publish, republish, remote publish, stop and
 * list queries. One pair of constructors carries an IWork, optionally with extra text, and another
 * carries an int state instead, which leaves work null.
 */
package com.privetix.paidashi.application.event;

import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.paidashicore.domain.table.IWork;

public class WorkEvent extends AbsRequest {
    private IWork work;
    private String extra;// 其他需要传递的信息
    /**
     * Only the state constructor and setState set this; otherwise it stays 0.
     */
    private int state;

    public String getExtra() {
        return extra;
    }

    /** 预发布事件 */
    public final static String PRE_PUBLISH = "WorkEvent_prePublish";
    /**发布事件*/
    public final static String PUBLISH = "WorkEvent_publish";
    /**重新发布事件*/
    public final static String REPUBLISH = "WorkEvent_rePublish";
    /**远程发布事件*/
    public final static String REMOTE_PUBLISH = "WorkEvent_remotePublish";
    /**停止发布事件*/
    public final static String STOP_PUBLISH = "WorkEvent_stopPublish";
    /**获取已发布视频列表*/
    public final static String QUERY_LIST = "WorkEvent_querylist";

    /** 获取所有稿件列表（包括未上传） */
    public final static String QUERY_ALL_WORK_LIST = "query_all_work_list";

    public WorkEvent(String type, IWork work) {
        super(type);
        this.work = work;
    }

    /**
     * Delegates to the two-argument constructor, so extra is the only field it adds, and state
     * stays 0.
     */
    public WorkEvent(String type, IWork work, String extra) {
       this(type, work);
       this.extra = extra;
    }

    public WorkEvent(String type, int state) {
        super(type);
        this.state = state;
    }

    public IWork getWork() {
        return work;
    }

    public void setWork(IWork work) {
        this.work = work;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
