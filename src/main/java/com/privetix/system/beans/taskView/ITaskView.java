/*
 * Empty marker interface: it declares no methods, so any class can implement it.
 */
package com.privetix.system.beans.taskView;

public interface ITaskView {
}
