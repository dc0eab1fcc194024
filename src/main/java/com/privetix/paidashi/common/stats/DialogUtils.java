/*
 * Static helpers that build and show the app's dialogs: progress-style popups, top-of-screen
 * banners, confirm dialogs made through a caller-supplied DialogBuilder, a checkbox dialog, and
 * VIP choice lists and panels. Most overloads only resolve string resource ids through the shared
 * application context and fill in default button labels. They then funnel into a few core methods:
 * showPopupAt, showTopView, buildConfirm, showCheckboxDialog and showChoiceList. CustomDialog
 * helpers build through CustomDialog.Builder and either pass the dialog to ThreadUtils runnables
 * or call showDialog directly, while DialogBuilder helpers call show on the resulting DialogHost.
 * Listeners that need the dialog are attached after it is built.
 */
package com.privetix.paidashi.common.stats;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogInterceptor;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;
import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.framework.tools.dialog.api.DialogCancelCallback;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.component.ExportTypeView;
import com.privetix.paidashi.presentation.component.OptionsView;
import com.privetix.paidashi.presentation.component.ProgressPopupView;
import com.privetix.paidashi.presentation.component.TopMessage;
import com.privetix.paidashi.presentation.task.CancelableTask;

public class DialogUtils {

    /**
     * Last banner created by showTopMessage or showTopWarning; each call replaces it, so it only
     * refers to the most recent banner.
     */
    static TopMessage topMessage;
    /**
     * Read once when the class loads, so whatever getAppContext returns at that moment is kept for
     * every later call; string lookups, TopMessage construction and showCustomConfirm's inflation
     * all use it rather than the passed Activity.
     */
    private static Context context = PaiApplication.getAppContext();

    /**
     * 创建指定文本的提示窗，并在UI线程上继续处理
     */
    public static CustomDialog showPopup(Activity activity, String content, boolean clickToDismiss, boolean touchToDismiss) {
        // Same as createPopup, plus a HideComponentTask queued after the show runnable.
        CustomDialog dialog = showPopup(activity, content, clickToDismiss, touchToDismiss, null);
        // Queued after the runnables that showPopupAt has already queued for this same dialog.
        ThreadUtils.runOnUiThread(new HideComponentTask(dialog));

        return dialog;
    }

    /**
     * 创建提示窗
     */
    public static CustomDialog createPopup(Activity activity, String content, boolean clickToDismiss, boolean touchToDismiss) {
        // Same path as the four-argument String showPopup but without its extra HideComponentTask,
        // and with no cancel callback.
        return showPopup(activity, content, clickToDismiss, touchToDismiss, null);
    }

    /**
     * 显示提示窗
     * @param activity Activity
     * @param contentId int
     * @param clickToDismiss boolean
     * @param touchToDismiss boolean
     * @return CustomDialog
     */
    public static CustomDialog showPopup(Activity activity, int contentId, boolean clickToDismiss,
            boolean touchToDismiss) {
        // Resolves the id through the application context, then takes the five-argument path;
        // unlike the String overload, no HideComponentTask is queued.
        return showPopup(activity, context.getString(contentId), clickToDismiss, touchToDismiss, null);
    }


    /**
     * 显示提示窗
     * @param activity Activity
     * @param content String
     * @param clickToDismiss boolean
     * @param touchToDismiss boolean
     * @param cancelCallback DialogCancelCallback
     * @return CustomDialog
     */
    public static CustomDialog showPopup(Activity activity, String content, boolean clickToDismiss,
            boolean touchToDismiss, DialogCancelCallback cancelCallback) {
        // Centered, with content not left-aligned; the two booleans keep their order into
        // showPopupAt, where the first feeds applyCancelable and the second applyClickToDismiss.
        return showPopupAt(activity, content, false, Gravity.CENTER, clickToDismiss, touchToDismiss, cancelCallback);
    }

    /**
     * 显示提示窗
     * @param activity Activity
     * @param contentId int
     * @param clickToDismiss boolean
     * @param touchToDismiss boolean
     * @param cancelCallback DialogCancelCallback
     * @return CustomDialog
     */
    public static CustomDialog showPopup(Activity activity, int contentId, boolean clickToDismiss,
            boolean touchToDismiss, DialogCancelCallback cancelCallback) {
        return showPopupAt(activity, context.getString(contentId), false, Gravity.CENTER, clickToDismiss, touchToDismiss, cancelCallback);
    }

