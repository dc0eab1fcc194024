/*
 * Shows a grid of six share targets and builds the content to share. The constructor injects
 * dependencies and initialises the share service with the package context. It then inflates the
 * layout and binds a fixed ShareItem list to the GridView through ShareAdapter. setShareSource
 * stores the activity and the ShareWork, and buildShareWork copies a work into a ShareEntity and
 * fills its description for a given target id. A ResponseShareEvent of type "shareView" ends a
 * share: the view leaves PrivetixBus and passes the outcome to shareCallback.
 */
package com.privetix.paidashi.presentation.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.R;
import com.privetix.paidashi.domain.SettingsStore;
import com.privetix.paidashi.domain.ShareEntity;
import com.privetix.protocol.paidashi.event.ResponseShareEvent;
import com.privetix.system.beans.shareManager.ShareService;
import com.privetix.system.beans.shareManager.ShareWork;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShareView extends FrameLayout {
    ShareAdapter adapter;

    @Inject
    ShareService shareManager;

    @QualifierApplicationContext.applicatonContext @Inject Context applicationContext;

    @QualifierPackageContext.packageContext @Inject Context packageContext;



    @dagger.Module
    static class ShareModule {

    }

    /**
     * Data for one grid cell. id is the target code that buildShareWork branches on, and it is
     * separate from the cell's position in the grid.
     */
    class ShareItem {
        int id;
        int iconResId;
        String label;

        public ShareItem(int id, int iconResId, String label) {
            this.id = id;
            this.iconResId = iconResId;
            this.label = label;
        }
    }


    /**
     * Serves ShareItem rows as ShareViewItem cells. setItems must run before the grid queries the
     * adapter, because getCount reads the list with no null check.
     */
    class ShareAdapter extends BaseAdapter {

        private Context context;
        private ShareService shareService;
        private List<ShareItem> items;

        public ShareAdapter(Context context, ShareService shareService) {
            this.context = context;
            this.shareService = shareService;
        }

        public void setItems(List<ShareItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ShareViewItem viewItem;

            // Only the two-argument ShareViewItem constructor inflates the child views, hence the
            // null attrs. A recycled cell is cast back because this adapter makes no other view
            // type.
            if (convertView == null) {
                viewItem = new ShareViewItem(ShareView.this.getContext(), null);
            }else{
                viewItem = (ShareViewItem) convertView;
            }

            ShareItem item = (ShareItem) getItem(position);
            viewItem.setIconResource(item.iconResId);
            viewItem.setTitleText(item.label);
            return viewItem;
        }
    }

    GridView shareGrid;

    private final List<ShareItem> shareItems = new ArrayList<>();

    String extraTitle;
    public boolean isLiteVersion;
    Activity activity;

    @Inject
    SettingsStore domainShareService;

    String shareType;


    ShareWork shareWork;


    public ShareView(Context context) {
        this(context, null);
    }

    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Injection must run first, since initViews reads packageContext and shareManager, which
        // stay null until inject fills them.
        injectDependencies();
        initViews();
    }

    ShareService.ShareCallback shareCallback = new ShareResultListener(this);

    private void injectDependencies() {
        PaidashiApp.getInstance().getSdk().inject(this);
        shareManager.init(packageContext, false);
    }



    private void initViews() {
        View rootView = inflate(getContext(), R.layout.component_share, this);

        shareGrid = (GridView) rootView.findViewById(R.id.shareGridView);


        // List order sets grid order, so ids do not follow positions: position 0 holds id 3, and
        // position 2 holds id 1.
        shareItems.add(new ShareItem(3, R.drawable.share_weixin, "微信好友"));
        shareItems.add(new ShareItem(4, R.drawable.share_weixin_circle, "微信朋友圈"));
        shareItems.add(new ShareItem(1, R.drawable.share_qq, "QQ好友"));
        shareItems.add(new ShareItem(2, R.drawable.share_qzone, "QQ空间"));
        shareItems.add(new ShareItem(5, R.drawable.share_sina, "新浪微博"));
        shareItems.add(new ShareItem(6, R.drawable.share_tencent, "腾讯微博"));

        adapter = new ShareAdapter(packageContext, shareManager);
        adapter.setItems(shareItems);

        shareGrid.setAdapter(adapter);
        shareGrid.setOnItemClickListener(new ShareItemClickListener(this));
    }

    public void onEvent(ResponseShareEvent e) {
        // Responses of any other type are ignored. The view clears shareType and leaves the bus
        // before reporting, so later events no longer reach it.
        if ("shareView".equals(e.getType())) {
            this.shareType = null;
            PrivetixBus.unRegister(this);
            shareCallback.onShareResult(e.isSuccess());

        }
    }



    /**
     * Builds the result in a new ShareEntity filled by copyFrom, then sets only description.
     * Outside lite mode entity.type is compared with equals, so it must not be null there.
     */
    ShareWork buildShareWork(int id, ShareWork shareWork) {
        ShareWork entity = new ShareEntity();
        entity.copyFrom(shareWork);

        // Weibo targets (5, 6) always get a full text with the link
        if (id == 6 || id == 5) {
            if (isLiteVersion) {
                // Example: in lite mode, id 5 with title "Trip" and url "u" gives "Trip-u"
                // followed by the download text.
                entity.description = entity.title + "-" + entity.url + " 下载拍大师,一起拍 http://app.example/download";
            } else {
                if (entity.type.equals("photo")) {
                    entity.description = "我用录屏神器#拍大师移动版#拍摄了精彩图片" + entity.url + " , 快来围观吧！下载拍大师http://app.example/download，一起拍！";
                } else {
                    entity.description = "我用录屏神器#拍大师移动版#拍摄了视频<<" + entity.title + ">>" + entity.url + " , 快来围观吧！下载拍大师http://app.example/download，一起拍！";
                }
            }
        } else {
            // In lite mode the other targets keep whatever description was copied. Otherwise a
            // null or empty description falls back to a fixed line for photos, or to the title for
            // any other type.
            if (!isLiteVersion) {
                if (entity.type.equals("photo")) {
                    if (entity.description == null || entity.description.length() == 0) {
                        entity.description = "我用#拍大师移动版#拍摄了精彩图片，快来围观吧！";
                    }
                } else {
                    if (entity.description == null || entity.description.length() == 0) {
                        entity.description = entity.title;
                    }
                }
            }
        }

        return entity;
    }

    public void setShareSource(Activity activity, ShareWork entity) {
        this.activity = activity;
        shareWork = entity;
    }

    public void setExtraTitle(String title) {
        this.extraTitle = title;
    }

    public void clearExtraTitle() {
        this.extraTitle = null;
    }
}
