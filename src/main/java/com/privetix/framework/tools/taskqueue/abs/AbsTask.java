/*
 * Base Task that holds id, type, tag, context, queue, weight, state, progress and two-way
 * dependency links. Lifecycle calls pass a guard into subclass hooks, and the started and paused
 * flags change only when the subclass reports back through a doX method, which also notifies the
 * listener. The state field is separate from those flags. Outgoing messages pass through
 * intercept, then the listener's filter, then the owning queue.
 */
package com.privetix.framework.tools.taskqueue.abs;

import android.content.Context;

import com.privetix.framework.exception.TaskLockedException;
import com.privetix.framework.tools.taskqueue.ITaskQueue;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.framework.tools.taskqueue.TaskListener;
import com.privetix.framework.tools.taskqueue.idgen.IdGenerator;

import java.util.ArrayList;

/**
 * Public start/pause/resume/stop only enter the matching onX hook. The flags change and the
 * listener fires when the subclass calls the matching doX method.
 */
public abstract class AbsTask implements Task {

	protected TaskListener listener;
	protected int taskType;
	protected int taskId;
	protected String tag;
	private Context context;
	/**
	 * Starts at STATE_READY, and none of the doX methods touch it, so code that tracks lifecycle
	 * through getState must call setState itself.
	 */
	private int state = STATE_READY;
	private ITaskQueue queue;
	/**
	 * Set when a hook is entered and cleared by every doX method. While it is set, further
	 * start/pause/resume/stop calls are ignored.
	 */
	private boolean guard = false; // 操作保护
	private boolean paused = false; // 暂停标志
	private boolean started = false; // 开始标志
	public int progress = 0; // 进度
	private float weight = 1f; // 权重
	private final ArrayList<Task> dependencies = new ArrayList<Task>(); // 本任务的依赖
	/**
	 * addDependencies fills both lists together: when A.addDependencies(B) runs, B goes into A's
	 * dependencies and A into B's dependents.
	 */
	private final ArrayList<Task> dependents = new ArrayList<Task>(); // 依赖本任务的其他任务

	/**
	 * Checked by setWeight, setState, setListener, start, pause, resume and stop; setProgress,
	 * init, setQueue and addDependencies ignore it.
	 */
	protected boolean locked = false; // 属性锁定位

	public AbsTask() {
	}

	public AbsTask(Context context, String tag) {
		this.init(context, 0, IdGenerator.nextId(context), tag);
	}

	@Override
	public void init(Context context, int type, int id, String tag) {
		this.context = context;
		this.taskType = type;
		this.taskId = id;
		this.tag = tag;
	}

	public boolean hasQueue() {
		return queue != null;
	}

	@Override
	public void setQueue(ITaskQueue queue) {
		this.queue = queue;
	}

	@Override
	public ITaskQueue getQueue() {
		return queue;
	}

	@Override
	public Context getContext() {
		return context;
	}

	@Override
	public int getId() {
		return taskId;
	}

	@Override
	public int getType() {
		return taskType;
	}

