package com.privetix.protocols;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * 插件界面（FancyActivity）对宿主容器Activity提供的接口：宿主把自己设为容器，并可回调插件界面。
 */
public interface IAddonActivity {

	void setContainerActivity(Context packageContext, Activity containerActivity);

	Activity getContainerActivity();

	Context getPackageContext();

	void onCallback(Bundle extras);
}
