/*
 * Full-screen market screen that pages through six category fragments under a tab indicator.
 * onCreate finds the indicator and pager, then setupPager loads the tab titles from the
 * market_type string array, builds the fragments in a fixed order and hands both lists to
 * MarketAdapter. initIndicator gives the indicator a NavigatorAdapter fed by MarketTabAdapter and
 * binds the indicator to the pager. This keeps tab selection and swiping in step, and page changes
 * also reach MarketPageChangeListener.
 */
package com.privetix.paidashi.presentation.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;

import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.adapter.MarketAdapter;
import com.privetix.paidashi.presentation.component.magicindicator.CommonNavigator;
import com.privetix.paidashi.presentation.component.magicindicator.MagicIndicator;
import com.privetix.paidashi.presentation.component.magicindicator.MagicIndicatorHelper;
import com.privetix.paidashi.presentation.component.magicindicator.navigator.common.NavigatorAdapter;
import com.privetix.paidashi.presentation.fragment.MarketAllFragment;
import com.privetix.paidashi.presentation.fragment.MarketFilterFragment;
import com.privetix.paidashi.presentation.fragment.MarketHeadFragment;
import com.privetix.paidashi.presentation.fragment.MarketPicFragment;
import com.privetix.paidashi.presentation.fragment.MarketTextFragment;
import com.privetix.paidashi.presentation.fragment.MarketTransFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MarketActivity extends InjectingActivity {

    private static final String TAG = "MarketActivity";
    ViewPager viewPager;
    List<String> titles;
    private MagicIndicator indicator;
    private ArrayList<Fragment> fragments;
    private MarketAdapter adapter;
    private CommonNavigator navigator;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_market);
        indicator = (MagicIndicator) findViewById(R.id.mi_market);
        viewPager = (ViewPager) findViewById(R.id.vp_market);
        setupPager();
    }

    private void setupPager() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        navigator = new CommonNavigator();
        // loadTitles replaces the list created just above with a fixed-size list backed by the
        // resource array.
        loadTitles();

        // The order here must match the order of titles in market_type, because the adapter pairs
        // fragments and titles by position. Each fragment is created with two empty arguments.
        fragments.add(MarketAllFragment.newInstance("", ""));
        fragments.add(MarketHeadFragment.newInstance("", ""));
        fragments.add(MarketFilterFragment.newInstance("", ""));
        fragments.add(MarketTextFragment.newInstance("", ""));
        fragments.add(MarketPicFragment.newInstance("", ""));
        fragments.add(MarketTransFragment.newInstance("", ""));

        adapter = new MarketAdapter(getFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // The limit equals the title count, so with 6 titles up to 6 pages on each side stay alive
        // and every tab is kept rather than recreated.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.addOnPageChangeListener(new MarketPageChangeListener(this));
        // The indicator is bound only after the pager has its adapter and listener.
        initIndicator();
        adapter.notifyDataSetChanged();
    }

    private void initIndicator() {
        NavigatorAdapter navigatorAdapter = new NavigatorAdapter(this);
        navigatorAdapter.setFitWidth(true);
        navigatorAdapter.setScrollRatio(0.5f);
        navigatorAdapter.setAdapter(new MarketTabAdapter(this));
        indicator.setNavigator(navigatorAdapter);
        MagicIndicatorHelper.bind(indicator, viewPager);
    }

    private void loadTitles() {
        titles = Arrays.asList(getResources().getStringArray(R.array.market_type));
    }

    //region injection
    @Override public void inject(Object component) {
        this.component.inject(this);
        super.inject(component);
    }
    //endregion
}