	@Override
	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		if (locked) {
			throw new TaskLockedException();
		}
		this.weight = weight;
	}

	@Override
	public void setState(int state) {
		if (locked) {
			throw new TaskLockedException();
		}
		this.state = state;
	}

	@Override
	public int getState() {
		return state;
	}

	@Override
	public boolean isPaused() {
		return paused;
	}

	@Override
	public boolean isStarted() {
		return started;
	}

	@Override
	public final void start() {
		if (locked) {
			throw new TaskLockedException();
		}
		// onStart runs only when no hook is pending and the task has not started.
		if (!guard && !started) {
			guard = true;
			onStart();
		}
	}

	@Override
	public final void pause() {
		if (locked) {
			throw new TaskLockedException();
		}
		// Example: after start() the guard stays set until the subclass calls doStart, so a
		// pause() in between is ignored rather than queued.
		if (!guard && started && !paused) {
			guard = true;
			onPause();
		}
	}

	protected void onPause() {

	}

	@Override
	public final void resume() {
		if (locked) {
			throw new TaskLockedException();
		}
		if (!guard && started && paused) {
			guard = true;
			onResume();
		}
	}

	protected void onResume() {

	}

	@Override
	public final void stop() {
		if (locked) {
			throw new TaskLockedException();
		}
		if (!guard && started) {
			guard = true;
			onStop();
		}
	}

	@Override
	public int getProgress() {
		return progress;
	}

	/**
	 * Fires onProgress on every call, even when the value is unchanged, and the lock does not
	 * block it.
	 */
	public final void setProgress(int progress) {
		this.progress = progress;
		if (listener != null) {
			listener.onProgress(this, progress);
		}
	}

	protected abstract void onStop();
	
	protected abstract void onStart();

	/**
	 * Lets a subclass release the guard when a hook decides not to change state; otherwise every
	 * later lifecycle call is ignored.
	 */
	protected final void resetGuard() {
		guard = false;
	}

	/**
	 * The guard is cleared before the started check, so a redundant doStart still unblocks later
	 * calls; the listener sees onStart and then onProgress with 0.
	 */
	protected final void doStart() {
		resetGuard();
		if (!started) {
			started = true;
			paused = false;
			if (listener != null) {
				listener.onStart(this);
			}
			setProgress(0);
		}
	}

	protected final void doPause() {
		resetGuard();
		if (started && !paused) {
			paused = true;
			if (listener != null) {
				listener.onPause(this);
			}
		}
	}

	protected final void doResume() {
		resetGuard();
		if (started && paused) {
			paused = false;
			if (listener != null) {
				listener.onResume(this);
			}
		}
	}

	protected final void doStop() {
		resetGuard();
		if (started) {
			started = false;
			paused = false;
			if (listener != null) {
				listener.onStop(this);
			}
		}
	}

	/**
	 * Unlike doStop this runs even if the task never started, and the listener gets onProgress
	 * with 100 before onComplete.
	 */
	public final void doComplete(Object obj) {
		resetGuard();
		started = false;
		paused = false;
		setProgress(100);
		if (listener != null) {
			listener.onComplete(this, obj);
		}
	}

	/**
	 * Progress is left as it was, and neither this nor doCancel changes the state field.
	 */
	public final void doFail(Throwable e, String code, String message) {
		resetGuard();
		started = false;
		paused = false;
		if (listener != null) {
			listener.onError(this, e, code, message);
		}
	}

	public final void doCancel() {
		resetGuard();
		started = false;
		paused = false;
		if (listener != null) {
			listener.onCancel(this);
		}
	}

	@Override
	public <T extends Task> void setListener(TaskListener<T> listener) {
		if (locked) {
			throw new TaskLockedException();
		}
		this.listener = listener;
	}

	@Override
	public void addDependencies(Task... tasks) {
		// A null array is skipped, but each element must be non-null because its dependents list
		// is updated; the listener receives the same array once, after all links are made.
		if (tasks != null) {
			for (Task task : tasks) {
				dependencies.add(task);
				task.getDependents().add(this);
			}
			if (listener != null) {
				listener.onChildrenAdded(this, tasks);
			}
		}
	}

	/**
	 * Without a queue, a message that passes both checks is dropped.
	 */
	public void sendMessage(Task dest, Object message) {
		boolean ret = false;
		// If the message is intercepted, the interceptor returns true
		ret = intercept(dest, message);
		if (!ret && listener != null) {
			// filter message, if the listener returns true the message is intercepted
			ret = listener.filterMessage(this, dest, message);
		}
		if (!ret && hasQueue()) {
			getQueue().sendMessage(dest, message);
		}
	}

	/**
	 * Subclasses override this to consume a message; returning true stops both the listener filter
	 * and queue delivery.
	 */
	protected boolean intercept(Task dest, Object message) {
		return false;
	}

	public ArrayList<Task> getDependencies() {
		return dependencies;
	}

	public ArrayList<Task> getDependents() {
		return dependents;
	}

	@Override
	public void setLocked(boolean locked) {
		// The lock does not guard this setter, so a locked task can still be unlocked.
		this.locked = locked;
	}

	@Override
	public String getTag() {
		return tag;
	}

	@Override
	public void restore() {

	}

	@Override
	public void save() {

	}

	@Override
	public void deleteSaved() {

	}

	@Override
	public void onDestroy() {

	}
}
