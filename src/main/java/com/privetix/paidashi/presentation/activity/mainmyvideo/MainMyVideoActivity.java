/*
 * Hosts a bottom tab bar and one fragment container, and swaps among seven fragments keyed by the
 * TAB_* constants, creating each one the first time it is needed. The intent's mask picks the
 * first fragment in applyMask, which runs from afterInjectView once the views exist. Later
 * switches come from FunctionEvent posts on the event bus and from a successful record result.
 * showFragment is the single switching path: it tracks every fragment it has added and hides them
 * all before showing one. The activity also keeps a dot on the works tab in step with the
 * publisher's pending task count.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.framework.utils.DensityUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.domain.entity.TabItem;
import com.privetix.paidashi.presentation.activity.InjectingActivity;
import com.privetix.paidashi.presentation.fragment.BaseFragment;
import com.privetix.paidashi.presentation.fragment.InjectingFragment;
import com.privetix.paidashi.presentation.titlebar.TitleBar;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.paidashicore.publish.application.event.PublishWorkEvent;
import com.privetix.protocol.paidashi.event.FunctionEvent;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;

import javax.inject.Inject;

public class MainMyVideoActivity extends InjectingActivity {
    @Inject UserInfo userInfo;
    private RecommendedVideoFragment recommendedFragment;//大神作品秀
    private MyWorkFragment workFragment;
    private MyMaterialFragment materialFragment;
    private UserSpaceFragment userSpaceFragment;
    private MyVIdeoHeaderFragment headerFragment;
    private SelectMediaItemFragment selectMediaFragment;
    private SelectHeaderFragment selectHeaderFragment;

    private CommonTabLayout tabLayout;
    private TitleBar titleBar;
    private CustomDialog dialog;

    /**
     * initTabs reads the titles and both icon arrays by the same index, so all three must keep the
     * same length and order.
     */
    private String[] tabTitles = {"大神作品秀", "我的视频", "个人"};
    private int[] selectedIcons = {R.drawable.icon_tara_checked, R.drawable.icon_video_checked,
            R.drawable.icon_me_checked};
    private int[] unselectedIcons = {R.drawable.icon_tara_uncheck, R.drawable.icon_video_uncheck,
            R.drawable.icon_me_uncheck};

    public static final String EXTRA_MASK = "mask";
    public static final String EXTRA_FUNCTION_MASK = "function_mask";

    /**
     * These values are fragment keys for showFragment and mask values for applyMask, not positions
     * in the three-tab bar; applyMask sets the bar position separately, e.g. TAB_SETTINGS (3)
     * selects position 2.
     */
    public static final int TAB_RECOMMEND = 0;//大神作品秀
    public static final int TAB_MATERIAL = 1;//我的视频
    public static final int TAB_WORKS = 2;
    public static final int TAB_SETTINGS = 3;//个人
    public static final int TAB_HEADER = 4;
    public static final int TAB_SELECT_MEDIA = 5;
    public static final int TAB_SELECT_HEADER = 6;
    /**
     * MODE_DEFAULT has the same value as TAB_MATERIAL, and applyMask opens the material fragment
     * for it.
     */
    public static final int MODE_DEFAULT = 1;
    /**
     * Read once from EXTRA_MASK; a missing extra gives 0, which applyMask sends to the recommended
     * fragment.
     */
    private int mask;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * A value of 1 makes the next onResume show a login or VIP dialog once; onResume then resets
     * it to 0.
     */
    private int functionMask;
    private FrameLayout container;
    /**
     * Every fragment already added to the container, with no duplicates; showFragment hides each
     * one before showing its target, so one is visible after each switch.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList();
    /**
     * The last of the material, header or works fragments shown; onActivityResult2 returns to it
     * after recording.
     */
    int lastFunctionTab = TAB_MATERIAL;
    int selectTab = TAB_SELECT_MEDIA;
    public static final int REQUEST_CODE_RECORD = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mask = intent.getIntExtra(EXTRA_MASK, 0);
        functionMask = intent.getIntExtra(EXTRA_FUNCTION_MASK, 0);
        // tabEntities is filled before the layout is set, so the list is complete when
        // onInjectView passes it to setTabData.
        initTabs();
        setContentView(R.layout.activity_main_my_video);
        // Stays registered until onDestroy, so events also arrive while the activity is paused.
        MvcEventBus.register(this);
    }


    private void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabItem(tabTitles[i], selectedIcons[i], unselectedIcons[i]));
        }
    }

    @Override
    public void onInjectView(View v) {
        super.onInjectView(v);
        tabLayout = (CommonTabLayout)v.findViewById(R.id.tl_bottom);
        container = (FrameLayout)v.findViewById(R.id.fl_main_my_viedo_container);
        tabLayout.setTabData(tabEntities);
        titleBar = (TitleBar)v.findViewById(R.id.titleBar);
    }


    /**
     * Creates the fragment for type on first use and sets the title bar for it: TAB_RECOMMEND and
     * TAB_SETTINGS show the bar with a title, the other five hide it. A type outside the seven
     * cases leaves hintFragment null, so nothing is added, hidden or committed.
     */
    void showFragment(int type) {
        InjectingFragment hintFragment = null;
        switch (type) {
            case TAB_RECOMMEND:
                if (recommendedFragment == null) {
                    recommendedFragment = new RecommendedVideoFragment();
                }
                titleBar.setVisibility(View.VISIBLE);
                hintFragment = recommendedFragment;
                titleBar.setTitle("大神作品秀");
                break;
            case TAB_MATERIAL:
                if (materialFragment == null) {
                    materialFragment = new MyMaterialFragment();
                }
                titleBar.setVisibility(View.GONE);
                hintFragment = materialFragment;

                break;
            case TAB_WORKS:
                if (workFragment == null) {
                    workFragment = new MyWorkFragment();
                }
                titleBar.setVisibility(View.GONE);
                hintFragment = workFragment;
                break;
            case TAB_SETTINGS:
                if (userSpaceFragment == null) {
                    userSpaceFragment = new UserSpaceFragment();
                }
                titleBar.setVisibility(View.VISIBLE);
                titleBar.setTitle("设置");
                hintFragment = userSpaceFragment;
                break;

            case TAB_HEADER:
                if (headerFragment == null) {
                    headerFragment = new MyVIdeoHeaderFragment();
                }
                titleBar.setVisibility(View.GONE);
                hintFragment = headerFragment;
                break;
            case TAB_SELECT_MEDIA:
                if (selectMediaFragment == null) {
                    selectMediaFragment = new SelectMediaItemFragment();
                }
                titleBar.setVisibility(View.GONE);
                hintFragment = selectMediaFragment;
                break;
            case TAB_SELECT_HEADER:
                if (selectHeaderFragment == null) {
                    selectHeaderFragment = new SelectHeaderFragment();
                }
                titleBar.setVisibility(View.GONE);
                hintFragment = selectHeaderFragment;
                break;
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (hintFragment != null) {
            // Each fragment is added to the container only once; later calls reuse the same
            // instance and its state.
            if (!fragments.contains(hintFragment)) {
                fragments.add(hintFragment);
                transaction.add(R.id.fl_main_my_viedo_container, hintFragment);
            }
            for (int i = 0; i < fragments.size(); ++i)
                transaction.hide(fragments.get(i));
            transaction.show(hintFragment);
            // commitAllowingStateLoss does not throw when the switch comes after the state was
            // saved, as can happen from an event or result; such a change may be lost if the
            // activity is recreated.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void afterInjectView(View v) {
        super.afterInjectView(v);
        tabLayout.setOnTabSelectListener(new MainTabSelectListener(this));
        titleBar.setTitle("");
        titleBar.setBackListener(new TitleBarBackListener(this));
        if (recommendedFragment == null) {
            recommendedFragment = new RecommendedVideoFragment();
        }
        // Runs only after the views are found, because showFragment uses titleBar and the
        // container.
        applyMask();
    }


    @Override
    protected void onResume() {
        super.onResume();
        updateMsgDot();

        // A user who is not logged in gets the login dialog; a logged-in user whose
        // getMobilePdsVip() is not 1 gets the VIP choice; anyone else gets nothing.
        if (functionMask == 1) {
            if (!userInfo.isLoggedIn()) {
                DialogUtils.showVipLogin(getString(R.string.record_video_limit_max_length), this);
            } else if (userInfo.getMobilePdsVip() != 1) {
                DialogUtils.showVipChoice(getString(R.string.record_video_limit_max_length), this);
            }
            functionMask = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MvcEventBus.unregister(this);
    }

    public void onEvent(FunctionEvent functionEvent) {
        // Only the hub in front acts: another hub below it gets its fragments' events too.
        if (!resumed) {
            return;
        }
        // "3", "4" and "5" open the material, header and works fragments and record them in
        // lastFunctionTab; "10" and "11" open the two select fragments; "6" starts
        // ImportMaterialActivity without switching. Other types do nothing.
        if (functionEvent.getType().equals("3")) {
            lastFunctionTab = TAB_MATERIAL;
            showFragment(TAB_MATERIAL);
        } else if (functionEvent.getType().equals("4")) {
            lastFunctionTab = TAB_HEADER;
            showFragment(TAB_HEADER);
        } else if (functionEvent.getType().equals("6")) {
            ActivityNavigator.startActivity(this, ImportMaterialActivity.class);
        } else if (functionEvent.getType().equals("5")) {
            lastFunctionTab = TAB_WORKS;
            showFragment(TAB_WORKS);
        } else if (functionEvent.getType().equals("10")) {
            selectTab = TAB_SELECT_MEDIA;
            showFragment(TAB_SELECT_MEDIA);
        } else if (functionEvent.getType().equals("11")) {
            selectTab = TAB_SELECT_HEADER;
            showFragment(TAB_SELECT_HEADER);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    @Override
    protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        // Only a successful REQUEST_CODE_RECORD result restores the last function fragment.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_RECORD) {
            showFragment(lastFunctionTab);
        }
    }

    /**
     * The material, header and works fragments all select bar position 1, settings selects 2, and
     * the two select fragments leave the bar unchanged. For example a mask of 2 shows the works
     * fragment, stores it in lastFunctionTab and selects position 1; any unmatched mask shows the
     * recommended fragment.
     */
    public void applyMask() {
        switch (mask) {
            case MODE_DEFAULT:
                lastFunctionTab = TAB_MATERIAL;
                showFragment(TAB_MATERIAL);
                tabLayout.setCurrentTab(1);
                break;
            case TAB_HEADER:
                lastFunctionTab = TAB_HEADER;
                showFragment(TAB_HEADER);
                tabLayout.setCurrentTab(1);
                break;
            case TAB_WORKS:
                lastFunctionTab = TAB_WORKS;
                showFragment(TAB_WORKS);
                tabLayout.setCurrentTab(1);
                break;
            case TAB_SETTINGS:
                showFragment(TAB_SETTINGS);
                tabLayout.setCurrentTab(2);
                break;
            case TAB_SELECT_MEDIA:
                selectTab = TAB_SELECT_MEDIA;
                showFragment(selectTab);
                break;
            case TAB_SELECT_HEADER:
                selectTab = TAB_SELECT_HEADER;
                showFragment(selectTab);
                break;
            default:
                showFragment(TAB_RECOMMEND);
                break;
        }
    }

    public void onEventMainThread(PublishWorkEvent event) {
        if ("PublishWorkEvent_stateChange".equals(event.getType())) {
            updateMsgDot();
        }
    }

    @Override
    public void inject(Object object) {
        component.inject(this);
        super.inject(object);
    }

    /**
     * Shows a dot on bar position TAB_WORKS (2) while the publisher reports one or more tasks,
     * sized to 7.5 dp in pixels; with zero tasks it is hidden. A null MsgView leaves the dot at
     * its default size.
     */
    public void updateMsgDot() {
        if (PaidashiManager.getInstance().getPublisher().getTaskCount() > 0) {
            tabLayout.showDot(TAB_WORKS);
            MsgView msgView = tabLayout.getMsgView(TAB_WORKS);
            if (msgView != null) {
                UnreadMsgUtils.setSize(msgView, DensityUtils.dp2px(7.5f, getPackageContext()));
            }
        } else {
            tabLayout.hideMsg(TAB_WORKS);
        }
    }


}
