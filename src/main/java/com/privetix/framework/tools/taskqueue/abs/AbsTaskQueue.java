/*
 * Runs an ordered list of child tasks as one composite task. Ready children start in list order,
 * up to a concurrency cap, and only once every dependency has completed. Each child is bound to
 * this queue when it is inserted, so its completion reaches onTaskCompleted, which updates the
 * result lists, revives dependents and calls dispatch again. dispatch both starts work and, when
 * nothing is ready or running, settles this queue as failed, cancelled or completed. Insertion and
 * retry also walk up the chain of parent queues so that ancestor states and their parents' result
 * lists stay consistent.
 */
package com.privetix.framework.tools.taskqueue.abs;

import com.privetix.framework.exception.TaskLockedException;
import com.privetix.framework.tools.taskqueue.ITaskQueue;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.framework.tools.taskqueue.TaskListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Status codes are tested both exactly and by mask: (code & 0x110) == 272 is the failed class and
 * (code & 0x120) == 288 the cancelled class, so 273 counts as failed and 289 or 290 as cancelled.
 * Here 320 is ready and 384 completed, and 512 counts as not finished. failedTasks holds
 * failed-class children, cancelledTasks cancelled-class ones and completedTasks completed ones.
 */
public abstract class AbsTaskQueue extends AbsTask implements ITaskQueue {

	/**
	 * Optional observer of child events; every use checks it for null, so leaving it unset only
	 * silences the callbacks.
	 */
	protected TaskListener<Task> childListener;
	/**
	 * 如果遇到工序执行错误时的Throwable描述
	 */
	Throwable error;
	/**
	 * 如果遇到工序错误时的标志
	 */
	String errorCode;
	
	/**
	 * 是否在引擎一旦发生变化就调用响应引擎的save方法，但会降低系统的效率
	 */
	protected boolean saveOnChange = false;

	/**
	 * 总的任务权重
	 */
	private float totalWeight = 0;
	/** 最大并行任务数 */
	private AtomicInteger maxConcurrent = new AtomicInteger(1);
	/**
	 * Task存放列
	 */
	protected final ArrayList<Task> tasks = new ArrayList<Task>();
	
	/** 失败的 */
	final ArrayList<Task> failedTasks = new ArrayList<Task>();
	/** 已取消的 */
	final ArrayList<Task> cancelledTasks = new ArrayList<Task>();
	/** 已完成的 */
	private final ArrayList<Task> completedTasks = new ArrayList<Task>();
	/** 正在执行的 */
	final ArrayList<Task> runningTasks = new ArrayList<Task>();
	
	@Override
	public List<Task> getTasks() {
		return tasks;
	}

	/**
	 * Lifts the lock only around the listener swap and then relocks; each binding attaches a fresh
	 * TaskQueueListenerAdapter2 built on this queue.
	 */
	private void bindListener(Task t) {
		t.setLocked(false);
		t.setListener(new TaskQueueListenerAdapter2(this));
		t.setLocked(true);
	}

	protected void onSubtasksChanged(Task task,Task[] ts) {

	}

	/**
	 * Hook run just before doStart, from onStart, from retryAll on an empty queue and from
	 * refreshAncestors on the root queue.
	 */
	protected void onStarting() {

	}

	/**
	 * Hook run just before doComplete, when the queue finishes with no failed or cancelled
	 * children or starts with no children at all.
	 */
	protected void onAllDone() {

	}