    /**
     * 显示提示窗
     * @param activity Activity
     * @param content String
     * @param leftContent boolean
     * @param gravity int
     * @param touchToDismiss boolean
     * @param clickToDismiss boolean
     * @param cancelCallback DialogCancelCallback
     * @return CustomDialog
     */
    public static CustomDialog showPopupAt(Activity activity, String content, boolean leftContent,
                                           int gravity, boolean touchToDismiss, boolean clickToDismiss,
                                           DialogCancelCallback cancelCallback) {
        // The view is built here and filled through CallbackRunnable, and the built dialog is then
        // handed to ExitTipRunnable; both go through ThreadUtils.runOnUiThread, content first, and
        // no showDialog call is made in this method.
        ProgressPopupView popupView = new ProgressPopupView(activity);

        ThreadUtils.runOnUiThread(new CallbackRunnable(popupView, content, leftContent));
        // touchToDismiss feeds applyCancelable and clickToDismiss feeds applyClickToDismiss;
        // gravity comes straight from the caller.
        CustomDialog dialog = new CustomDialog.Builder().setView(popupView).applyGravity(gravity).applyCancelable(touchToDismiss)
                .applyClickToDismiss(clickToDismiss).applyCancelCallback(cancelCallback).build(activity);
        ThreadUtils.runOnUiThread(new ExitTipRunnable(dialog));
        return dialog;
    }

    /**
     * 顶部信息提示框
     * @param activity
     * @param msg
     */
    public static void showTopMessage(Activity activity, String msg) {
        // A new TopMessage is built on the application context each time and stored in the static
        // field; showErrorMessage receives the text before showTopView wraps the view in a dialog.
        topMessage = new TopMessage(context, null);
        topMessage.showErrorMessage(msg);
        showTopView(activity, topMessage);
    }

    public static void showTopWarning(Activity activity, String msg) {
        // Same flow as showTopMessage, but the text goes through showTipMessage.
        topMessage = new TopMessage(context, null);
        topMessage.showTipMessage(msg);
        showTopView(activity, topMessage);
    }

    /**
     * Pins the view to the top, not cancelable and not dismissed by clicks, on a transparent
     * background, and shows it at once.
     */
    private static void showTopView(Activity activity, View view) {
        CustomDialog.Builder builder = new CustomDialog.Builder();
        CustomDialog dialog = builder
                .setView(view)
                .applyGravity(Gravity.TOP)
                .applyWidth(-1)

                .applyBackgroundResource(R.color.transparent)
                .applyCancelable(false)
                .applyClickToDismiss(false)
                .build(activity)
                .showDialog();

        // Neither cancel nor click closes this dialog and its reference is not returned, so the
        // ClearTaskRunnable posted with a 3000 delay is the only thing left holding it.
        ThreadUtils.postOnUiDelayed(new ClearTaskRunnable(dialog), 3000);
    }

    public static DialogHost showConfirm(DialogBuilder builder, int message, DialogListenerAdapter listenerAdapter) {
        return DialogUtils.showConfirm(builder, context.getString(message), listenerAdapter);
    }

    public static DialogHost showConfirm(DialogBuilder builder, String message, DialogListenerAdapter listenerAdapter) {
        // Single-text confirm: the text travels as the caption with a null message, and one yes
        // label comes from resources.
        return DialogUtils.showConfirm(builder, message, null, context.getString(R.string.yes), listenerAdapter);
    }

    public static DialogHost showConfirm(DialogBuilder builder, String message, boolean modal, boolean cancelable, DialogListenerAdapter listenerAdapter) {
        // One yes label; the text again goes in as the caption, with no custom view or anchor, and
        // modal and cancelable come from the caller.
        String[] yesOption = new String[1];
        yesOption[0] = context.getString(R.string.yes);
        return buildConfirm(builder, message, null, null, yesOption, null, modal, cancelable, listenerAdapter);
    }

