/*
 * Builds a promotional view whose sale text has a red highlight, whose title follows the label set
 * through SaleInfo, and whose claim button turns disabled once the info is marked claimed. The
 * view can be wrapped in a dialog with buildDialog and shown with showDialog, which does nothing
 * until buildDialog has run.
 */
package com.privetix.paidashi.presentation.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.paidashi.R;

public class HotPeopleSaleView extends LinearLayout {
	public HotPeopleSaleView(Context context) {
		this(context,null);
	}
	private TextView titleText,saleText;
	private TextView useCodeButton;

	public HotPeopleSaleView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView();
		// SaleInfo is created after initView because its setLabel writes to titleText, which
		// initView assigns.
		saleInfo = new SaleInfo();
	}

	private void initView(){
		View view = inflate(getContext(), R.layout.view_hot_people, this);
		titleText = (TextView) view.findViewById(R.id.tv_title);
		saleText = (TextView) view.findViewById(R.id.tv_sale_text);
		useCodeButton = (TextView) view.findViewById(R.id.tv_use_sale_code);

		// Highlight the two characters starting at the first "9" in red
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(saleText.getText());
		// setSpan needs start and start+2 to lie inside the text, so the layout's sale text must
		// contain a 9 followed by at least one character.
		int start = saleText.getText().toString().indexOf("9");
		ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
		spannableStringBuilder.setSpan(span, start, start+2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		saleText.setText(spannableStringBuilder);
		useCodeButton.setOnClickListener(new HotPeopleSaleClickListener(this));
	}

	private SaleInfo saleInfo;
	CustomDialog shareDialog;

	public class SaleInfo{
		public boolean claimed;
		public String code;
		public String label;

		public void setCode(String code) {
			// A null code is ignored, so the previous code is kept.
			if(code != null) {
				this.code = code;
			}
		}

		public void setLabel(String label) {
			this.label = label;
			titleText.setText(label+"粉丝专属福利");
		}
	}

	public SaleInfo getSaleInfo() {
		return saleInfo;
	}

	public void buildDialog(Activity activity){
		shareDialog = new CustomDialog.Builder().setView(this).applyWidth(ViewGroup.LayoutParams.MATCH_PARENT).applyCancelable(true).applyClickToDismiss(true).applyBackgroundColor(Color.TRANSPARENT).applyCancelCallback(new HotPeopleSaleListener(this)).build(activity);
	}
	public void showDialog(){
		if(shareDialog!=null){
			shareDialog.showDialog();
		}
	}

	public void refreshClaimedState(){
		// Only the claimed case is handled, so with claimed false the button keeps its current
		// text and enabled state.
		if(saleInfo.claimed){
			useCodeButton.setText("已领取");
			useCodeButton.setEnabled(false);
		}
	}
}
