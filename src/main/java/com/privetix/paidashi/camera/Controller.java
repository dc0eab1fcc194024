/*
 * Interface for a component that can be started, stopped and released, and that reports a float
 * ratio.
 */
package com.privetix.paidashi.camera;

public interface Controller {
	/*
	 * start（开始）
	 */
	public abstract void start();
	/*
	 * stop（停止）
	 */
	public abstract void stop();
	/*
	 * release（释放）
	 */

	public abstract void release();
	/*
	 * ratio（比率）
	 */

	public abstract float getRatio();
}
