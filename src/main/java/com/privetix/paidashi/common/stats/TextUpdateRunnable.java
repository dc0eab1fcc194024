/*
 * Runnable that applies prepared values to a TextView, two Buttons and a CheckBox when run: the
 * title, both button labels when given, and the checkbox label and checked state.
 */
package com.privetix.paidashi.common.stats;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * 文字更新任务
 * <br/>
 * <pre>
 *   实现动态修改文字 可以变更 TextView的文字  两个按钮的文字  以及multi-cb的文字和勾选状态
 * </pre>
 */
final class TextUpdateRunnable implements Runnable {

    final TextView textView;
    final String text;
    final Button firstButton;
    final Button secondButton;
    final String[] buttonTexts;
    final CheckBox checkBox;
    final String checkBoxText;
    final boolean checked;

    TextUpdateRunnable(TextView textView, String title, String[] buttonTexts, Button button1, Button button2, CheckBox checkBox, String checkBoxText, boolean checked) {

        this.textView = textView;
        this.text = title;
        this.firstButton = button1;
        this.secondButton = button2;
        this.buttonTexts = buttonTexts;

        this.checkBox = checkBox;
        this.checkBoxText = checkBoxText;
        this.checked = checked;
    }

    @Override
    public void run() {
        textView.setText(text);
        // A null buttonTexts leaves both buttons unchanged; otherwise it needs at least two
        // entries, e.g. {"OK","Cancel"} sets the first then the second button.
        if (null != buttonTexts) {
            firstButton.setText(buttonTexts[0]);
            secondButton.setText(buttonTexts[1]);
        }
        // The checkbox is always updated, so checkBox must not be null.
        checkBox.setText(checkBoxText);
        checkBox.setChecked(checked);
    }
}
