package com.privetix.system.beans.task;

import android.content.Context;

import com.privetix.framework.tools.taskqueue.abs.AbsTask;

import java.util.Map;

/**
 * Saves getParams to TaskDbHelper on save, restores it through applyParams on restore, and
 * deletes the stored row on deleteSaved.
 */
public abstract class AbsTask2 extends AbsTask {

    protected AbsTask2(){
    }

    public AbsTask2(Context context, String type) {
        super(context, type);
    }

    @Override
    public void save() {
        super.save();

        Map<String,String> taskParams = getParams();

        TaskDbHelper taskDbHelper = new TaskDbHelper(getContext());
        taskDbHelper.saveTaskParameters(getTaskKey(), getId(), taskParams);
    }

    @Override
    public void restore() {
        Map<String,String> taskParams = new TaskDbHelper(getContext()).getTaskParameter(getTaskKey(), getId());
        // Parameters are applied before super.restore runs.
        applyParams(taskParams);
        super.restore();
    }

    @Override
    public void deleteSaved() {
        // Deleted before super.deleteSaved so a fresh task does not pick up earlier parameters.
        new TaskDbHelper(getContext()).deleteTaskParameter(getTaskKey(), getId());

        super.deleteSaved();
    }

    private String getTaskKey(){
        // The key becomes part of a table name. It is the type when positive, otherwise the class
        // name with dots replaced, e.g. "com_a_Task".
        return getType()>0? String.valueOf(getType()): getClass().getName().replace(".","_");
    }

    protected abstract Map<String,String> getParams();

    protected abstract void applyParams(Map<String,String> params);

}
