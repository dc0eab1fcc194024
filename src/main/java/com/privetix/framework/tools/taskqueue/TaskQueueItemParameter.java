/*
 * Plain mutable holder for one queue item's id, type, status, weight, description and class name.
 * The no-argument constructor leaves every field at Java's defaults.
 */
package com.privetix.framework.tools.taskqueue;

public class TaskQueueItemParameter {
	public int id;
	public int type;
	public int status;
	public float weight;
	public String description;
	public String className;
	
	public TaskQueueItemParameter(int id, int type, int status, float weight, 
			String description, String className){
		this.id = id;
		this.type = type;
		this.status = status;
		this.weight = weight;
		this.description = description;
		this.className = className;
	}
	
	public TaskQueueItemParameter(){
		
	}
	
	/**
	 * Leaves the description out.
	 */
	@Override
	public String toString(){
		return "id=" + id + ",type=" + type + ",status=" + status + 
				",weight=" + weight + ",className=" + className;
	}
}
