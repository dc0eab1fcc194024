/*
 * Base for drawing one subtitle addon onto a canvas. The constructor resolves the subtitle info
 * and its item layout data and fills a TextProperty with paint, boxes and a StaticLayout. draw
 * checks type, time window, visibility and info, then scales and rotates the canvas before handing
 * off to the subclass's onDraw. update rebuilds the property after edits, and animations mutate it
 * between rebuilds.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import com.privetix.paidashicore.bean.SubtitleItemData;
import com.privetix.paidashicore.helper.SubtitleHelper;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.animation.TextProperty;

public abstract class BaseDrawer {
	protected boolean needClip;
	protected boolean isVisible;
	protected Addon addon;
	protected EditRenderObject editRenderObject;
	protected int startTime;
	protected int endTime;
	protected SubtitleItemData textItemData;
	protected SubtitleAddonInfo info;
	protected TextProperty textProperty;

	public BaseDrawer(Addon addon, EditRenderObject editRenderObject) {
		this(addon, editRenderObject, true);
	}

	public BaseDrawer(Addon addon, EditRenderObject editRenderObject, boolean needClip) {
		this.needClip = needClip;
		this.addon = addon;
		this.editRenderObject = editRenderObject;
		// Without subtitle info the constructor stops here, leaving info, textItemData and
		// textProperty null; draw then returns at the info check.
		if (addon.getAddOnInfo() == null || !(addon.getAddOnInfo() instanceof SubtitleAddonInfo)) {
			return;
		}
		info = (SubtitleAddonInfo) addon.getAddOnInfo();
		textItemData = SubtitleHelper.getInstance().getItemByCode(info.getCode());
		textProperty = new TextProperty();
		updateTextProperty();
	}

	public void draw(Canvas canvas, long currentTime) {
		// Times are read again on every draw, so edits to the addon take effect without a rebuild.
		startTime = addon.getBeginTime();
		endTime = addon.getEndTime();
		if (addon.getType() != Addon.TYPE_SUBTITLE) {
			return;
		}
		if (startTime > currentTime || endTime < currentTime) {
			return;
		}
		if (!addon.isVisible()) {
			return;
		}
		if (info == null) {
			return;
		}
		// When the info recorded a scene size, the canvas is scaled about the current scene's
		// center by target size over recorded size, where the target is the max size or the scene
		// size when max is 0: 1080 over 540 gives 2.
		if (info.getSceneHeight() != 0 && info.getSceneWidth() != 0) {
			int maxWidth = editRenderObject.getMaxWidth() == 0 ? editRenderObject.getSceneWidth() : editRenderObject.getMaxWidth();
			int maxHeight = editRenderObject.getMaxHeight() == 0 ? editRenderObject.getSceneHeight() : editRenderObject.getMaxHeight();
			float scaleX = (float) maxWidth / (float) info.getSceneWidth();
			float scaleY = (float) maxHeight / (float) info.getSceneHeight();
			canvas.scale(scaleX, scaleY, editRenderObject.getSceneWidth() / 2, editRenderObject.getSceneHeight() / 2);
			Log.d("BaseDrawer", "scaleX:" + scaleX + "，scaleY:" + scaleY);
		}
		// The addon's rotation is applied here to the whole canvas around the view box center,
		// before the subclass draws.
		canvas.rotate(info.getRotation(), textProperty.viewPosition.centerX(), textProperty.viewPosition.centerY());
		onDraw(canvas, currentTime);
	}

	public void update() {
		updateTextProperty();
	}

	protected void updateTextProperty() {
		updatePaint();
		updataPostion();
		// Order matters: the position pass sets rotation, which is then reset to 0 along with both
		// scale factors, so the rebuilt property is at rest and not marked dirty.
		textProperty.needUpdate = false;
		textProperty.factorX = 1;
		textProperty.factorY = 1;
		textProperty.rotation = 0;
	}

	protected void updataPostion() {
		textProperty.viewPosition.left = (int) (info.getPositionX() + editRenderObject.getSceneWidth() / 2);
		textProperty.viewPosition.top = (int) (info.getPositionY() + editRenderObject.getSceneHeight() / 2);
		textProperty.viewPosition.right = textProperty.viewPosition.left + (int) info.getPicWidth();
		textProperty.viewPosition.bottom = textProperty.viewPosition.top + (int) info.getPicHeight();

		// Item offsets and sizes are multiplied by the info scale: an offset of 40 at scale 1.5
		// adds 60.
		double textLeft = textProperty.viewPosition.left + textItemData.textPositionX * info.getScale();
		double textTop = textProperty.viewPosition.top + textItemData.textPositionY * info.getScale();
		double textWidth = textItemData.textViewWidth * info.getScale();
		double textHeight = textItemData.textViewHeight * info.getScale();
		textProperty.textBound.left = (int) textLeft;
		textProperty.textBound.top = (int) (textTop);
		textProperty.textBound.right = (int) (textLeft + textWidth);
		textProperty.textBound.bottom = (int) (textTop + textHeight);
		// Empty text lays out a fixed placeholder string, wrapped to the scaled text width and
		// centered.
		textProperty.layout = new StaticLayout(TextUtils.isEmpty(info.getText()) ? "点击输入文字" : info.getText(), textProperty.paint, (int) textWidth, Layout.Alignment.ALIGN_CENTER, 1, 0, false);
		textProperty.textPosition.x = (int) (textLeft);
		// Centers the laid-out text vertically: box height 100 and layout height 40 put it 30
		// below the box top.
		textProperty.textPosition.y = (int) (textTop + (textHeight - textProperty.layout.getHeight()) / 2);
		textProperty.rotation = info.getRotation();
	}

	protected void updatePaint() {
		textProperty.paint.setColor(info.getColor());
		// The size is treated as sp and converted with the system display metrics.
		textProperty.paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, info.getSize(), Resources.getSystem().getDisplayMetrics()));
		if (info.isShadorable()) {
			textProperty.paint.setShadowLayer(5f, 2f, 2f, info.getShadorColor());
		} else {
			// The paint is reused across updates, so the shadow has to be cleared explicitly.
			textProperty.paint.setShadowLayer(0, 0, 0, 0);
		}
		Typeface typeface = DrawerHelper.getTypeface(info.getTtfName());
		if (typeface != null) {
			textProperty.paint.setTypeface(typeface);
		} else {
			// Falls back to the default typeface when the named font is not found, which also
			// replaces any font set earlier.
			textProperty.paint.setTypeface(Typeface.DEFAULT);
		}
	}

	protected abstract void onDraw(Canvas canvas, long currentTime);
}
