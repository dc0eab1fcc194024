/*
 * Fluent settings contract for making a Dialog2: each setter returns the builder for chaining, and
 * create3 or create2 finish it, the latter with a separate context. In CustomDialog.Builder,
 * create3 uses the activity as that context, and creating clears the builder for its next use.
 */
package com.privetix.framework.tools.dialog.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public interface DialogBuilder {

	DialogBuilder setContentView(View contentView);

	DialogBuilder setContentLayout(int layoutResId);

	DialogBuilder setClickToDismiss(boolean clickToDismiss);

	DialogBuilder setCancelable(boolean cancelable);

	DialogBuilder setGravity(int gravity);

	DialogBuilder setCancelCallback(DialogCancelCallback cancelCallback);

	DialogBuilder setBackgroundDrawable(Drawable backgroundDrawable);

	DialogBuilder setBackgroundResource(int resId);

	DialogBuilder setBackgroundColor(int color);

	DialogBuilder setWidth(int width);

	DialogBuilder setHeight(int height);

	DialogBuilder setInputEnabled(boolean inputEnabled);

	Dialog2 create3(Activity activity);

	Dialog2 create2(Activity activity, Context context);

}
