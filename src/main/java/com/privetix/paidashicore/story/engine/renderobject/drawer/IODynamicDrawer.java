/*
 * Drawer for subtitles with an entry animation and an exit animation. On each frame preDraw runs
 * whichever animation covers the current time against the shared TextProperty, or rebuilds the
 * resting state between them. onDraw then clips, rotates, translates, scales and draws the layout.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import android.graphics.Canvas;

import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.animation.BaseAnimation;

public abstract class IODynamicDrawer extends BaseDrawer {
	protected BaseAnimation outAnimation;
	protected BaseAnimation inAnimation;

	public IODynamicDrawer(Addon addon, EditRenderObject editRenderObject, boolean needClip) {
		super(addon, editRenderObject, needClip);
		initAnimation();
	}

	private void initAnimation() {
		inAnimation = getInAnimation();
		outAnimation = getOutAnimation();
		// The base constructor calls only updateTextProperty, so the timing set in update first
		// runs here, once both animations exist.
		update();
	}

	public IODynamicDrawer(Addon addon, EditRenderObject editRenderObject) {
		super(addon, editRenderObject);
		initAnimation();
	}

	protected abstract BaseAnimation getInAnimation();

	protected abstract BaseAnimation getOutAnimation();

	@Override
	public void update() {
		super.update();
		updateTime();
	}

	private void updateTime() {
		inAnimation.setStartTime(addon.getBeginTime());
		// Entry covers the first 500 after begin, and exit start depends on length: begin 1000 and
		// end 4000 give exit 3500 to 4000, length 800 starts exit right at 1500, and under 500
		// starts it at the end.
		inAnimation.setEndTime(addon.getBeginTime() + 500);
		outAnimation.setEndTime(addon.getEndTime());
		if (addon.getLength() < 500) {
			outAnimation.setStartTime(addon.getEndTime());
		} else if (addon.getLength() < 1000) {
			outAnimation.setStartTime(addon.getBeginTime() + 500);
		} else {
			outAnimation.setStartTime(addon.getEndTime() - 500);
		}
	}

	@Override
	protected void onDraw(Canvas canvas, long currentTime) {
		preDraw(currentTime);
		// Clipped before save, so the restore below does not lift the view box clip.
		canvas.clipRect(textProperty.viewPosition);
		canvas.save();
		if (needClip) {
			canvas.clipRect(textProperty.textBound);
		}
		canvas.rotate(textProperty.rotation, textProperty.viewPosition.centerX(), textProperty.viewPosition.centerY());
		canvas.translate(textProperty.textPosition.x, textProperty.textPosition.y);
		canvas.scale(textProperty.factorX, textProperty.factorY, textProperty.layout.getWidth() / 2, textProperty.layout.getHeight() / 2);
		textProperty.layout.draw(canvas);
		canvas.restore();
	}

	protected void preDraw(long currentTime) {
		if (currentTime < inAnimation.getEndTime()) {
			inAnimation.draw(currentTime);
		} else if (currentTime > outAnimation.getStartTime()) {
			outAnimation.draw(currentTime);
		} else if (textProperty.needUpdate) {
			// Between animations, a dirty property is rebuilt so position, scale and paint return
			// to rest.
			updateTextProperty();
		}
	}
}
