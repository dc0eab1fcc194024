/*
 * Contract for a queue that is itself a Task, so one queue can sit inside another. Child tasks are
 * reached by position, id or instance, each with a weight and a state, and the queue also holds
 * concurrency settings; the retry methods take a list of states to match.
 */
package com.privetix.framework.tools.taskqueue;

import java.util.List;

public interface ITaskQueue extends Task {

	Task getTaskById(int id);

	int indexOf(Task task);

	Task takeAt(int pos);

	void setChildListener(TaskListener listener);

	float getWeightAt(int position);

	int getStateOf(Task task);

	Task peekAt(int position);

	void cancelTask(Task tn);

	int getStateAt(int position);

	void cancelAt(int position);

	void setConcurrentNum(int count);

	int size();

	List<Task> getTasks();

	boolean removeAllTasks();

	void insertWeighted(int position, Task task, float weight);

	void retryAt(int pos, int... states);

	void addTask(Task task, float weight);

	void retryTask(Task task, int... states);

	void retryAll(int... states);

	boolean removeTask(Task task);


	void setMaxConcurrent(int count);

	int getMaxConcurrent();
}
