/*
 * Builds and shows the app's popups: progress or tip overlays, a self-dismissing banner at the top
 * of the screen, alert and confirm dialogs, a confirm panel with a checkbox, and option sheets
 * that ask the user to upgrade or log in. Most public methods are overloads that fill in defaults,
 * such as resource-id strings, the yes or cancel labels, and the hide flags, before delegating to
 * one full method per popup kind. PopView and the IViewAlertBuilder passed in do the actual
 * display. Text and show calls are handed to ThreadUtils.runOnUiThread so callers may invoke these
 * helpers from any thread. Option sheets report choices by posting VipEvent and Login3rdEvent on
 * PrivetixBus.
 */
package com.privetix.paidashi.infrastructure.helper;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.beans.msgAlert.IViewAlertBuilder;
import com.privetix.framework.beans.msgAlert.interf.IViewAlert;
import com.privetix.framework.beans.msgAlert.interf.IViewAlertListener;
import com.privetix.framework.beans.msgAlert.interf.MsgAlertListener;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.tools.popview.PopView;
import com.privetix.framework.tools.popview.interf.IOnHidenListener;
import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.component.OptionsView;
import com.privetix.paidashi.presentation.component.PopupProgress;
import com.privetix.paidashi.presentation.component.TopMessage;
import com.privetix.paidashi.presentation.dialog.IDialogCallBack;
import com.privetix.protocol.paidashi.event.Login3rdEvent;
import com.privetix.protocol.paidashi.event.VipEvent;

public class PopupHelper {
    /**
     * Holds the banner most recently shown by showTopErrorMessge or showTopTipMessage; each call
     * replaces it, and the delayed hide in topPop sets it back to null.
     */
    private static TopMessage topMessage;
    /**
     * Application context, used for resource lookups so the overloads that take message ids need
     * no Activity, and for building TopMessage views.
     */
    private static Context packageContext = PaiApplication.getAppContext();