    public static DialogHost showConfirm(DialogBuilder builder, String title, String message, DialogListenerAdapter listenerAdapter) {
        return DialogUtils.showConfirm(builder, title, message, context.getString(R.string.yes), listenerAdapter);
    }

    public static DialogHost showConfirm(DialogBuilder builder, String title, String message, String yesOption, DialogListenerAdapter listenerAdapter) {

        // Wraps the single label so buildConfirm sees it as options[0]; modal and cancelable are
        // both true.
        String[] yesOptions = new String[1];
        yesOptions[0] = yesOption;
        return buildConfirm(builder, title, message, null, yesOptions, null, true, true, listenerAdapter);
    }

    public static DialogHost showConfirm(DialogBuilder builder, String title, String message, String[] options, DialogListenerAdapter listenerAdapter) {
        return buildConfirm(builder, title, message, null, options, null, true, true, listenerAdapter);
    }

    /**
     * Maps options by position: options[0] goes to setTag, options[1] to setButtonText, options[2]
     * to setTitle, and later entries are ignored; a null entry skips its setter and leaves its
     * flag false. For example, {yes, null, more} sets the tag and title and yields flags (true,
     * false, true). A non-null array needs at least one element, since options[0] is read
     * unguarded. The host is shown before it is returned.
     */
    public static DialogHost buildConfirm(DialogBuilder builder, String title, String message, View customView, String[] options, View anchor, boolean modal, boolean cancelable, DialogInterceptor interceptor) {
        boolean hasYesOption = false;
        boolean hasNoOption = false;
        boolean hasTitle = false;
        String button;
        if (options != null) {
            button = options[0];
            if (button != null) {
                builder.setTag(button);
                hasYesOption = true;
            }
            if (options.length > 1) {
                button = options[1];
                if (button != null) {
                    builder.setButtonText(button);
                    hasNoOption = true;
                }
            }
            if (options.length > 2) {
                button = options[2];
                if (button != null) {
                    builder.setTitle(button);
                    hasTitle = true;
                }
            }
        }
        builder.setFlags(hasYesOption, hasNoOption, hasTitle);
        // Custom view and anchor are passed even when null, each with the same -1, -2 pair, and
        // gravity is fixed at center.
        DialogHost host = builder.setCaption(title).setMessage(message).setPosition(customView, -1, -2).setAnchor(anchor, -1, -2).setGravity(Gravity.CENTER).setModal(modal).setCancelable(cancelable).setInterceptor(interceptor).build();
        host.show();
        return host;
    }

    /**
     * Same option mapping and flow as buildConfirm; the only difference is
     * setOutsideTouchable(true) before build.
     */
    public static DialogHost buildConfirmCentered(DialogBuilder builder, String title, String message, View customView, String[] options, View anchor, boolean modal, boolean cancelable, DialogInterceptor interceptor) {
        boolean hasYesOption = false;
        boolean hasNoOption = false;
        boolean hasTitle = false;
        String button;
        if (options != null) {
            button = options[0];
            if (button != null) {
                builder.setTag(button);
                hasYesOption = true;
            }
            if (options.length > 1) {
                button = options[1];
                if (button != null) {
                    builder.setButtonText(button);
                    hasNoOption = true;
                }
            }
            if (options.length > 2) {
                button = options[2];
                if (button != null) {
                    builder.setTitle(button);
                    hasTitle = true;
                }
            }
        }
        builder.setFlags(hasYesOption, hasNoOption, hasTitle);
        DialogHost host = builder.setCaption(title).setMessage(message).setPosition(customView, -1, -2).setAnchor(anchor, -1, -2).setGravity(Gravity.CENTER).setModal(modal).setCancelable(cancelable).setInterceptor(interceptor).setOutsideTouchable(true).build();
        host.show();
        return host;
    }

    public static DialogHost showConfirmWithCancel(DialogBuilder builder, int message, DialogListenerAdapter listenerAdapter) {
        // The int overload fixes modal at true and cancelable at false.
        return DialogUtils.showConfirmWithCancel(builder, context.getString(message), true, false, listenerAdapter);
    }

