/*
 * Shows a summary of the PhotoWork passed in the launching Intent under "photoWork": its image
 * count and a thumbnail decoded from a local file path. prepare reads the extra and shows a toast
 * when it is missing, and afterInjectView then returns early so both views stay unset.
 * onInjectView attaches the publish button's listener.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.R;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import javax.inject.Inject;

public class EditPhotoActivity extends InjectingActivity {

    @QualifierPackageContext.packageContext
    @Inject
    Context context;

    private PhotoWork photoWork;
    /**
     * Caches in memory only. RGB_565 halves memory per pixel compared with ARGB_8888.
     */
    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565)
            .cacheInMemory(true)
            .build();
    ImageView thumbImage;
    TextView thumbNumLabel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_photo);
    }

    @Override
    public void prepare() {
        photoWork = getIntent().getParcelableExtra("photoWork");
        if(photoWork==null){
            ToastUtil.showSuperToastAlt(context,"获取作品失败！");
        }
    }

    @Override
    public void onInjectView(View contentView) {
        thumbImage = (ImageView) contentView.findViewById(R.id.thumb);
        thumbNumLabel = (TextView) contentView.findViewById(R.id.thumbNumLabel);
        contentView.findViewById(R.id.btnPublish).setOnClickListener(new PhotoSaveClickListener(this));
    }

    @Override
    public void afterInjectView(View contentView) {
        if (photoWork == null) {
            return;
        }
        // Shows the count followed by the image label, so a work with 3 images reads "3" plus that
        // label.
        thumbNumLabel.setText(String.valueOf(photoWork.getImageList().size()) + "张图片");

        // loadImage binds no view. It decodes toward the 240x180 target and delivers the bitmap to
        // ThumbLoadListener, which receives this activity.
        ImageSize mImageSize = new ImageSize(240, 180);
        String img_url = ImageDownloader.Scheme.FILE.wrap(photoWork.getThumbPath());
        ImageLoader.getInstance().loadImage(img_url, mImageSize, displayOptions,new ThumbLoadListener(this));
    }

    final void showTodoToast() {
        ToastUtil.showToast(context, "TODO:");
    }

    @Override
    public void inject(Object target) {
        component.inject(this);
        super.inject(target);
    }
}
