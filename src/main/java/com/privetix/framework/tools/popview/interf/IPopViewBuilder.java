/*
 * Fluent builder contract: each setter returns the builder, and build turns the settings into an
 * IPopView for the given activity. In PopView.Builder the background setters replace one another,
 * setView(View) takes priority over setView(int), and build resets every setting afterwards.
 */
package com.privetix.framework.tools.popview.interf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/** Builder入口*/
public interface IPopViewBuilder {
	IPopView build(Activity activity);

	/** @param pakageContext 插件上下文对象*/
	IPopView build(Activity activity, Context pakageContext);

	IPopViewBuilder setView(View view);

	IPopViewBuilder setView(int layoutId);

	IPopViewBuilder setHidenBySpace(boolean hidenBySpace);

	IPopViewBuilder setHidenByKeyBack(boolean hidenByKeyBack);

	IPopViewBuilder setOnHidenListener(IOnHidenListener onHidenListener);

	IPopViewBuilder setGravity(int gravity);

	IPopViewBuilder setBackgroundDrawable(Drawable background);

	IPopViewBuilder setBackgroundResource(int resId);

	IPopViewBuilder setBackgroundColor(int color);

	IPopViewBuilder setWidth(int width);

	IPopViewBuilder setHeight(int height);

	IPopViewBuilder setSoftInputEnable(boolean softInputEnable);
}
