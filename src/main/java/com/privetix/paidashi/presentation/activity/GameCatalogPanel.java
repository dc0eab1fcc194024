/*
 * Shows a floating category menu as a Page, placed at a pixel offset and width taken from the
 * bundle. onAttach injects the GameListFetcher and builds a bordered column holding a spacer and a
 * scrollable item list. It then either fills the list at once, or registers a listener, starts
 * loading and shows a loading popup. showCategories closes that popup and adds one row per
 * category, plus a header row when there are several. The click listeners share selectedLabel, the
 * masks and activity with this panel.
 */
package com.privetix.paidashi.presentation.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.privetix.framework.scope.ServiceScope;
import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.framework.tools.page.Page;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.R;
import com.privetix.paidashi.download.GameListFetcher;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.injection.AppComponent2;
import com.privetix.paidashi.di.player.PlayerActivityModule;
import com.privetix.paidashi.domain.StatusResult;

import dagger.Component;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class GameCatalogPanel extends Page {
    private RelativeLayout rootLayout;
    // 偏倚X(px)
    private int marginLeft = 0;
    // 偏倚Y(px)
    private int marginTop = 0;
    // 宽度（px）
    private int width = 0;
    // 文字大小（sp）
    private static final float TEXT_SIZE_SP = 16;

    private LinearLayout itemsLayout;
    /**
     * Keys of the last navigation map, sorted for display; null until showCategories receives a
     * non-null map.
     */
    StatusResult[] categories;
    /**
     * Text of the category to highlight. It stays empty unless the bundle supplies one, and it is
     * compared with equals, so it must not be null.
     */
    String catalogMask = "";
    String gameMask = "";
    private int itemHeight;
    @Inject
    GameListFetcher presenter;

    /**
     * The row that is currently highlighted; click listeners reset it to white before highlighting
     * another row.
     */
    TextView selectedLabel;
    Activity activity;
    private CustomDialog loadingDialog;

    @Override
    protected View createView(Context context) {
        rootLayout = new RelativeLayout(context);
        return this.rootLayout;
    }

    @Override
    protected void onAttach(Bundle bundle, Activity activity) {
        this.activity = activity;
        this.inject(this);
        // Every bundle value is optional. A missing xy array keeps both margins at 0, a missing w
        // reads as 0, and null masks keep the empty defaults.
        if (bundle != null) {
            int[] tmpxy = bundle.getIntArray("xy");
            if (tmpxy != null) {
                marginLeft = tmpxy[0];
                marginTop = tmpxy[1];
            }
            width = bundle.getInt("w");
            if (bundle.getString("catalog_mask") != null) {
                catalogMask = bundle.getString("catalog_mask");
            }
            if (bundle.getString("game_mask") != null) {
                gameMask = bundle.getString("game_mask");
            }
        }
        // Each row, and the spacer above the list, is this dimension tall.
        this.itemHeight = activity.getResources().getDimensionPixelSize(R.dimen.aipaipublisher_height_inputtxet);
        LinearLayout parentLayout = new LinearLayout(activity);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        parentLayout.setGravity(Gravity.CENTER);
        // The column is first added with the requested width. Its layout params are then read
        // back, and the offsets are set on them as margins inside the RelativeLayout.
        rootLayout.addView(parentLayout, width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) parentLayout
                .getLayoutParams();
        layoutParam.topMargin = marginTop;
        layoutParam.leftMargin = marginLeft;
        parentLayout.setLayoutParams(layoutParam);
        parentLayout.setBackgroundResource(R.drawable.aipaipublisher_sort_border);
        // The spacer is one row tall. The spacer and the scroll view below it are 4 px narrower
        // than the column, e.g. a width of 300 gives 296 px children.
        final View vBg = new View(activity);
        parentLayout.addView(vBg, width - 4, itemHeight);// 预留空间给父容器
        ScrollView scrollView = new ScrollView(activity);
        parentLayout.addView(scrollView, width - 4, RelativeLayout.LayoutParams.WRAP_CONTENT);
        itemsLayout = new LinearLayout(activity);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        itemsLayout.setGravity(Gravity.LEFT);
        int labelColor = activity.getResources().getColor(R.color.edit_video_label_color);
        itemsLayout.setBackgroundColor(labelColor);
        scrollView.addView(itemsLayout, width - 4, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // If the fetcher's loading flag is already set, the current navigation map is shown
        // directly. Otherwise the listener is registered before loadNav, so the status change
        // reaches this panel, and a loading popup covers the wait.
        if (this.presenter.loading) {
            this.showCategories(this.presenter.getNavMap());
        } else {
            this.presenter.setStatusListener(navLoadListener);
            this.presenter.loadNav();
            loadingDialog = DialogUtils.showPopupAt(activity, "正在加载中...", true, Gravity.CENTER, true, false, null);
        }
    }

    @Override
    protected void onDialogCancel() {

    }

    /**
     * Supplies PlayerActivityModule as this page's only module.
     */
    protected List<Object> createModules() {
        List<Object> modules = new ArrayList();
        modules.add(new PlayerActivityModule());
        return modules;
    }

    @ServiceScope
    @Component(dependencies = AppComponent2.class)
    public interface GameCatalogPanelComponent {
        void inject(GameCatalogPanel object);
    }

    public void inject(Object object) {
        // Builds the component with the app SDK as its dependency, injects this panel, and then
        // runs the onInjected hook.
        DaggerGameCatalogPanel_GameCatalogPanelComponent.builder().setDependencies(PaidashiApp.getInstance().getSdk()).build().inject(this);

        onInjected();
    }

    public void onInjected() {
    }

    /**
     * Created during field initialization, so it already exists when onAttach registers it with
     * the fetcher.
     */
    private GameListFetcher.StatusListener navLoadListener = new CatalogLoadCallback(this);

    public void showCategories(HashMap<StatusResult, ArrayList<StatusResult>> nav) {
        // The popup is dismissed and then cleared, so a second call does not dismiss it again.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // A null map leaves the list empty and categories unchanged.
        if (nav != null) {
            Set<StatusResult> keys = nav.keySet();
            categories = new StatusResult[keys.size()];
            keys.toArray(categories);
            int labelColor = activity.getResources().getColor(R.color.white);
            // The header row is added only when there are two or more categories. Its click opens
            // the game ID picker, not a category.
            if (categories.length > 1) {
                TextView tv = new TextView(activity);
                tv.setText("手机游戏");
                if (this.catalogMask.equals("手机游戏")) {
                    tv.setTextColor(Color.parseColor("#ffc413"));
                    selectedLabel = tv;
                } else {
                    tv.setTextColor(labelColor);
                }
                tv.setTextSize(TEXT_SIZE_SP);
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        itemHeight);
                llp.setMargins(0, 0, 0, 0);
                tv.setGravity(Gravity.LEFT | Gravity.CENTER);
                tv.setBackgroundResource(R.drawable.aipaipublisher_item_wheel);
                itemsLayout.addView(tv, llp);
                tv.setPadding(13, 0, 13, 0);
                tv.setOnClickListener(new CatalogHeaderClickListener(this, tv));
            }
            // Sorting runs after the header is added and before the rows are built, so the rows
            // appear below the header in comparator order.
            Arrays.sort(categories, new ClipOrderComparator(this));
            for (int i = 0; i < categories.length; i++) {
                StatusResult sr = categories[i];
                TextView tv = new TextView(activity);
                tv.setText(sr.message);
                // A row whose message equals catalogMask starts highlighted and becomes
                // selectedLabel; if several rows match, the last one wins.
                if (this.catalogMask.equals(sr.message)) {
                    tv.setTextColor(Color.parseColor("#ffc413"));
                    selectedLabel = tv;
                } else {
                    tv.setTextColor(labelColor);
                }
                tv.setTextSize(TEXT_SIZE_SP);
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        itemHeight);
                llp.setMargins(0, 0, 0, 0);
                tv.setGravity(Gravity.LEFT | Gravity.CENTER);
                tv.setBackgroundResource(R.drawable.aipaipublisher_item_wheel);
                itemsLayout.addView(tv, llp);
                tv.setPadding(10, 0, 10, 0);
                tv.setOnClickListener(new CatalogItemClickListener(this, sr, tv));
            }
        }
    }

    /**
     * Restoring saved state closes the panel instead of rebuilding it.
     */
    @Override
    public void onRestoreState(Bundle state) {
        dismiss();
    }
}