	/**
	 * 当子项目任务项完成时 务必要调用该方法来托管后续的执行。
	 */
	final void onTaskCompleted(Task task, Object object) {
		// Marks the child completed and moves it from runningTasks to completedTasks. Dependents
		// blocked earlier (273 or 290) go back to ready and leave the result lists, so the
		// dispatch at the end retries them. Listeners hear of the completion before the next tasks
		// start.
		task.setLocked(false);
		task.setState(STATE_COMPLETED);
		task.setLocked(true);
		// The guard keeps each task listed once, because dispatch also adds completed tasks to
		// this list.
		if (!completedTasks.contains(task)) {
			completedTasks.add(task);
		}
		
		if (runningTasks.contains(task)) {
			runningTasks.remove(task);
		}

		// 将依赖其的等待中任务重新设为就绪
		for (Task depend : task.getDependents()) {
			// Only dependency-blocked states are revived; a dependent that failed or was cancelled
			// on its own keeps its state.
			if (depend.getState() == STATE_FAILED_BY_DEPENDENCY || depend.getState() == STATE_CANCELLED_BY_DEPENDENCY) {
				depend.setLocked(false);
				depend.setState(STATE_READY);
				depend.setLocked(true);

				if (failedTasks.contains(depend)) {
					failedTasks.remove(depend);
				}
				
				if (cancelledTasks.contains(depend)) {
					cancelledTasks.remove(depend);
				}
			}
		}
		
		if (saveOnChange) {
			this.save();
		}

		if (childListener != null) {
			childListener.onComplete(task, object);
		}

		// Dispatching after the listener call lets the freed slot and any revived dependents be
		// used; if nothing is left, dispatch settles this queue.
		this.dispatch();
	}

	/**
	 * Forwards the child's raw progress first and then recomputes this queue's own progress from
	 * the weights.
	 */
	void notifyProgress(Task task, int progress) {
		if (childListener != null) {
			childListener.onProgress(task, progress);
		}
		this.setProgress(this.computeProgress());
	}

	/**
	 * Completed children count their full weight share and running ones a share scaled by their
	 * progress; each share is truncated separately. With weights 1 and 3 (total 4), the first
	 * completed and the second at 50, this gives 25 + 37 = 62. Three completed children of weight
	 * 1 give 33 * 3 = 99.
	 */
	private int computeProgress() {
		int p = 0;
		for (Task t : completedTasks) {
			p += (int) ((t.getWeight() / totalWeight) * 100);
		}
		for (Task t : runningTasks) {
			int weighted = (int) ((t.getWeight() / totalWeight) * t.getProgress());
			p += weighted;
		}
		return p;
	}

	@Override
	public synchronized void addTask(Task tx, float wc) {
		addTask(tx, wc, false);
	}

	/**
	 * disablePrepare only suppresses passing the new task's state up to ancestors while this queue
	 * is not started.
	 */
	protected synchronized void addTask(Task tx, float wc, boolean disablePrepare) {
		int index = this.tasks.size();
		insertTask(index, tx, wc, disablePrepare);
	}
	/**
	 * Notifies this queue's own listener, the one bound by its parent, rather than childListener.
	 */
	private void notifyParentChanged() {
		if (this.listener != null) {
			this.listener.onChanged(this);
		}
	}

	
	@Override
	public synchronized void insertWeighted(int index, Task tx, float wc) {
		insertTask(index, tx, wc, false);
	}
	
	/**
	 * A task that already has any queue, including this one, is rejected before anything changes.
	 * The task is stopped first, so a running task is downgraded to ready and can be started again
	 * by this queue's dispatch. Its weight is added to totalWeight, and removeTask later subtracts
	 * the same value.
	 */
	protected synchronized void insertTask(int index, Task tx, float wc, boolean disablePrepare) {
		// 已属于某个队列的任务不能重复加入
		if (tx.hasQueue()) {
			throw new TaskLockedException("duplicate add!");
		}
		tx.setQueue(AbsTaskQueue.this);
		if (!this.tasks.contains(tx)) {
			tx.setLocked(false);
			tx.stop();
			// 设置优先级为就绪
			if (tx.getState() == STATE_RUNNING) {
				tx.setState(STATE_READY);
			}
			tx.setWeight(wc);
			tasks.add(index, tx);
			totalWeight += wc;
			this.bindListener(tx);
			
			if (saveOnChange) {
				tx.save();
				this.save();
			}
			
			tx.setLocked(true);
			
			this.notifyParentChanged();
			
			// 如果队列正在运行，则加入后就开始调度
			if (this.isStarted()) {
				// In a started queue the new task competes for a slot at once, and the ancestor
				// propagation below is skipped.
				this.dispatch();
			} else if (!disablePrepare) {
				// A ready arrival revives non-running ancestors. A failed arrival overrides only
				// completed or cancelled ancestors, and a cancelled arrival overrides only
				// completed ones.
				if (tx.getState() == STATE_READY) {
					// 如果已经就绪，则将所有父节点设置为就绪
					this.propagateReady(this);
				} else if ((tx.getState() & 0x110) == STATE_FAILED) {
					// 将所有父节点设置为失败
					this.propagateFailed(this, tx.getState());
				} else if ((tx.getState() & 0x120) == STATE_CANCELLED) {
					// 将所有父节点设置为已取消
					this.propagateCancelled(this, tx.getState());
				}
			}
		}
	}
	