    /**
     * 显示带确定和取消按钮的对话框
     */
    public static DialogHost showConfirmWithCancel(DialogBuilder builder, String message, DialogListenerAdapter listenerAdapter) {
        // Two default labels, yes then cancel, so buildConfirm fills options[0] and options[1] and
        // leaves the title flag false.
        String[] options = new String[2];
        options[0] = context.getString(R.string.yes);
        options[1] = context.getString(R.string.cancel);
        // The text goes in the title position with a null message, as in the other single-text
        // confirms; modal is true and cancelable false.
        return showConfirm(builder, message, null, options, true, false, listenerAdapter);
    }

    public static DialogHost showConfirmWithCancel(DialogBuilder builder, int message, boolean modal, boolean cancelable, DialogListenerAdapter listenerAdapter) {
        return DialogUtils.showConfirmWithCancel(builder, context.getString(message), modal, cancelable, listenerAdapter);
    }

    public static DialogHost showConfirmWithCancel(DialogBuilder builder, String message, boolean modal, boolean cancelable, DialogListenerAdapter listenerAdapter) {
        // Same two default labels, with modal and cancelable taken from the caller.
        String[] options = new String[2];
        options[0] = context.getString(R.string.yes);
        options[1] = context.getString(R.string.cancel);
        return showConfirm(builder, message, null, options, modal, cancelable, listenerAdapter);
    }

    public static DialogHost showConfirm(DialogBuilder builder, String title, String message, boolean modal, boolean cancelable, DialogListenerAdapter listenerAdapter) {
        // Titled variant with the same yes and cancel defaults.
        String[] options = new String[2];
        options[0] = context.getString(R.string.yes);
        options[1] = context.getString(R.string.cancel);
        return showConfirm(builder, title, message, options, modal, cancelable, listenerAdapter);
    }

    public static DialogHost showConfirm(DialogBuilder builder, String title, String message, String[] options, boolean modal, boolean cancelable, DialogListenerAdapter listenerAdapter) {
        return buildConfirm(builder, title, message, null, options, null, modal, cancelable, listenerAdapter);
    }

    public static DialogHost showCustomConfirm(DialogBuilder builder, String title, int customViewId, String[] options, boolean modal, boolean cancelable, DialogListenerAdapter listenerAdapter) {
        // Only a null array falls back to yes and cancel; a caller-supplied array is used as is,
        // even one with fewer entries.
        if (options == null) {
            options = new String[2];
            options[0] = context.getString(R.string.yes);
            options[1] = context.getString(R.string.cancel);
        }
        // Inflated with the application context and no parent; the message slot is null, so the
        // custom view carries the content.
        View customView = LayoutInflater.from(context).inflate(customViewId, null);
        return buildConfirm(builder, title, null, customView, options, null, modal, cancelable, listenerAdapter);
    }

    public static CustomDialog showVipDialog(Activity activity, int title, String message, CancelableTask listener) {
        return showVipDialog(activity, context.getString(title), message, listener);
    }

    public static CustomDialog showVipDialog(Activity activity, int title, int message, CancelableTask listener) {
        return showVipDialog(activity, context.getString(title), context.getString(message), listener);
    }

    /**
     * 显示vip对话框
     *
     * @param title 标题
     * @param message 消息
     * @param listener 回调
     */
    public static CustomDialog showVipDialog(Activity activity, String title, String message, CancelableTask listener) {
        // The message becomes the checkbox text with no message lines; it starts checked and
        // centered, and both dismiss flags are true.
        return showCheckboxDialog(activity, title, null, message, true, Gravity.CENTER,
                true, true, listener);
    }

    public static CustomDialog showVipDialog(Activity activity, int title, String message, boolean cancelable, boolean clickToCloseDialog, CancelableTask listener) {
        return showVipDialog(activity, context.getString(title), message, cancelable, clickToCloseDialog, listener);
    }

    public static CustomDialog showVipDialog(Activity activity, int title, int message, boolean cancelable, boolean clickToCloseDialog, CancelableTask listener) {
        return showVipDialog(activity, context.getString(title), context.getString(message), cancelable, clickToCloseDialog, listener);
    }

    public static CustomDialog showVipDialog(Activity activity, String title, String message, boolean cancelable, boolean clickToCloseDialog, CancelableTask listener) {
        // Same mapping as above, but with the caller's dismiss flags.
        return showCheckboxDialog(activity, title, null, message, true, Gravity.CENTER,
                cancelable, clickToCloseDialog, listener);
    }

