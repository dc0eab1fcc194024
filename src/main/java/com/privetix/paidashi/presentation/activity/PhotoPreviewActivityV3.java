/*
 * Shows the shared list of photo clips in a swipeable full-screen pager, where the user can select
 * photos, rotate, delete or share the current one, and publish the selection. afterInjectView
 * wraps each clip from SettingsStore.photoClips in a PhotoEntity that carries a checked flag, and
 * the pager adapter builds a zoomable image view for each page. Rotations are stored on the clip
 * and saved through StoryAssetCenter. Publishing requires a logged-in user and, when the app
 * demands it, a bound phone number. It then hands a PhotoWork of the selected clips to the publish
 * screen. Closing returns RESULT_OK with a refresh flag.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.framework.ui.viewpager.BasePagerAdapter;
import com.privetix.framework.utils.FileUtils;
import com.privetix.framework.utils.ImageUtils;
import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.AppConstants;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.BaseEvent;
import com.privetix.paidashi.application.event.PhotoEvent;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.common.stats.ResourceHelper;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.domain.entity.PhotoEntity;
import com.privetix.paidashi.presentation.component.ViewPagerFixed;
import com.privetix.paidashi.presentation.component.subscaleimageview.ImageSourceHelper;
import com.privetix.paidashi.presentation.component.subscaleimageview.SubsamplingScaleImageView;
import com.privetix.paidashi.presentation.titlebar.TitleBar;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.protocol.paidashi.event.RequestLoginEvent;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhotoPreviewActivityV3 extends InjectingActivity {

    /**
     * Index of the page that rotate, share and delete act on; it comes from the "selectPageIndex"
     * extra, or 0 when there are no extras.
     */
    protected int currentIndex;
    @Inject
    UserInfo userInfo;
    @Inject
    @QualifierPackageContext.packageContext
    Context context;
    TitleBar titleBar;
    ViewPagerFixed viewPager;
    TextView uploadText;
    Button shareButton;
    ImageView deleteImage;
    Button rotateButton;
    TextView selectCountText;
    View bottomLayout;
    CheckBox selectCheckBox;
    private PhotoPagerAdapter pagerAdapter;
    ArrayList<PhotoEntity> photoList;
    /**
     * Sent back as "refreshFlag" when the screen closes, so the caller can tell whether to reload
     * its list.
     */
    boolean dataChanged;
    List<PhotoClipVO> clips;
    private PhotoWork photoWork;
    /**
     * Identifies this screen's login request when login goes through the event bus; onEvent only
     * acts on events carrying this value.
     */
    private String pendingRequestId;
    private static final int REQUEST_LOGIN = 3;
    private static final int REQUEST_PUBLISH = 4;

    private ImageButton leftButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview_v3);
        // Registers for bus events here; onDestroy unregisters.
        MvcEventBus.register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MvcEventBus.unregister(this);
        // The null check plus the reset below mean the images are released only once, even if this
        // runs again.
        if (viewPager != null) {
            pagerAdapter.releaseImages();
            viewPager.removeAllViews();
            viewPager = null;
        }
        System.gc();
    }

    /**
     * 切换顶部和底部按钮
     */

    final void toggleBars() {
        // The bottom bar always follows the title bar, so the two are shown or hidden together.
        if (titleBar.getVisibility() == View.INVISIBLE) {
            titleBar.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.INVISIBLE);
            bottomLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onInjectView(View view) {
        titleBar = (TitleBar) view.findViewById(R.id.titleBar);
        viewPager = (ViewPagerFixed) view.findViewById(R.id.viewPager);
        //上传
        uploadText = (TextView) view.findViewById(R.id.tv_upload);
        uploadText.setOnClickListener(new PhotoPreviewFirstClick(this));
        //分享
        shareButton = (Button) view.findViewById(R.id.btn_share);
        shareButton.setOnClickListener(new PhotoPreviewNextClickListener(this));
        //删除
        deleteImage = (ImageView) view.findViewById(R.id.delImg);
        deleteImage.setOnClickListener(new PhotoPreviewBackClickListener(this));
        //旋转
        rotateButton = (Button) view.findViewById(R.id.btn_rotate);
        rotateButton.setOnClickListener(new PhotoPreviewSecondClick(this));

        selectCountText = (TextView) view.findViewById(R.id.tvSelectCounts);
        bottomLayout = view.findViewById(R.id.bottomLayout);
        //返回
        leftButton = (ImageButton) view.findViewById(R.id.btn_left);
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        selectCheckBox = (CheckBox) view.findViewById(R.id.cb_pic);
        selectCheckBox.setOnClickListener(new PhotoPreviewCheckClick(this));

    }

    @Override
    public void afterInjectView(View rootView) {
        super.afterInjectView(rootView);
        recordEvent("photo_view_counts");
        getContentRoot().setOnClickListener(new PhotoPreviewRefreshClick(this));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            currentIndex = extras.getInt("selectPageIndex");
        }
        // The clip list is shared through SettingsStore, and changes made here, such as rotation,
        // affect the same objects.
        clips = SettingsStore.getInstance().photoClips;
        loadPhotos();

        pagerAdapter = new PhotoPagerAdapter();
        pagerAdapter.setPhotos(photoList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentIndex);

        // Requires currentIndex to be a valid position in the clip list, both here and in
        // loadPhotos.
        selectCheckBox.setChecked(photoList.get(currentIndex).isChecked());

        viewPager.addOnPageChangeListener(new PhotoPreviewPageListener(this));

        updateSelectCount();
    }

    private void loadPhotos() {
        photoList = new ArrayList<PhotoEntity>();
        for (PhotoClipVO clip : clips) {
            PhotoEntity photo = new PhotoEntity();
            photo.bindClip(clip);
            photoList.add(photo);
        }
        // The photo the user opened is pre-selected, so the count starts at 1 or more.
        photoList.get(currentIndex).setChecked(true);
    }

    /**
     * With zero selected, upload is disabled and the count is hidden. With two selected, upload is
     * enabled and the count shows "2".
     */
    final void updateSelectCount() {
        if (photoList == null || photoList.size() == 0) return;

        int count = countSelected();
        if (count == 0) {
            uploadText.setEnabled(false);
            selectCountText.setVisibility(View.INVISIBLE);

            selectCountText.setText(count + "");
        } else {
            uploadText.setEnabled(true);
            selectCountText.setVisibility(View.VISIBLE);

            selectCountText.setText(count + "");
        }
    }

    final int countSelected() {
        int count = 0;
        if (photoList == null || photoList.size() == 0) return count;

        for (int i = 0, size = photoList.size(); i < size; i++) {
            count = photoList.get(i).isChecked() ? ++count : count;
        }

        return count;
    }

    /**
     * Keeps a list of the image views it has created so releaseImages can recycle the ones still
     * attached when the activity is destroyed.
     */
    class PhotoPagerAdapter extends BasePagerAdapter {
        final PhotoPreviewActivityV3 activity = PhotoPreviewActivityV3.this;
        List<PhotoEntity> photos;
        List<SubsamplingScaleImageView> imageViews = new ArrayList<SubsamplingScaleImageView>();

        public void setPhotos(List<PhotoEntity> photos) {
            this.photos = photos;
        }

        public PhotoEntity getPhoto(int index) {
            return photos == null ? null : photos.get(index);
        }

        @Override
        public int getCount() {
            return photos != null ? photos.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) object;
            imageView.recycle();
            // Recycles the page's image before dropping it from the tracking list and the
            // container.
            imageViews.remove(imageView);
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(PhotoPreviewActivityV3.this);
            imageViews.add(imageView);

            imageView.setOnClickListener(new PhotoPreviewClickListener(this));

            PhotoClipVO clip = getPhoto(position).getClip();
            // Tagging the view with the clip path lets rotatePhoto find this page with
            // findViewWithTag.
            imageView.setTag(clip.getPath());
            // Adds the clip's stored rotation to the degree ImageUtils reports for the file,
            // wrapped to 0 to 359. For example, 90 plus 270 gives 0.
            imageView.setOrientation((ImageUtils.getRotationDegree(clip.getPath()) + (int) clip.getRotation()) % 360);
            imageView.setImage(ImageSourceHelper.fromPath(clip.getPath()));
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        public void releaseImages() {
            for (SubsamplingScaleImageView imageView : imageViews) {
                imageView.recycle();
            }
        }
    }

    /**
     * Advances the stored rotation by 90 degrees with wraparound, so 270 becomes 0. It then
     * applies the new value to the visible page and saves the clip. A database failure is only
     * printed, and the on-screen rotation stays.
     */
    protected void rotatePhoto() {
        if (pagerAdapter.getPhoto(currentIndex) == null) {
            return;
        }
        PhotoClipVO clip = pagerAdapter.getPhoto(currentIndex).getClip();
        SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) viewPager.findViewWithTag(clip.getPath());

        int r = ((int) (clip.getRotation() + 90F)) % 360;
        clip.setRotation(r);
        imageView.setOrientation(r);
        try {
            StoryAssetCenter.getInstance().createOrUpdate(clip);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    void onRotateClicked() {
        rotatePhoto();
    }

    void onPublishClick() {
        // A user who is not logged in is sent to the login screen, and nothing is queued to
        // publish.
        if (!userInfo.isLoggedIn()) {
            ActivityNavigator.startActivity(PhotoPreviewActivityV3.this, LoginActivity.class);
            return;
        }

        // When the app requires a bound phone number and none is stored, the user is sent to
        // PhoneBindingActivity.
        boolean bindState = PaidashiApp.getInstance().needBindMobile;
        if (bindState) {
            //检查用户是否绑定手机号
            if (StringUtils.isEmpty(userInfo.getMobileMdStr())) {
                ActivityNavigator.startActivity(PhotoPreviewActivityV3.this, PhoneBindingActivity.class);
                return;
            }
        }
        List<PhotoClipVO> selection = getSelectedClips();
        // With nothing selected, no PhotoWork is built and nothing opens.
        if (!(selection.size() > 0)) {
            return;
        }

        photoWork = new PhotoWork();
        photoWork.setClips(selection);

        if (userInfo.isLoggedIn()) {
            openPublish();
        } else if (AppConstants.outLogin) {
            // The current time in milliseconds serves as the request id, which onEvent compares
            // against returning events.
            pendingRequestId = String.valueOf(System.currentTimeMillis());
            PrivetixBus.post(new RequestLoginEvent("", pendingRequestId));
        } else {
            Intent loginIntent = new Intent(this, LoginActivity.class);
            startActivityForResult(loginIntent, REQUEST_LOGIN);
        }
    }

    /**
     * Opens the publish screen only for a sticky event whose data equals this screen's pending
     * request id.
     */
    public void onEvent(BaseEvent event) {
        if (event.getData().equals(pendingRequestId) && event.isSticky()) {
            openPublish();
        }
    }

    @Override
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        // A successful login opens the publish screen; a non-OK return from the publish screen
        // closes this preview.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_LOGIN:
                    openPublish();
                    break;
            }
        } else {
            switch (requestCode) {
                case REQUEST_PUBLISH:
                    finish();
                    break;
            }
        }
    }

    /**
     * Uses the photoWork built in onPublishClick, so it must be set before this runs.
     */
    private void openPublish() {
        Intent intent = new Intent(PhotoPreviewActivityV3.this, PhotoPublishActivity.class);
        intent.putExtra("photoWork", photoWork);
        startActivityForResult(intent, REQUEST_PUBLISH);
    }

    /**
     * Returns the checked clips in list order, or an empty list when none are checked.
     */
    private List<PhotoClipVO> getSelectedClips() {
        List<PhotoClipVO> dataSourceVOs = new ArrayList<PhotoClipVO>();
        for (PhotoEntity entity : photoList) {
            if (entity.isChecked()) {
                dataSourceVOs.add(entity.getClip());
            }
        }
        return dataSourceVOs;
    }

    /**
     * 清理缓存文件
     */
    private void clearTempDir() {
        // Deletes the temp folder under the app root directory before sharing.
        File tempDir = new File(AppDirs.getRootDir() + "/temp");
        if (tempDir.exists()) {
            FileUtils.delete(tempDir);
        }

    }

    /**
     * 展示分享activity
     */
    void shareCurrentPhoto() {
        clearTempDir();
        if (currentIndex < 0 || (photoList != null && currentIndex > photoList.size())) {
            return;
        }
        // The path of the current photo becomes the "photoPath" extra of the share screen.
        String path = photoList.get(currentIndex).getClip().getPath();
        Intent intent = new Intent(PhotoPreviewActivityV3.this, ShareActivity.class);
        Bundle bundle = new Bundle();
        try {


            bundle.putString("type", "photo");
            bundle.putString("photoPath", path);
            bundle.putString("targetUrl", "");
            bundle.putString("shareContent", "");
            // Uses the host app's app_name string as the title when it is non-empty, and otherwise
            // the app's own name. The title is wrapped in hashes, so "X" becomes "#X#". If the
            // lookup throws, the extras set so far are still sent.
            String hostName = getApplicationContext().getResources().getString(ResourceHelper.getResourceId("<host>.apk", "string", "app_name"));
            String title = StringUtils.isEmpty(hostName) ? getString(R.string.mobile_paidashi) : hostName;
            bundle.putString("title", "#" + title + "#");
            bundle.putBoolean("isFromPhotoFragment", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    void confirmDelete() {
        // On confirmation the listener receives this activity and can go on to deleteCurrentPhoto.
        DialogUtils.showConfirmWithCancel(beanFactory, "确认删除吗？", new PhotoPreviewBackListener(this));
    }

    final void deleteCurrentPhoto() {
        List<PhotoClipVO> clipList = new ArrayList<PhotoClipVO>();
        clipList.add(photoList.get(currentIndex).getClip());

        // Only the current clip is deleted. The event runs on the bus's async thread mode, and the
        // main Looper is passed along with the listener.
        MvcEventBus.execute(new PhotoEvent("PhotoEvent_delteList", clipList), new PhotoPreviewDeleteListener(this),
                ThreadMode.asyncThread, Looper.getMainLooper());
    }

    @Override
    protected void exit() {
        finishWithResult();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also records the result before the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Always returns RESULT_OK, with dataChanged under "refreshFlag", then finishes.
     */
    final void finishWithResult() {
        // 返回刷新列表
        Intent intent = new Intent();
        intent.putExtra("refreshFlag", dataChanged);
        setResult2(RESULT_OK, intent);

        finish();
    }

    @Override
    public void inject(Object builder) {
        component.inject(this);
        super.inject(builder);
    }

}
