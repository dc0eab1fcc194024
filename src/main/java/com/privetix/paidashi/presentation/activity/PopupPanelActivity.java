/*
 * A transparent, title-less activity that asks the user to allow floating windows on some vendor
 * systems, chosen by the operation_system intent extra. For three known keys it shows a confirm
 * dialog naming the host app, each with its own callback. For the bare prefix key it opens the
 * permission settings directly and closes. For any other value, or none, it closes at once with no
 * UI.
 */
package com.privetix.paidashi.presentation.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.utils.RomUtils;
import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.common.stats.PermissionHelper;
import com.privetix.paidashi.common.stats.ResourceHelper;

import javax.inject.Inject;

public class PopupPanelActivity extends InjectingActivity {
	/**
	 * Accepted values of the OPERATION_SYSTEM_KEY extra; they are compared with equals, so only
	 * exact matches select a branch.
	 */
	public static final String XIAOMI_MIUI_V7 = "xiaomi_miui_v7";
	public static final String XIAOMI_MIUI_PREFIX = "xiaomi_miui_";
	public static final String HUAWEI_EMUI = "huawei_emui";
	public static final String CHUIZI_SMARTISAN = "chuizi_smartisan";
	public static final String OPERATION_SYSTEM_KEY = "operation_system";

	@Inject DialogBuilder dialogBuilder;
	private String operationSystem = "";

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before any content is added to the window, so the theme
		// and feature are set at the start of onCreate.
		setTheme(android.R.style.Theme_Translucent);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Full screen is used only when RomUtils reports that the host application needs it.
		if (RomUtils.needFullScreen(HostEnvironment.getApplication())){
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		operationSystem = getIntent().getStringExtra(OPERATION_SYSTEM_KEY);
		String appName = "";
		String message = "";
		if (operationSystem != null){

			if (XIAOMI_MIUI_V7.equals(operationSystem)){
				// The app name is looked up by resource name in the host package through
				// ResourceHelper. If that gives an empty string, this module's own app_name is
				// used and inserted into the message.
				appName = HostEnvironment.getApplication().getApplicationContext()
						.getResources().getString(ResourceHelper.getResourceId("<host>.apk", "string", "app_name"));

				if (StringUtils.isEmpty(appName)) {
					appName = getString(R.string.app_name);
				}
				message = getString(R.string.enable_float_miui, appName);

				DialogUtils.showConfirm(dialogBuilder, message, true, false, new PopupPanelCallback(this));
			}else if ("xiaomi_miui_".equals(operationSystem)){
				PermissionHelper.openPermissionSettings(getContainerActivity());

				//直接拉起设置界面
				finish();
			}else if (HUAWEI_EMUI.equals(operationSystem)){
				appName = HostEnvironment.getApplication().getApplicationContext()
						.getResources().getString(ResourceHelper.getResourceId("<host>.apk", "string", "app_name"));

				if (StringUtils.isEmpty(appName)) {
					appName = getString(R.string.app_name);
				}
				message = getString(R.string.enable_float_emui, appName);
				DialogUtils.showConfirm(dialogBuilder, message, true, false, new PopupPanelFinishListener(this));
			}else if (CHUIZI_SMARTISAN.equals(operationSystem)){
				appName = HostEnvironment.getApplication().getApplicationContext()
						.getResources().getString(ResourceHelper.getResourceId("<host>.apk", "string", "app_name"));

				if (StringUtils.isEmpty(appName)) {
					appName = getString(R.string.app_name);
				}
				message = getString(R.string.enable_float_smartisan, appName);
				DialogUtils.showConfirm(dialogBuilder, message, true, false, new PopupPanelExitListener(this));
			}else {
				finish();
			}

		}else{
			finish();
		}



	}

	@Override public void inject(Object propOwner) {
		component.inject(this);
		super.inject(propOwner);
	}

}