    /**
     * 显示带复选框的提示对话框
     */
    public static CustomDialog showCheckboxDialog(Activity activity, String title, String[] messages, String checkText, boolean checked,
            int gravity, boolean clickToDismiss, boolean touchToDismiss, CancelableTask listener) {

        // Inflated from the Activity; the four views looked up next must exist in this layout, or
        // the listener calls below hit null.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.confirm_dialog_with_checkbox, null);
        TextView msgTextView = (TextView) contentView.findViewById(R.id.messageLabel);
        Button btnYes = (Button) contentView.findViewById(R.id.btnYes);
        Button btnNo = (Button) contentView.findViewById(R.id.btnNo);
        final CheckBox checkBox = (CheckBox) contentView.findViewById(R.id.checkbox);

        // Title, messages, buttons and checkbox text and state are all handed to
        // TextUpdateRunnable through ThreadUtils.runOnUiThread instead of being set here.
        ThreadUtils.runOnUiThread(new TextUpdateRunnable(msgTextView, title, messages, btnYes, btnNo, checkBox, checkText, checked));

        CustomDialog.Builder builder = new CustomDialog.Builder();
        // clickToDismiss feeds applyCancelable and touchToDismiss feeds applyClickToDismiss;
        // cancel events reach the task through CallbackAdapter.
        CustomDialog dialog = builder
                .setView(contentView)
                .applyGravity(gravity)
                .applyWidth(-1)
                .applyCancelable(clickToDismiss)
                .applyClickToDismiss(touchToDismiss)
                .applyCancelCallback(new CallbackAdapter(listener))
                .build(activity);

        // Attached only after build because both listeners need the dialog; the yes and no buttons
        // get different listener types that share the same task and checkbox.
        btnYes.setOnClickListener(new CheckBoxClickListener(listener, checkBox, dialog));
        btnNo.setOnClickListener(new ConfirmClickListener(listener, checkBox, dialog));
        // The built dialog goes to CallbackRunner through the UI-thread helper; this method itself
        // never calls showDialog.
        ThreadUtils.runOnUiThread(new CallbackRunner(dialog));

        return dialog;
    }

    /**
     * show vip level choice list
     */
    public static void showVipChoice(String message, int vipLevel, final Activity activity) {
        // Four slots: the prompt with the level name highlighted, the open label for that level,
        // the later label, and null in the fourth slot, with no listener passed.
        CharSequence[] actions = new CharSequence[4];
        actions[0] = buildVipMessage(message, vipLevelName(vipLevel));
        actions[1] = "开通" + vipLevelName(vipLevel);
        actions[2] = "以后再说";
        actions[3] = null;
        showChoiceList(activity, actions, vipLevel, null);
    }

    /**
     * show vip choice list
     */
    public static void showVipChoice(String message, final Activity activity) {
        // Same layout with plain text and generic labels; level 0 is passed, which vipLevelName
        // does not map.
        CharSequence[] actions = new CharSequence[4];
        actions[0] = message;
        actions[1] = "开通VIP";
        actions[2] = "以后再说";
        actions[3] = null;
        showChoiceList(activity, actions, 0, null);
    }

    public static void showVipPanel(final Activity activity) {
        // Opens the export panel without a listener, so no view listener is set, though the dialog
        // is still shown.
        showVipPanel(activity, (ExportTypeView.ExportTypeListener) null);
    }

    public static void showVipLogin(String message, final Activity activity) {
        // Login variant: the third slot offers login, the fourth holds the later label, and
        // LoginRedirectCallbackAlt is passed as the listener.
        CharSequence[] actions = new CharSequence[4];
        actions[0] = message;
        actions[1] = "开通VIP";
        actions[2] = "我是VIP , 立即登录";
        actions[3] = "以后再说";
        showChoiceList(activity, actions, 0, new LoginRedirectCallbackAlt(activity));
    }

