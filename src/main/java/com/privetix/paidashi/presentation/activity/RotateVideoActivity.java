/*
 * Shows a rotatable preview of a video's thumbnail. prepare reads the VideoWork from the intent,
 * onInjectView wires the views and click listeners, and afterInjectView hands a RotateVideoRunTask
 * to a background thread. Each left or right turn changes the shared rotation angle by a quarter
 * turn. applyRotation then redraws the thumbnail from sourceBitmap using that angle and the scale
 * factor. Leaving by the back key recycles the source bitmap and sets RESULT_OK, and onDestroy
 * recycles it again and stops the converter if one is set.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.privetix.framework.support.ThreadUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.media.FfmpegConverter;
import com.privetix.paidashicore.domain.table.VideoWork;

public class RotateVideoActivity extends InjectingActivity {

    View waitingView;
    ImageView rotateRightImg;
    ImageView thumbView;
    private VideoWork videoWork;
    /**
     * Unrotated frame that every redraw starts from; sourceWidth and sourceHeight give the region
     * of it that is copied.
     */
    private Bitmap sourceBitmap;
    private float scale;
    /**
     * Angle in degrees handed to Matrix.setRotate; rotateImage keeps it at 0, 90, 180 or 270.
     */
    private int rotation = 0;
    private FfmpegConverter player;
    private int sourceWidth;
    private int sourceHeight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotate_video);
    }

    @Override
    public void prepare() {
        videoWork = getIntent().getParcelableExtra("videoWork");
    }

    @Override
    public void onInjectView(View view) {
        thumbView = (ImageView) view.findViewById(R.id.thumb);
        rotateRightImg = (ImageView) view.findViewById(R.id.rotateRightImg);

        waitingView = view.findViewById(R.id.waiting);

        view.findViewById(R.id.rotateLeftImg).setOnClickListener(new RotateVideoClick(this));
        view.findViewById(R.id.rotateRightImg).setOnClickListener(new RotateRightClickListener(this));
        view.findViewById(R.id.btnPublish).setOnClickListener(new RotateLeftClickListener(this));
        super.onInjectView(view);
    }

    @Override
    public void afterInjectView(View view) {
        ThreadUtils.runOnBackgroundThread(new RotateVideoRunTask(this));

    }

    final void onRotateReady() {

    }

    /**
     * Adding 270 instead of subtracting 90 keeps the sum non-negative before the modulo: from 0 a
     * left turn gives (0 + 270) % 360 = 270, and a right turn from 270 gives 360 % 360 = 0.
     */
    private void rotateImage(boolean right) {
        int angle;
        if (right) {
            angle = (rotation + 90) % 360;
        } else {
            angle = (rotation + 270) % 360;
        }
        rotation = angle;
        applyRotation();
    }

    private void applyRotation() {
        //根据rotation的角度重新旋转
        if (sourceBitmap == null) {
            return;
        }
        Matrix mtx = new Matrix();
        mtx.setRotate(rotation);
        // Rotation and scaling are two separate copies: the first rotates the source region, so a
        // 90 degree turn swaps width and height, and the second scales that rotated image by scale
        // on both axes.
        Bitmap preimage = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceWidth,
                sourceHeight, mtx, true);

        Matrix mtx1 = new Matrix();
        mtx1.setScale(scale, scale);
        Bitmap bm = Bitmap.createBitmap(preimage, 0, 0,
                preimage.getWidth(), preimage.getHeight(), mtx1, true);

        thumbView.setImageBitmap(bm);
    }

    void rotateLeft() {
        rotateImage(false);
    }

    void rotateRight() {
        rotateImage(true);
    }

    void onPublishClick() {
        prepareForPublish();
    }

    private void prepareForPublish() {

    }

    private void startPublish() {
        Intent intent = new Intent(this, PublishActivityV3.class);
        intent.putExtra("work", videoWork);
        startActivity(intent);
        finish();
    }

    /**
     * Recycling here frees the large bitmap as soon as the user leaves; recycleBitmap also nulls
     * the field, so the later call from onDestroy skips it.
     */
    private void finishWithResult() {
        recycleBitmap();
        setResult2(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is consumed here so leaving this way always goes through
            // finishWithResult instead of the default back handling.
            case KeyEvent.KEYCODE_BACK:
                finishWithResult();
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recycleBitmap();
        if(player != null){
            player.stopTask();
            player = null;
        }

    }

    private void recycleBitmap() {
        // The isRecycled check together with nulling the field lets this run from both
        // finishWithResult and onDestroy without recycling twice.
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
    }

    @Override
    public void inject(Object bean) {
        component.inject(this);
        super.inject(bean);
    }
}
