package com.privetix.framework.tools.taskqueue;

import android.content.Context;

import java.util.ArrayList;

/**
 * 任务
 */
public interface Task {
    
    /**
     * 删除本地保存的数据
     */
    void deleteSaved();

    /**
     * 保存到本地
     */
    void save();

    /**
     * 摧毁时
     */
    void onDestroy();

    /**
     * 从本地恢复
     */
    void restore();

    /**
     * 获取名称
     * @return
     */
    String getTag();

    /**
     * 获取上下文
     * @return
     */
    Context getContext();

    /**
     * 初始化任务
     * @param context
     * @param type
     * @param id
     * @param tag
     */
    void init(Context context, int type, int id, String tag);

    /**
     * States share the 0x01xx range, but STATE_CANCELLED (0x0120) is below
     * STATE_CANCELLED_BY_TASK (0x0121), so they cannot be ordered by value.
     */
    int STATE_IDLE = 0x0100;

    int STATE_FAILED = 0x0110;
    int STATE_FAILED_BY_DEPENDENCY = 0x0111;
    int STATE_CANCELLED_BY_TASK = 0x0121;
    int STATE_CANCELLED = 0x0120;
    int STATE_CANCELLED_BY_DEPENDENCY = 0x0122;

    /**
     * AbsTask uses this as its default state.
     */
    int STATE_READY = 0x0140;
    int STATE_COMPLETED = 0x0180;
    int STATE_RUNNING = 0x0200;
    
    /**
     * Holds every state value.
     */
    int[] ALL_STATES = {
        STATE_IDLE,
        STATE_FAILED,
        STATE_FAILED_BY_DEPENDENCY,
        STATE_CANCELLED,
        STATE_CANCELLED_BY_TASK,
        STATE_CANCELLED_BY_DEPENDENCY,
        STATE_READY,
        STATE_COMPLETED,
        STATE_RUNNING
    };

    /**
     * 是否已暂停
     * @return boolean 
     */
    boolean isPaused();

    /**
     * 获取类型ID
     * @return int
     */
    int getType();

    /**
     * 获取依赖此任务的任务列表
     * @return
     */
    ArrayList<Task> getDependents();
    /**
     * 获取此任务依赖的任务列表
     * @return
     */
    ArrayList<Task> getDependencies();

    
    boolean isStarted();
    void start();
    void pause();
    void resume();
    void stop();
    int getProgress();
    float getWeight();
    int getState();

    
    
    boolean hasQueue();
    ITaskQueue getQueue();
    int getId();
    
    void setWeight(float weight);
    void setState(int state);
    void setQueue(ITaskQueue queue);
    /**
     * 设置监听
     * @param listener
     */
    <T extends Task> void setListener(TaskListener<T> listener);
    /**
     * 向另一个Task发送消息
     */
    void sendMessage(Task dest, Object message);
    
    /**
     * 锁定此项任务，此后的所有改变属性的任务都会抛出TaskLockedException
     */
    void setLocked(boolean locked);
    /**
     * 为任务添加依赖关系的任务
     * @param tasks
     */
    void addDependencies(Task... tasks);
}