	@Override
	public synchronized boolean removeTask(Task t) {
		return removeTask(t, true);
	}
	/**
	 * Returns false for null and true when the task is not in this queue. Otherwise it detaches
	 * the listener, puts a started task back to ready, subtracts its weight and clears its queue
	 * link.
	 */
	private boolean removeTask(Task t, boolean syncComputeProgess) {
		boolean ok = false;
		if (t != null) {
			if (!this.tasks.contains(t)) {
				ok = true;
			} else {
				t.setLocked(false);
				t.setListener(null);

				if (t.isStarted()) {
					t.stop();
					t.setState(STATE_READY);
				}

				totalWeight -= t.getWeight();
				// The else-if chain removes the task from only the first result list that holds
				// it; runningTasks is handled further down.
				if (completedTasks.contains(t)) {
					completedTasks.remove(t);
				}else if(failedTasks.contains(t)) {
					failedTasks.remove(t);
				}else if(cancelledTasks.contains(t)) {
					cancelledTasks.remove(t);
				}
				t.setLocked(false);
				ok = this.tasks.remove(t);
				t.setQueue(null);
				
				if (saveOnChange) {
					this.save();
					t.deleteSaved();
					t.onDestroy();
				}
				
				// Removing a running task frees a slot, so dispatch is called to fill it or to
				// settle the queue.
				if (runningTasks.contains(t)) {
					runningTasks.remove(t);
					if (syncComputeProgess) {
						this.notifyParentChanged();
					}
					this.dispatch();
				} else if (syncComputeProgess) {
					this.notifyParentChanged();
				}
			}
		}
		return ok;
	}

	@Override
	public synchronized Task takeAt(int index) {
		return this.removeTaskAt(index, true);
	}
	/**
	 * ArrayList.get throws IndexOutOfBoundsException for a bad index before anything is removed.
	 */
	private Task removeTaskAt(int index, boolean syncComputeProgess) {
		Task t = this.tasks.get(index);
		this.removeTask(t, syncComputeProgess);
		return t;
	}
	
	/**
	 * Always takes index 0 until the list is empty, with per-task change notices switched off,
	 * then sends one notice; the result is false in every case.
	 */
	@Override
	public synchronized boolean removeAllTasks() {
		for(;this.tasks.size()>0;) {
			this.removeTaskAt(0, false);
		}
		this.notifyParentChanged();
		return false;
	}
	
	@Override
	public synchronized float getWeightAt(int index) {
		Task task = this.tasks.get(index);
		// The null check covers only a null element; an out-of-range index still throws from get.
		return task != null ? task.getWeight() : 0;
	}


	@Override
	public synchronized Task getTaskById(int id) {
		Task task = null;
		for(Task t : this.tasks) {
			// Matches on the task id, not the list position; null when nothing matches.
			if(t.getId() == id) {
				task = t;
				break;
			}
		}
		return task;
	}
	
	@Override
	public synchronized Task peekAt(int index) {
		return this.tasks.get(index);
	}

	/**
	 * Returns -1 when the task is not in this queue.
	 */
	@Override
	public synchronized int indexOf(Task index) {
		return this.tasks.indexOf(index);
	}
	
	@Override
	public synchronized void retryAt(int index, int... filters) {
		Task task = tasks.get(index);
		retryTask(task, filters);
	}