    /**
     * Reuses the progress popup and then hides its spinner, leaving a plain message box; the
     * returned PopView is already scheduled to show.
     */
    public static PopView popupTip(Activity context, String message, boolean hidenByKeyBack, boolean hidenBySpace) {
        final PopView popView = popupProgress(context, message, hidenByKeyBack, hidenBySpace, null);
        // Queued after the text and show runnables posted inside popupProgress, and cast to
        // PopupProgress because popupProgress always installs one as the view.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((PopupProgress) popView.getView()).setShowProgressBar(false);
            }
        });
        return popView;
    }

    public static PopView popupProgress(Activity context, String message, boolean hidenByKeyBack, boolean hidenBySpace) {
        return popupProgress(context, message, hidenByKeyBack, hidenBySpace, null);
    }

    /**
     * The id is resolved through packageContext, so it must be a string resource of this
     * application.
     */
    public static PopView popupProgress(Activity context, int messageId, boolean hidenByKeyBack, boolean hidenBySpace) {
        return popupProgress(context, packageContext.getString(messageId), hidenByKeyBack, hidenBySpace, null);
    }

    public static PopView popupProgress(Activity context, String message, boolean hidenByKeyBack, boolean hidenBySpace, IOnHidenListener pOnHidenListener) {
        // The shorter overloads end here with an opaque background and centred placement.
        return popupProgress(context, message, false, Gravity.CENTER, hidenByKeyBack, hidenBySpace, pOnHidenListener);
    }

    public static PopView popupProgress(Activity context, int messageId, boolean hidenByKeyBack, boolean hidenBySpace, IOnHidenListener pOnHidenListener) {
        return popupProgress(context, packageContext.getString(messageId), false, Gravity.CENTER, hidenByKeyBack, hidenBySpace, pOnHidenListener);
    }

    /**
     * Creates the PopupProgress view and PopView on the calling thread but defers setting the text
     * and showing to the UI thread, so the caller gets the PopView back at once and can hide it
     * later.
     */
    public static PopView popupProgress(Activity context, final String message, boolean bgTransparent, int gravity, boolean hidenByKeyBack, boolean hidenBySpace, IOnHidenListener pOnHidenListener) {

        // The view exists before the PopView builder receives it; only the text change and the
        // background change are deferred.
        final PopupProgress p = new PopupProgress(context);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                p.setText(message);
                // When bgTransparent is true, hideBackround is called, leaving only the content
                // visible over the screen.
                if (bgTransparent)
                    p.hideBackround();
            }
        });

        // A null pOnHidenListener is passed straight to the builder unchanged.
        final PopView pop = new PopView.Builder()
                .setView(p)
                .setGravity(gravity)
                .setHidenByKeyBack(hidenByKeyBack)
                .setHidenBySpace(hidenBySpace)
                .setOnHidenListener(pOnHidenListener)
                .build(context);

        // Show is posted after the setup runnable above, so the text is set before the popup
        // appears.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pop.show();
            }
        });

        return pop;
    }

    /**
     * Each call builds a new TopMessage, so a second call while one banner is visible shows a
     * second banner rather than updating the first.
     */
    public static void showTopErrorMessge(Activity activity, final String message) {
        topMessage = new TopMessage(packageContext, null);
        topMessage.showErrorMessage(message);
        topPop(activity, topMessage);
    }

    public static void showTopTipMessage(Activity activity, final String message) {
        topMessage = new TopMessage(packageContext, null);
        topMessage.showTipMessage(message);
        topPop(activity, topMessage);
    }

    /**
     * Pins the view to the top at full width on a transparent background; the back key and outside
     * taps cannot dismiss it, so only the timer below removes it.
     */
    private static void topPop(Activity activity, View view) {
        final PopView pop = new PopView.Builder()
                .setView(view)
                .setGravity(Gravity.TOP)
                .setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT)
                .setBackgroundResource(R.color.transparent)
                .setHidenByKeyBack(false)
                .setHidenBySpace(false)
                .build(activity);
        // show() returns the PopView instance that the delayed runnable hides.
        final PopView popView = pop.show();
        // Hides the banner 3000 ms after it appears and clears the shared topMessage reference.
        ThreadUtils.postOnUiDelayed(new Runnable() {
            @Override
            public void run() {
                if (popView != null) {
                    popView.hide();
                    PopupHelper.topMessage = null;
                }
            }
        }, 3000);
    }


    public static IViewAlert popupAlert(IViewAlertBuilder alertBuilder, int messageId, MsgAlertListener msgAlertListener) {
        return popupAlert(alertBuilder, packageContext.getString(messageId), msgAlertListener);
    }

    public static IViewAlert popupAlert(IViewAlertBuilder alertBuilder, String message, MsgAlertListener msgAlertListener) {
        // Single-button alert without a title; the button uses the yes_i_know string.
        return popupAlert(alertBuilder, null, message, packageContext.getString(R.string.yes_i_know), msgAlertListener);
    }

    public static IViewAlert popupAlert(IViewAlertBuilder alertBuilder, String message, boolean hidenByKeyBack, boolean hidenBySpace, MsgAlertListener msgAlertListener) {
        // Same single yes_i_know button, but the caller chooses whether the back key and outside
        // taps close the alert.
        return popupDialog(alertBuilder, null, message, null, new String[]{packageContext.getString(R.string.yes_i_know)}, null, hidenByKeyBack, hidenBySpace, msgAlertListener);
    }

    public static IViewAlert popupAlert(IViewAlertBuilder alertBuilder, String title, String message, MsgAlertListener msgAlertListener) {
        return popupAlert(alertBuilder, title, message, packageContext.getString(R.string.yes_i_know), msgAlertListener);
    }

    public static IViewAlert popupAlert(IViewAlertBuilder alertBuilder, String title, String message, String label, MsgAlertListener msgAlertListener) {
        // Alerts built through this overload and the labels[] one below can always be dismissed by
        // the back key or an outside tap.
        return popupDialog(alertBuilder, title, message, null, new String[]{label}, null, true, true, msgAlertListener);
    }

    public static IViewAlert popupAlert(IViewAlertBuilder alertBuilder, String title, String message, String[] labels, MsgAlertListener msgAlertListener) {
        return popupDialog(alertBuilder, title, message, null, labels, null, true, true, msgAlertListener);
    }

    /**
     * Full dialog builder: configures the caller's alertBuilder with buttons, text, optional
     * content and footer views, placement and listener, then shows the built alert and returns it
     * so the caller can close it.
     */
    public static IViewAlert popupDialog(IViewAlertBuilder alertBuilder,
                                         String title, String message, View contextView, String[] labels, View footerView,
                                         boolean hidenByKeyBack, boolean hidenBySpace, IViewAlertListener msgAlertListener) {

        // Buttons stay hidden unless a matching label is present.
        boolean yesOn = false, noOn = false, cancelOn = false;
        // Labels map by position to YES, NO and CANCEL, and a null entry skips that button; for
        // example {"OK", null, "Back"} shows YES and CANCEL and hides NO, while a null array hides
        // all three.
        if (labels != null) {
            if (labels[0] != null) {
                alertBuilder.setButtonYES(labels[0]);
                yesOn = true;
            }
            if (labels.length > 1 && labels[1] != null) {
                alertBuilder.setButtonNO(labels[1]);
                noOn = true;
            }
            if (labels.length > 2 && labels[2] != null) {
                alertBuilder.setButtonCANCEL(labels[2]);
                cancelOn = true;
            }
        }
        // Applied after every label has been checked, so visibility always matches the non-null
        // labels.
        alertBuilder.setButtonsVisible(yesOn, noOn, cancelOn);

        // Content and footer views span the dialog's width and wrap their height; title, message
        // or either view may be null.
        final IViewAlert viewAlert = alertBuilder.setTitle(title)
                .setMessage(message)
                .setViewContent(contextView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewFoot(footerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setHidenByKeyBack(hidenByKeyBack)
                .setHidenBySpace(hidenBySpace)
                .setListener(msgAlertListener)
                .build();
        // Shown immediately, before returning, so callers receive an alert that is already
        // visible.
        viewAlert.show();
        return viewAlert;
    }

    public static IViewAlert popupConfirm(IViewAlertBuilder alertBuilder, int messageId, MsgAlertListener msgAlertListener) {
        // Confirm from a string id that closes on the back key but not on an outside tap.
        return popupConfirm(alertBuilder, packageContext.getString(messageId), true, false, msgAlertListener);
    }

    public static IViewAlert popupConfirm(IViewAlertBuilder alertBuilder, String message, MsgAlertListener msgAlertListener) {
        return popupConfirm(
                alertBuilder,
                null,
                message,
                new String[]{
                        packageContext.getString(R.string.yes),
                        packageContext.getString(R.string.cancel)
                },
                true,
                false,
                msgAlertListener
        );
    }

    /**
     * Confirm whose body is a layout inflated from contextviewlayoutId instead of a text message;
     * a null labels array falls back to yes and cancel.
     */
    public static IViewAlert popupConfirm(IViewAlertBuilder alertBuilder, String titile, int contextviewlayoutId, String[] labels,
                                          boolean hidenByKeyBack, boolean hidenBySpace, MsgAlertListener msgAlertListener) {
        // Inflated with the application context and no parent, so the dialog's setViewContent
        // supplies the layout size.
        View v = LayoutInflater.from(packageContext).inflate(contextviewlayoutId, null);
        return popupDialog(
                alertBuilder,
                titile,
                null,
                v,
                labels == null ? new String[]{packageContext.getString(R.string.yes),
                        packageContext.getString(R.string.cancel)
                } : labels,
                null,
                hidenByKeyBack,
                hidenBySpace,
                msgAlertListener
        );
    }

    public static IViewAlert popupConfirm(IViewAlertBuilder alertBuilder, int messageId, boolean hidenByKeyBack, boolean hidenBySpace, MsgAlertListener msgAlertListener) {
        return popupConfirm(alertBuilder, packageContext.getString(messageId), hidenByKeyBack, hidenBySpace, msgAlertListener);
    }

    public static IViewAlert popupConfirm(IViewAlertBuilder alertBuilder, String message, boolean hidenByKeyBack, boolean hidenBySpace, MsgAlertListener msgAlertListener) {
        return popupConfirm(
                alertBuilder,
                null,
                message,
                new String[]{
                        packageContext.getString(R.string.yes),
                        packageContext.getString(R.string.cancel)
                },
                hidenByKeyBack,
                hidenBySpace,
                msgAlertListener
        );
    }

    /**
     * Same as the overload above but with a title line over the message.
     */
    public static IViewAlert popupConfirm(IViewAlertBuilder alertBuilder, String title, String message, boolean hidenByKeyBack, boolean hidenBySpace, MsgAlertListener msgAlertListener) {
        return popupConfirm(
                alertBuilder,
                title,
                message,
                new String[]{
                        packageContext.getString(R.string.yes),
                        packageContext.getString(R.string.cancel),
                },
                hidenByKeyBack,
                hidenBySpace,
                msgAlertListener
        );
    }

    /**
     * Every popupConfirm overload ends here; it only forwards to popupDialog with no content or
     * footer view.
     */
    public static IViewAlert popupConfirm(IViewAlertBuilder alertBuilder,
                                          String title, String message, String[] labels, boolean hidenByKeyBack, boolean hidenBySpace, MsgAlertListener msgAlertListener) {

        return popupDialog(
                alertBuilder,
                title, message,
                null,
                labels,
                null,
                hidenByKeyBack,
                hidenBySpace,
                msgAlertListener
        );
    }

    public static PopView popupConfirmWithCheck(final Activity context, int messageId, String checkText, final IDialogCallBack listener) {
        // Default overloads pass null labels, so the buttons keep the texts from the layout, and
        // start with the box ticked and the panel centred.
        return popupConfirmWithCheck(context, packageContext.getString(messageId), null, checkText, true, Gravity.CENTER, true, true, listener);
    }

    public static PopView popupConfirmWithCheck(final Activity context, int messageId, int checkTextId, final IDialogCallBack listener) {
        return popupConfirmWithCheck(context, packageContext.getString(messageId), null, packageContext.getString(checkTextId), true, Gravity.CENTER, true, true, listener);
    }

    public static PopView popupConfirmWithCheck(final Activity context, String message, String checkText, final IDialogCallBack listener) {
        return popupConfirmWithCheck(context, message, null, checkText, true, Gravity.CENTER, true, true, listener);
    }

    public static PopView popupConfirmWithCheck(final Activity context, int messageId, String checkText, boolean hidenByKeyBack, boolean hidenBySpace, final IDialogCallBack listener) {
        return popupConfirmWithCheck(context, packageContext.getString(messageId), null, checkText, true, Gravity.CENTER, hidenByKeyBack, hidenBySpace, listener);
    }

    public static PopView popupConfirmWithCheck(final Activity context, int messageId, int checkTextId, boolean hidenByKeyBack, boolean hidenBySpace, final IDialogCallBack listener) {
        return popupConfirmWithCheck(context, packageContext.getString(messageId), null, packageContext.getString(checkTextId), true, Gravity.CENTER, hidenByKeyBack, hidenBySpace, listener);
    }

    public static PopView popupConfirmWithCheck(final Activity context, String message, String checkText, boolean hidenByKeyBack, boolean hidenBySpace, final IDialogCallBack listener) {
        return popupConfirmWithCheck(context, message, null, checkText, true, Gravity.CENTER, hidenByKeyBack, hidenBySpace, listener);
    }

    /**
     * Inflates the checkbox confirm layout and wraps it in a full-width PopView. The listener's
     * return value decides whether the panel closes: onConfirm or onCancel returning false hides
     * it, returning true keeps it open, for example to let the caller validate first.
     */
    public static PopView popupConfirmWithCheck(final Activity context,
                                                final String message, final String[] labels,
                                                final String checkText, final boolean checked,
                                                int gravity, boolean hidenByKeyBack, boolean hidenBySpace,
                                                final IDialogCallBack listener) {
        // Inflated with the Activity itself, unlike the alert paths that use packageContext.
        View view = LayoutInflater.from(context).inflate(R.layout.confirm_dialog_with_checkbox, null);
        TextView messageLabel = (TextView) view.findViewById(R.id.messageLabel);
        final Button btnYes = (Button) view.findViewById(R.id.btnYes);
        final Button btnNo = (Button) view.findViewById(R.id.btnNo);
        final CheckBox checkbox = (CheckBox) view.findViewById(R.id.checkbox);
        // Text and check state are set on the UI thread; the views are captured by the runnable.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                messageLabel.setText(message);
                // When labels is given, its first two entries replace the YES and NO texts.
                if (labels != null) {
                    btnYes.setText(labels[0]);
                    btnNo.setText(labels[1]);
                }
                checkbox.setText(checkText);
                checkbox.setChecked(checked);
            }
        });

        // Width fills the screen; height is left to the builder's default.
        final PopView pop = new PopView.Builder()
                .setView(view)
                .setGravity(gravity)
                .setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT)
                .setHidenByKeyBack(hidenByKeyBack)
                .setHidenBySpace(hidenBySpace)
                .setOnHidenListener(new IOnHidenListener() {
                    // Forwards to the callback's onDismiss whenever the PopView reports it was
                    // hidden, including the hide calls from the button handlers below.
                    @Override
                    public void onHiden() {
                        listener.onDismiss();
                    }
                })
                .build(context);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current checkbox state is read at click time, not the initial checked value.
                if (!listener.onConfirm(checkbox.isChecked())) {
                    pop.hide();
                }
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel uses the same rule as confirm: only a false return closes the panel.
                if (!listener.onCancel(checkbox.isChecked())) {
                    pop.hide();
                }
            }
        });
        // Show is posted after the listeners are attached, so no click can reach the buttons
        // before they are wired.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pop.show();
            }
        });
        return pop;
    }

    /**
     * Upgrade prompt for a specific tier: the title names the tier in red and the first option
     * offers that tier.
     */
    public static void showGetVipPopup(String title, int vip, Activity context) {

        SpannableStringBuilder ssBulder = getTitle(title, getVipString(vip));
        // The fourth slot is null, so the sheet carries three entries; with no callback, choosing
        // an option only posts the VipEvent or hides.
        CharSequence[] options = {ssBulder, "开通" + getVipString(vip), context.getString(R.string.ask_me_later), null};

        // Passing vip lets the first option post the tier-specific VipEvent code.
        showPopView(context, options, vip, null);
    }


    /**
     * Generic upgrade prompt: vip 0 makes the first option post VipEvent("1").
     */
    public static void showGetVipPopup(String title, final Activity context) {

        CharSequence[] options = {title, context.getString(R.string.get_pro), context.getString(R.string.ask_me_later), null};
        showPopView(context, options, 0, null);
    }


    /**
     * Login prompt with four texts: the title, the get_pro choice, the i_am_pro choice and the
     * ask_me_later choice.
     */
    public static void showToLoginPopup(String title, final Activity context) {

        CharSequence[] options = {title, context.getString(R.string.get_pro), context.getString(R.string.i_am_pro), context.getString(R.string.ask_me_later)};
        // Only the second-option callback acts; the first option still gets its VipEvent from
        // showPopView, and every option hides the sheet.
        showPopView(context, options, 0, new OptionsView.OptionsListener() {
            @Override
            public void onFirstOption() {
            }

            @Override
            public void onSecondOption() {
                // Asks the login handler on the bus to start a login.
                PrivetixBus.post(new Login3rdEvent("login"));

            }

            @Override
            public void onThirdOption() {
            }
        });
    }


    public static void showToLoginPopup(String title, int vip, final Activity context) {

        SpannableStringBuilder ssBulder = getTitle(title, getVipString(vip));
        // Unlike the overload above, the option texts here are built from fixed strings around the
        // tier label instead of string resources.
        CharSequence[] options = {ssBulder, "开通" + getVipString(vip), "我是" + getVipString(vip) + "，立即登录", "以后再说"};

        showPopView(context, options, vip,
                new OptionsView.OptionsListener() {
                    @Override
                    public void onFirstOption() {
                    }

                    @Override
                    public void onSecondOption() {
                        PrivetixBus.post(new Login3rdEvent("login"));
                    }

                    @Override
                    public void onThirdOption() {
                    }
                });
    }


    /**
     * Fragment variant: strings come from the fragment and the sheet attaches to its host
     * Activity.
     */
    public static void showToLoginPopup(String title, Fragment fragment) {

        CharSequence[] options = {title, fragment.getString(R.string.get_pro), fragment.getString(R.string.i_am_pro), fragment.getString(R.string.ask_me_later)};

        // getActivity() must be non-null, so call this only while the fragment is attached.
        showPopView(fragment.getActivity(), options, 0,
                new OptionsView.OptionsListener() {
                    @Override
                    public void onFirstOption() {
                    }

                    @Override
                    public void onSecondOption() {
                        PrivetixBus.post(new Login3rdEvent("login"));
                    }

                    @Override
                    public void onThirdOption() {
                    }
                });
    }

    /**
     * Fragment variant of the tier-specific login prompt, with the same option texts and callbacks
     * as the Activity version.
     */
    public static void showToLoginPopup(String title, int vip, Fragment fragment) {

        SpannableStringBuilder ssBulder = getTitle(title, getVipString(vip));
        CharSequence[] options = {ssBulder, "开通" + getVipString(vip), "我是" + getVipString(vip) + "，立即登录", "以后再说"};

        showPopView(fragment.getActivity(), options, vip,
                new OptionsView.OptionsListener() {
                    @Override
                    public void onFirstOption() {
                    }

                    @Override
                    public void onSecondOption() {
                        PrivetixBus.post(new Login3rdEvent("login"));
                    }

                    @Override
                    public void onThirdOption() {
                    }
                });
    }

    /**
     * Appends fixed text and then the vip label after the caller's title, colouring only the vip
     * label; the trailing text stays uncoloured because the span covers just the label's own
     * range.
     */
    @NonNull
    private static SpannableStringBuilder getTitle(String title, String vip) {
        SpannableStringBuilder ssBulder = new SpannableStringBuilder(title);
        ssBulder.append("需要开通移动拍大师 ");
        SpannableString ssVip = new SpannableString(vip);
        // 0xFFFF0000 is opaque red in Android ARGB form.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xFFFF0000);
        ssVip.setSpan(foregroundColorSpan, 0, vip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssBulder.append(ssVip);
        ssBulder.append(" 哦!");
        return ssBulder;
    }

    /**
     * 各自开通对应等级的VIP
     */
    private static void showPopView(Activity context, CharSequence[] options, final int vip, final OptionsView.OptionsListener callBack) {
        // OptionsView renders the CharSequence entries, so the red span from getTitle survives
        // into the title.
        OptionsView optionsView = new OptionsView(context, options);
        // Shown immediately; the hide listener is empty, so closing by back key or outside tap
        // reports nothing to the caller.
        PopView popView = new PopView.Builder()
                .setView(optionsView)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHidenByKeyBack(true)
                .setHidenBySpace(true)
                .setOnHidenListener(new IOnHidenListener() {
                    @Override
                    public void onHiden() {


                    }
                })
                .build(context).show();

        // The listener is set after show, so choices only reach these handlers once this line has
        // run.
        optionsView.setListener(new OptionsView.OptionsListener() {
            @Override
            public void onFirstOption() {

                // Tier codes map to event codes 11 to "4", 12 to "5" and 13 to "6"; any other
                // value, including 0 and 10, posts "1". For example vip 12 posts VipEvent("5").
                if (vip == 11) {
                    PrivetixBus.post(new VipEvent("4"));
                } else if (vip == 12) {
                    PrivetixBus.post(new VipEvent("5"));
                } else if (vip == 13) {
                    PrivetixBus.post(new VipEvent("6"));
                } else {
                    PrivetixBus.post(new VipEvent("1"));
                }


                if (callBack != null) {
                    callBack.onFirstOption();
                }
                // Each option runs the caller's callback first and then hides the sheet, so
                // callbacks see the sheet still on screen.
                popView.hide();
            }

            @Override
            public void onSecondOption() {
                if (callBack != null) {
                    callBack.onSecondOption();
                }
                popView.hide();

            }

            @Override
            public void onThirdOption() {
                if (callBack != null) {
                    callBack.onThirdOption();
                }
                popView.hide();
            }
        });
    }

    /**
     * Gives the label for tiers 10 to 13; any other value falls through with no case and yields an
     * empty label, so getTitle then shows no coloured tier name.
     */
    private static String getVipString(int vip) {
        String vipString = "";
        switch (vip) {
            case 10:
                vipString = "玄铁VIP";
                break;
            case 11:
                vipString = "青铜VIP";
                break;
            case 12:
                vipString = "白银VIP";
                break;
            case 13:
                vipString = "黄金VIP";
                break;
        }
        return vipString;
    }
}
