package com.privetix.paidashi.library.presentation.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * An ImageView that shows a picture from a URL. Once the picture has loaded and is shown, the load
 * listener and the bitmap callback get the bitmap; a failed load leaves the view as it was.
 */
public class NetImageView extends ImageView {

    public interface OnLoadListener {
        void onBitmapLoaded(Bitmap bitmap);
    }

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    private OnLoadListener loadListener;
    private BitmapCallback bitmapCallback;
    private String imageUrl;

    public NetImageView(Context context) {
        super(context);
    }

    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.loadListener = listener;
    }

    public void setBitmapLoadCallback(BitmapCallback callback) {
        this.bitmapCallback = callback;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String url) {
        this.imageUrl = url;
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(getContext().getApplicationContext()));
        }
        loader.displayImage(url, this, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
                if (loadListener != null) {
                    loadListener.onBitmapLoaded(bitmap);
                }
                if (bitmapCallback != null) {
                    bitmapCallback.onBitmapLoaded(bitmap);
                }
            }
        });
    }
}
