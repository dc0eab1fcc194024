/*
 * Plain mutable record of one task's id, type, status, weight, label and class name; the
 * no-argument constructor leaves every field at its default.
 */
package com.privetix.framework.tools.taskqueue;

public class TaskInfo {
	public int taskId;
	public int type;
	public int status;
	public float weight;
	public String label;
	public String className;

	public TaskInfo(int taskId, int type, int status, float weight,
			String label, String className) {
		this.taskId = taskId;
		this.type = type;
		this.status = status;
		this.weight = weight;
		this.label = label;
		this.className = className;
	}

	public TaskInfo() {
	}

	/**
	 * The label is not included in this text.
	 */
	public String toString() {
		return "id=" + this.taskId + ",type=" + this.type + ",status="
				+ this.status + ",weight=" + this.weight + ",className="
				+ this.className;
	}
}