	/**
	 * Ancestors are touched only when the reset changed at least one task.
	 */
	@Override
	public synchronized void retryTask(Task task, int... filters) {
		if (task != null) {
			if (resetMatching(task, filters)) {
				refreshAncestors(this);
			}
		}
	}
	
	/**
	 * 遵从递归意义性原则，向上启用优先级并触发各层级调度。由于存在向上启用依赖的逻辑，设立该方法属性为内部方法，无需暴露接口。
	 * AbsTaskQueue queue 需要重新排序的队列
	 */
	void refreshAncestors(AbsTaskQueue queue) {
		// Below the root, each queue that is neither running nor ready becomes ready, leaves its
		// parent's result lists, and the parent's listener hears onReady. Only the root is saved,
		// started if needed and dispatched, so the revived work begins at the top.
		if (queue.hasQueue()) {
			AbsTaskQueue parent = (AbsTaskQueue) queue.getQueue();
			if (queue.getState() != STATE_RUNNING && queue.getState() != STATE_READY) {
				queue.setLocked(false);
				queue.setState(STATE_READY);
				queue.setLocked(true);
				if (parent.failedTasks.contains(queue)) {
					parent.failedTasks.remove(queue);
				}
				if (parent.cancelledTasks.contains(queue)) {
					parent.cancelledTasks.remove(queue);
				}
				if (parent.completedTasks.contains(queue)) {
					parent.completedTasks.remove(queue);
				}
				if (parent.childListener != null) {
					parent.childListener.onReady(queue);
				}
			}
			
			refreshAncestors(parent);
		} else {
			if (queue.saveOnChange) {
				queue.save();
			}
			if (!queue.isStarted()) {
				queue.onStarting();
				queue.doStart();
			}
			queue.dispatch();
		}
	}
	
	/**
	 * Same upward walk as refreshAncestors, but with no listener calls and without starting or
	 * dispatching the root.
	 */
	private void propagateReady(AbsTaskQueue queue) {
		if (queue.hasQueue()) {
			AbsTaskQueue parent = (AbsTaskQueue) queue.getQueue();
			if (queue.getState() != STATE_RUNNING && queue.getState() != STATE_READY) {
				queue.setLocked(false);
				queue.setState(STATE_READY);
				queue.setLocked(true);
				if (parent.failedTasks.contains(queue)) {
					parent.failedTasks.remove(queue);
				}
				if (parent.cancelledTasks.contains(queue)) {
					parent.cancelledTasks.remove(queue);
				}
				if (parent.completedTasks.contains(queue)) {
					parent.completedTasks.remove(queue);
				}
			}
			propagateReady(parent);
		} else {
			if (queue.saveOnChange) {
				queue.save();
			}
		}
	}
	
	/**
	 * Only completed or cancelled-class ancestors are overwritten, and they receive the child's
	 * exact code (272 or 273). Running, ready and already failed ancestors keep their states, but
	 * the walk still continues to the root.
	 */
	private void propagateFailed(AbsTaskQueue queue, int state) {
		if (queue.hasQueue()) {
			AbsTaskQueue parent = (AbsTaskQueue) queue.getQueue();
			if (queue.getState() == STATE_COMPLETED
					|| (queue.getState() & 0x120) == STATE_CANCELLED) {
				queue.setLocked(false);
				queue.setState(state);
				queue.setLocked(true);
				if (!parent.failedTasks.contains(queue)) {
					parent.failedTasks.add(queue);
				}
				if (parent.cancelledTasks.contains(queue)) {
					parent.cancelledTasks.remove(queue);
				}
				if (parent.completedTasks.contains(queue)) {
					parent.completedTasks.remove(queue);
				}
			}
			propagateFailed(parent, state);
		} else {
			if (queue.saveOnChange) {
				queue.save();
			}
		}
	}
	/**
	 * Only completed ancestors switch to the child's cancelled code, so a failed ancestor keeps
	 * its failure.
	 */
	private void propagateCancelled(AbsTaskQueue queue, int state) {
		if (queue.hasQueue()) {
			AbsTaskQueue parent = (AbsTaskQueue) queue.getQueue();
			if (queue.getState() == STATE_COMPLETED) {
				queue.setLocked(false);
				queue.setState(state);
				queue.setLocked(true);

				if (!parent.cancelledTasks.contains(queue)) {
					parent.cancelledTasks.add(queue);
				}
				if (parent.completedTasks.contains(queue)) {
					parent.completedTasks.remove(queue);
				}
			}
			propagateCancelled(parent, state);
		} else {
			if (queue.saveOnChange) {
				queue.save();
			}
		}
	}
	