    public static void showVipLogin(String message, int vipLevel, final Activity activity) {
        // Leveled login variant; the level name is inserted into each of the first three slots.
        CharSequence[] actions = new CharSequence[4];
        actions[0] = buildVipMessage(message, vipLevelName(vipLevel));
        actions[1] = "开通" + vipLevelName(vipLevel);
        actions[2] = "我是" + vipLevelName(vipLevel) + "，立即登录";
        actions[3] = "以后再说";
        showChoiceList(activity, actions, vipLevel, new LoginRedirectCallback(activity));
    }

    public static void showVipChoice(String message, final Fragment fragment) {
        CharSequence[] actions = new CharSequence[4];
        actions[0] = message;
        actions[1] = "开通VIP";
        actions[2] = "我是VIP ，立即登录";
        actions[3] = "以后再说";
        // The dialog is built on the fragment's Activity while the fragment itself goes to the
        // listener; the fragment must be attached, since getActivity otherwise returns null.
        Activity activity = fragment.getActivity();
        showChoiceList(activity, actions, 0, new LoginFragmentCallback(fragment));
    }

    public static void showVipChoice(String message, int vipLevel, final Fragment fragment) {
        CharSequence[] actions = new CharSequence[4];
        actions[0] = buildVipMessage(message, vipLevelName(vipLevel));
        actions[1] = "开通" + vipLevelName(vipLevel);
        actions[2] = "我是" + vipLevelName(vipLevel) + "，立即登录";
        actions[3] = "以后再说";
        Activity activity = fragment.getActivity();
        showChoiceList(activity, actions, vipLevel, new LoginFragmentCallbackB(fragment));
    }

    @NonNull
    private static SpannableStringBuilder buildVipMessage(String message, String vipLevelName) {
        // Builds message, then a fixed prompt phrase, then the level name in red, then a short
        // suffix; only the name carries colour.
        SpannableStringBuilder spanStringBuilder = new SpannableStringBuilder(message);
        spanStringBuilder.append("需要开通移动拍大师 ");
        SpannableString span = new SpannableString(vipLevelName);
        // The span runs from 0 to the name's length, and EXCLUSIVE_EXCLUSIVE keeps it from
        // spreading over the suffix appended right after.
        span.setSpan(new ForegroundColorSpan(Color.RED), 0, vipLevelName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStringBuilder.append(span).append(" 哦!");
        return spanStringBuilder;
    }

    private static void showChoiceList(Activity activity, CharSequence[] actions, int vipLevel, OptionsView.OptionsListener listener) {
        // The listener is set only after showDialog, because VipEventCallback needs the dialog.
        OptionsView choiceView = new OptionsView(activity, actions);
        CustomDialog.Builder builder = new CustomDialog.Builder();
        CustomDialog dialog = builder
                .setView(choiceView)
                .applyWidth(-1)

                .applyCancelable(true)
                .applyClickToDismiss(true)
                .applyCancelCallback(new NoOpDismissCallback())
                .build(activity).showDialog();

        // Wraps the level, the caller's listener (null for the plain choice variants) and the
        // shown dialog.
        choiceView.setListener(new VipEventCallback(vipLevel, listener, dialog));
    }

    public static void showVipPanel(final Activity activity, ExportTypeView.ExportTypeListener listener) {
        ExportTypeView exportTypeView = new ExportTypeView(activity);
        CustomDialog.Builder builder = new CustomDialog.Builder();
        CustomDialog dialog = builder
                .setView(exportTypeView)
                .applyWidth(-1)

                .applyCancelable(true)
                .applyClickToDismiss(true)
                .applyCancelCallback(new NoOpFinishCallback())
                .build(activity).showDialog();
        // Without a caller listener the panel view gets no listener at all.
        if (listener != null) {
            exportTypeView.setListener(new CombinedCallback(listener, dialog));
        }
    }

    /**
     * Maps levels 10 to 13 to four fixed tier labels; any other value, such as the 0 passed by the
     * generic helpers, returns an empty string. For example, 12 hits the third case, while 9 or 14
     * fall to default.
     */
    private static String vipLevelName(int vipLevel) {
        String result = "";
        switch (vipLevel) {
            case 10:
                result = "玄铁VIP";
                break;
            case 11:
                result = "青铜VIP";
                break;
            case 12:
                result = "白银VIP";
                break;
            case 13:
                result = "黄金VIP";
                break;
            default:
        }
        return result;
    }
}
