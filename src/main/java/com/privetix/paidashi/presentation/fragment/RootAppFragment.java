package com.privetix.paidashi.presentation.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.addonsdk.api.AddonTools;
import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.helper.ToastHelper;
import com.privetix.framework.mvc.Bus;
import com.privetix.framework.mvc.core.ExecuteType;
import com.privetix.framework.mvc.request.RunnerRequest;
import com.privetix.framework.utils.CommonUtils;
import com.privetix.framework.utils.StringUtil;
import com.privetix.paidashi.R;
import com.privetix.paidashi.domain.RootToolData;
import com.privetix.paidashi.infrastructure.helper.PopupHelper;
import com.privetix.paidashi.presentation.component.RootCloseView;
import com.privetix.paidashicore.PaidashiManager;

import javax.inject.Inject;

/**
 * Shows a tool that failed root authorisation, with guidance, and reports the outcome through
 * CallBack.
 */
public class RootAppFragment extends InjectingFragment {
    RootCloseView rootCloseView;
    ImageView rootToolIcon;
    TextView rootToolLabel;
    TextView infoLabel;
    TextView btnOpen;

    private RootToolData rootToolData;
    private CallBack mCallBack;
    private PaidashiManager paidashi = PaidashiManager.getInstance();

    /**
     * Set on pause or after launching the tool, so the next resume re-checks authorisation once.
     */
    private boolean leaveMe;
    private boolean closeFlag;

    @QualifierPackageContext.packageContext
    @Inject
    Context packagecontext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment must be created with a "rootToolData" parcelable in its arguments.
        rootToolData = (RootToolData) getArguments().getParcelable("rootToolData");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateLayout(R.layout.fragment_app_root, inflater, container, savedInstanceState);
    }

    @Override
    public void onInjectView(View view) {
        rootCloseView = (RootCloseView) view.findViewById(R.id.btnRootClose);
        rootToolIcon = (ImageView) view.findViewById(R.id.rootToolIcon);
        rootToolLabel = (TextView) view.findViewById(R.id.rootToolLabel);
        infoLabel = (TextView) view.findViewById(R.id.infoLabel);
        btnOpen = (TextView) view.findViewById(R.id.btnOpen);
        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOpenClick();
            }
        });
        view.findViewById(R.id.tvNav2NormalRoot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNav2NormalRootClick();
            }
        });
        super.onInjectView(view);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);

        rootCloseView.setOnCloseListener(new RootCloseView.OnCloseListener() {
            @Override
            public void onClose() {
                // 进行超级权限授权
                Bus.postCommandEvent(new RunnerRequest(new Runnable() {
                    @Override
                    public void run() {
                        // closeFlag is set while startRecording runs, so a close arriving
                        // during it is skipped rather than started again.
                        if (!closeFlag) {
                            closeFlag = true;
                            paidashi.startRecording();
                            closeFlag = false;
                            // The callbacks run on the async worker thread, not the UI thread.
                            if (paidashi.isSessionReady()) {
                                if (mCallBack != null) {
                                    mCallBack.onRooted();
                                }
                            } else {
                                if (mCallBack != null) {
                                    mCallBack.onlyFinish();
                                }
                            }
                        }

                    }
                }), null, ExecuteType.asyncThread);
            }
        });

        // 初始化界面
        rootToolLabel.setText(rootToolData.getName());

        //界面文字
        String host = HostEnvironment.getApplication().getApplicationContext().getString(AddonTools.getResId(
				"<host>.apk", "string", "app_name"));
        // Falls back to this app's own name when the host app name is empty.
        if (StringUtil.isEmptyOrNull(host)) {
			host = getString(R.string.app_name);
		}
        infoLabel.setText(packagecontext.getResources().getString(R.string.rootAuthFaildGuildMessage, rootToolData.getName(), host));

        //设置图标
        if (rootToolData.getIconRes() != 0) {
            // Icon precedence is resource id, then icon URI, then drawable. With none of them set,
            // the image view keeps its layout default.
            rootToolIcon.setImageResource(rootToolData.getIconRes());
        } else {
            if (rootToolData.getIcon() != null) {
                rootToolIcon.setImageURI(Uri.parse(rootToolData.getIcon()));
            } else {
                if (rootToolData.getIconDrawable() != null) {
                    rootToolIcon.setImageDrawable(rootToolData.getIconDrawable());
                }
            }
        }

        //如果没有设置包名就隐藏掉 打开按钮
        if (StringUtil.isEmptyOrNull(rootToolData.getPackageName())) {
            // Without a package name there is nothing to launch.
            btnOpen.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The auth check runs on a background thread because startRecording is called here
        // too.
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                // Clearing leaveMe first means a later resume does not repeat the check unless the
                // fragment was left again.
                if (leaveMe) {
                    leaveMe = false;

                    paidashi.startRecording();

                    if (paidashi.isSessionReady()) {
                        ToastHelper.tip(packagecontext,"授权成功！");
                        if (mCallBack != null) {
                            mCallBack.onRooted();
                        }
                    } else {
                        String appName = HostEnvironment.getApplication().getApplicationContext().getResources().getString(AddonTools.getResId(
        						"<host>.apk", "string", "app_name"));
        				
        				if (StringUtil.isEmptyOrNull(appName)) {
							appName = getString(R.string.app_name);
						}
                        ToastHelper.error(packagecontext, packagecontext.getString(R.string.have_no_auth_app, appName));
                    }
                }
            }
        });
    }

    void onOpenClick() {

        if (!StringUtil.isEmptyOrNull(rootToolData.getPackageName())) {
            // 跳转出去
            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(rootToolData.getPackageName());

            // The launch intent is null when the package has no launchable activity. The
            // isCallable check guards startActivity against that.
            if (CommonUtils.isCallable(getActivity().getApplicationContext(), intent)) {
                // The tool is started in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("__target_activity_addonpath__", "");

                startActivity(intent);

                // Set after starting the tool, so returning to this screen triggers the
                // authorisation re-check.
                leaveMe = true;
            } else {
                PopupHelper.showTopErrorMessge(getActivity(), "打开工具失败，请确认是否正确安装");
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause, not only launching the tool, makes the next resume re-check authorisation.
        leaveMe = true;
    }

    void onNav2NormalRootClick() {
        if (mCallBack != null) {
            mCallBack.nav2NormalFragment();
        }
    }

    /**
     * A null callback is allowed, since every call site checks for it.
     */
    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void onRooted();

        void onlyFinish();

        void nav2NormalFragment();
    }
}