	/**
	 * Compares exact codes, not the masks used elsewhere, so 273 matches only if 273 is listed.
	 */
	private boolean containsStatus(int[] filters, int status) {
		boolean contained = false;
		for (int f : filters) {
			if (f == status) {
				contained = true;
				break;
			}
		}
		return contained;
	}
	
	private int[] orDefaultStatuses(int[] filters) {
		return filters == null || filters.length == 0 ? 
				new int[] {STATE_FAILED, STATE_FAILED_BY_DEPENDENCY, STATE_CANCELLED, STATE_CANCELLED_BY_TASK, STATE_CANCELLED_BY_DEPENDENCY} : 
					filters;
	}

	/**
	 * 向上启动队列前，需要将所有的子项包括依赖项都设置为就绪，这样启动才有意义
	 * @param filters	需要过设置的就绪状态，如果为空，则默认为：
	 * 					272, 273, 288, 289, 290
	 */
	private boolean resetMatching(Task task, int... filters) {
		// Returns true only when the given task itself matched. A nested queue's children are
		// reset within that queue's lists, and dependencies are reset recursively through this
		// queue. For example, a 290 task whose dependency is 272 makes both ready. The recursion
		// ends because a task that has become ready no longer matches.
		boolean cancel = false;
		filters = this.orDefaultStatuses(filters);
		// Running and ready tasks are never reset, even if their codes appear in filters.
		if (task.getState() != STATE_RUNNING && task.getState() != STATE_READY
				&& this.containsStatus(filters, task.getState())) {
			task.setLocked(false);
			task.setState(STATE_READY);
			task.setLocked(true);
			
			if (failedTasks.contains(task)) {
				failedTasks.remove(task);
			}
			if (cancelledTasks.contains(task)) {
				cancelledTasks.remove(task);
			}
			if (completedTasks.contains(task)) {
				completedTasks.remove(task);
			}
			
			if (childListener != null) {
				childListener.onReady(task);
			}
			cancel = true;
			if (task instanceof AbsTaskQueue) {
				AbsTaskQueue queue = (AbsTaskQueue) task;
				for (Task subtask : queue.tasks) {
					queue.resetMatching(subtask, filters);
				}
			}
			for (Task dependency : task.getDependencies()) {
				this.resetMatching(dependency, filters);
			}
		}
		return cancel;
	}
	
	@Override
	public synchronized int size() {
		return this.tasks.size();
	}

	/**
	 * How many children may run at once (setMaxConcurrent); 0 lets all of them run together.
	 */
	@Override
	public synchronized void setConcurrentNum(int count) {
		setMaxConcurrent(count);
	}

	@Override
	public synchronized void cancelAt(int index) {
		Task task = this.tasks.get(index);
		this.cancelTask(task);
	}
	
