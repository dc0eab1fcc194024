/*
 * Hosts the shared screen for the "my material" pages: it inflates the fragment_my_material
 * layout, wires the tab bar, back and option buttons, and creates an EditMenu bar that can be laid
 * over list items. The root view and the injected views are built once and reused across view
 * re-creation. When HostEnvironment reports an add-on host, inflation goes through the injected
 * package context instead of the supplied inflater.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.utils.DensityUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.fragment.InjectingFragment;
import com.privetix.paidashicore.bean.UserInfo;
import com.flyco.tablayout.SegmentTabLayout;

import javax.inject.Inject;

public abstract class BaseVideoFragment extends InjectingFragment {

    /**
     * Read once by onInjectView and passed to tabLayout.setTabData, so a subclass must replace the
     * array before the first injection for the change to show.
     */
    protected String[] tabTitles = new String[]{"素材", "片头", "作品"};
    protected View rootView;
    protected TextView noDataText;
    protected TextView importText;
    protected LinearLayout subTitleLayout;
    protected SegmentTabLayout tabLayout;
    protected RecyclerView recyclerView;

    protected EditMenu editMenu;
    @Inject
    UserInfo videoBean;
    @Inject
    DialogBuilder dialogBuilder;
    @QualifierPackageContext.packageContext
    @Inject
    Context context;
    FrameLayout rootLayout;
    private boolean viewInjected = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {

        // The inflated view is cached, so later onCreateView calls return the same tree and the
        // viewInjected guard in onInjectView stays consistent with it.
        if (rootView == null) {
            // When running as an add-on, inflate with the plugin's package context
            if (HostEnvironment.isAttached()) {
                rootView = LayoutInflater.from(context).cloneInContext(context).inflate(R.layout.fragment_my_material,
                        container, false);
            } else {
                // Outside an add-on host the inflater handed in by the framework is used directly.
                rootView = inflater.inflate(R.layout.fragment_my_material, container, false);
            }
        }
        return rootView;

    }

    @Override
    public void onInjectView(View view) {
        if (!viewInjected) {
            noDataText = (TextView) view.findViewById(R.id.tv_no_data);
            // Requires tv_no_data to sit directly inside a FrameLayout; any other parent type
            // makes this cast throw ClassCastException.
            rootLayout = (FrameLayout) noDataText.getParent();
            // The RecyclerView is only built and padded here, not attached; the padding of 5 is
            // raw pixels, not dp.
            recyclerView = new RecyclerView(context);
            recyclerView.setPadding(5, 5, 5, 5);

            tabLayout = (SegmentTabLayout) view.findViewById(R.id.sl_my_video);
            importText = (TextView) view.findViewById(R.id.tv_import);
            subTitleLayout = (LinearLayout) view.findViewById(R.id.ll_subTitle);

            view.findViewById(R.id.iv_left_arrow).setOnClickListener(new BackClickListener(this));
            view.findViewById(R.id.iv_option).setOnClickListener(new BaseVideoMoreClickListener(this));

            editMenu = new EditMenu(context);
            tabLayout.setTabData(tabTitles);
            super.onInjectView(view);
            viewInjected = true;
        }
    }

    /**
     * A bottom bar with delete and edit buttons that is attached to a FrameLayout over the list;
     * position holds the targeted item and is -1 whenever the bar is hidden.
     */
    class EditMenu {
        View view;
        public ImageView deleteButton;
        public ImageView editButton;
        int position = -1;
        AlphaAnimation fadeIn;

        public EditMenu(Context context) {
            // Inflated with a null root, so layout params are set by hand: full width, 35 dp
            // converted to pixels for the current density, and bottom gravity so it sits at the
            // container's foot.
            view = LayoutInflater.from(context).inflate(R.layout.view_edit_function, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dpToPx(35.0F, context));
            params.gravity = Gravity.BOTTOM;
            view.setLayoutParams(params);
            deleteButton = (ImageView) view.findViewById(R.id.iv_delete);
            editButton = (ImageView) view.findViewById(R.id.iv_edit);

            fadeIn = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setDuration(300);
        }

        /**
         * Calling hide first detaches the single view from any earlier parent, since addView on a
         * view that already has a parent throws; it also resets position to -1, so callers must
         * set position after show.
         */
        public void show(ViewGroup container) {
            hide();
            container.addView(view);
            view.startAnimation(fadeIn);
        }

        /**
         * Casts the parent to FrameLayout, so show must only be given FrameLayout containers;
         * position is reset even when the bar was not attached.
         */
        public void hide() {
            if (view.getParent() != null) {
                view.clearAnimation();
                ((FrameLayout) view.getParent()).removeView(view);
            }
            position = -1;
        }
    }
}
