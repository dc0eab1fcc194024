/*
 * Draws an addon's content without animation. An optional bitmap is stretched to fill the view
 * rectangle, and the text layout is drawn over it at its text position.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;

public class StaticDrawer extends BaseDrawer {

    public StaticDrawer( Addon addon, EditRenderObject renderObject) {
        super(addon, renderObject);
    }

    @Override
    protected void onDraw(Canvas canvas, long currentTime) {
        // The whole bitmap is the source and is scaled to viewPosition, so a 100×50 bitmap fills a
        // 300×150 view. When no bitmap is returned, this step is skipped and only the text is
        // drawn.
        Bitmap bitmap = DrawerHelper.getBitmap(textItemData);
        if (null != bitmap) {
            canvas.drawBitmap(bitmap,new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), textProperty.viewPosition, textProperty.paint);
        }
        // save() and restore() keep the clip and translation from affecting whatever the canvas
        // draws next.
        canvas.save();
        if (needClip) {
            canvas.clipRect(textProperty.textBound);
        }
        canvas.translate(textProperty.textPosition.x, textProperty.textPosition.y);
        textProperty.layout.draw(canvas);
        canvas.restore();
    }
}