	@Override
	public synchronized void cancelTask(Task task) {
		if (task != null) {
			// Tasks with 289 or 290 are only relabelled 288. Ready or 512 tasks are cancelled
			// together with all descendants of a nested queue. A 512 task also gets stop(),
			// leaves runningTasks and triggers a dispatch for the freed slot.
			if(task.getState() == STATE_CANCELLED_BY_DEPENDENCY || task.getState() == STATE_CANCELLED_BY_TASK){
				task.setLocked(false);
				task.setState(STATE_CANCELLED);
				task.setLocked(true);
				if(childListener != null){
					childListener.onCancel(task);
				}
			}
			else if (task.getState() == STATE_READY || task.getState() == STATE_RUNNING) {
				// Set only when a running task frees a slot, so a queued ready task that is
				// cancelled causes no dispatch.
				boolean resume = false;

				task.setLocked(false);
				if(task.getState() == STATE_RUNNING) {
					task.stop();
					if(runningTasks.contains(task)) {
						runningTasks.remove(task);
					}
					resume = true;
				}
				task.setState(STATE_CANCELLED);
				task.setLocked(true);
				cancelledTasks.add(task);
				if (task instanceof AbsTaskQueue) {
					this.cancelChildren((AbsTaskQueue) task);// 把下级的引擎也设置为无效的状态
				}

				if (saveOnChange) {
					this.save();
				}
				if(childListener != null){
					childListener.onCancel(task);
				}
				
				if (resume) {
					this.dispatch();
				}
			}
		}
	}

	/**
	 * Changes states and list membership in each nested queue only, with no stop or listener
	 * calls. It recurses into every nested queue, whatever that queue's own state is.
	 */
	private void cancelChildren(AbsTaskQueue queue) {
		for (Task t : queue.tasks) {
			if (t.getState() == STATE_READY || t.getState() == STATE_RUNNING) {
				t.setLocked(false);
				t.setState(STATE_CANCELLED);
				t.setLocked(true);
				
				if (queue.runningTasks.contains(t)) {
					queue.runningTasks.remove(t);
				}
				
				queue.cancelledTasks.add(t);
			}
			if (t instanceof AbsTaskQueue) {
				this.cancelChildren((AbsTaskQueue) t);
			}
		}
	}
	
	@Override
	public synchronized int getStateAt(int index) {
		Task task = this.tasks.get(index);
		// STATE_IDLE is returned only for a null element; a bad index still throws.
		return task != null ? task.getState() : STATE_IDLE;
	}
	@Override
	public int getStateOf(Task task) {
		return task != null ? task.getState() : STATE_IDLE;
	}
	
	@Override
	public void setChildListener(TaskListener childListener) {
		this.childListener = childListener;
	}
	
	/**
	 * An empty queue runs the full start-to-complete sequence at once. Otherwise |= visits every
	 * child without short-circuiting, and the walk up runs only if some child changed.
	 */
	@Override
	public synchronized void retryAll(int... filters) {
		if (tasks.size() == 0) {
			this.onStarting();
			this.doStart();
			this.onAllDone();
			this.doComplete(null);
		} else {
			filters = this.orDefaultStatuses(filters);
			boolean cancel = false;
			for (Task task : tasks) {
				cancel |= resetMatching(task, filters);
			}
			if (cancel) {
				refreshAncestors(this);
			}
		}
	}
	
	@Override
	protected void onStart() {
		if (tasks.size() == 0) {
			this.onStarting();
			this.doStart();
			this.onAllDone();
			this.doComplete(null);
		} else {
			this.onStarting();
			this.doStart();
			this.dispatch();
		}
	}

	/**
	 * Scans the children in list order and starts each ready task whose dependencies have all
	 * completed. done stays true only when no child is ready or running, and only then is this
	 * queue settled.
	 */
	void dispatch() {
		boolean done = true;
		for (int i = 0; i < tasks.size(); i++) {
			Task task = tasks.get(i);
			if (task.getState() == STATE_READY) {
				// 已达到最大并行任务数时停止调度
				if (runningTasks.size() >= maxConcurrent.get() && maxConcurrent.get() > 0) {
					done = false;
					break;
				}

				// 判断依赖是否已经满足
				boolean dependencies = true;
				for (Task depend : task.getDependencies()) {
					if (depend.getState() != STATE_COMPLETED) {
						// A failed dependency is checked before a cancelled one, so the blocked
						// task becomes 273 rather than 290.
						if ((depend.getState() & 0x110) == STATE_FAILED) {
							task.setLocked(false);
							if (!failedTasks.contains(depend)) {
								failedTasks.add(depend);
							}

							task.setState(STATE_FAILED_BY_DEPENDENCY);
							task.setLocked(true);

							if (saveOnChange) {
								this.save();
							}
							if (childListener != null) {
								childListener.onError(task, null, "", "");
							}

							// After marking one blocked task, the scan restarts from index 0 and
							// returns, so each nested call converts one more task before a pass
							// completes.
							this.dispatch();
							return;

						} else if ((depend.getState() & 0x120) == STATE_CANCELLED) {
							task.setLocked(false);
							if (!cancelledTasks.contains(depend)) {
								cancelledTasks.add(depend);
							}

							task.setState(STATE_CANCELLED_BY_DEPENDENCY);
							task.setLocked(true);

							if (saveOnChange) {
								this.save();
							}
							if (childListener != null) {
								childListener.onCancel(task);
							}

							this.dispatch();
							return;
						}
						// A dependency that is still pending leaves the task ready and waiting,
						// and done stays false.
						dependencies = false;
						break;
					}
				}

				if (dependencies) {
					// The task is added to runningTasks before start so that it counts toward the
					// cap.
					runningTasks.add(task);
					task.setLocked(false);
					task.start();
					task.setLocked(true);
				}
				
				done = false;
			} else if (task.getState() == STATE_RUNNING) {
				done = false;
			} else if ((task.getState() & 0x110) == STATE_FAILED) {
				if (!failedTasks.contains(task)) {
					failedTasks.add(task);
				}
			} else if (task.getState() == STATE_COMPLETED) {
				if (!completedTasks.contains(task)) {
					completedTasks.add(task);
				}
			} else if ((task.getState() & 0x120) == STATE_CANCELLED) {
				if (!cancelledTasks.contains(task)) {
					cancelledTasks.add(task);
				}
			}
		}
		
		// With nothing pending, any failure fails the queue, otherwise any cancellation cancels
		// it, otherwise it completes. A child with exactly 288 is first handed to the owning
		// queue's cancelTask, and this queue is then cancelled.
		if (done) {
			runningTasks.clear();
			
			if(failedTasks.size() > 0) {
				this.onError(error, errorCode, "queque fail.");
				this.doFail(error, errorCode, "queque fail.");
			} else if(cancelledTasks.size() > 0) {
				// Only the first child with exactly 288 is passed to the parent queue's
				// cancelTask, and only when this queue has a parent.
				for (Task t : cancelledTasks) {
					if (t.getState() == STATE_CANCELLED) {
						if (this.hasQueue()) {
							this.getQueue().cancelTask(t);
							break;
						}
					}
				}
				this.onCancelled();
				this.doCancel();
			} else {
				this.onAllDone();
				this.doComplete(null);
			}
		}
	}
	@Override
	protected void onStop() {
		// 传递给正在执行的子任务
		if (runningTasks.size() > 0) {
			// The children are stopped but remain in runningTasks.
			for (Task t : runningTasks) {
				t.setLocked(false);
				t.stop();
				t.setLocked(true);
			}
		}
		this.doStop();
	}

	@Override
	protected void onPause() {
		// 传递暂停
		if (runningTasks.size() > 0) {
			for (Task t : runningTasks) {
				t.setLocked(false);
				t.pause();
				t.setLocked(true);
			}
		}
		this.doPause();
	}
	
	/**
	 * Hook called from dispatch with this queue's error and errorCode fields just before doFail.
	 */
	protected void onError(Throwable error, String tag, String msg) {

	}

	@Override
	protected void onResume() {
		// 传递恢复
		if (runningTasks.size() > 0) {
			for (Task t : runningTasks) {
				t.setLocked(false);
				t.resume();
				t.setLocked(true);
			}
		}
		this.doResume();
	}

	/**
	 * Hook run just before doCancel when the queue ends with cancellations and no failures.
	 */
	protected void onCancelled() {

	}
	
	@Override
	public void setMaxConcurrent(int count) {
		maxConcurrent.set(count);
	}
	
	@Override
	public int getMaxConcurrent() {
		return maxConcurrent.get();
	}

}
