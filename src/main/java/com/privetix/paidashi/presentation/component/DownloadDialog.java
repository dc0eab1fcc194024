/*
 * Inflates a download-progress layout, keeps references to its close button, progress bar and
 * labels, and lets callers push a name and progress updates into them. The close button's click
 * listener receives this view, and a callback can be stored for later use.
 */
package com.privetix.paidashi.presentation.component;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privetix.paidashi.R;

public class DownloadDialog extends LinearLayout {
	public DownloadDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	private Button closeButton;
	private ProgressBar progressBar;
	private TextView stateLabel;
	private TextView percentText;
	private TextView nameLabel;
	private void initView(){
		View view = inflate(getContext(), R.layout.dialog_download, this);

		closeButton = (Button) view.findViewById(R.id.dialog_close);
		closeButton.setOnClickListener(new DownloadDialogClickListener(this));

		progressBar = (ProgressBar) view.findViewById(R.id.downloadProgressBar);
		stateLabel = (TextView) view.findViewById(R.id.downloadStateLabel);
		percentText = (TextView) view.findViewById(R.id.downloadPercentTxt);
		nameLabel = (TextView) view.findViewById(R.id.downloadNameLabel);
	}

	public void setName(String name){
		nameLabel.setText(name);
	}

	public void updateProgress(String title,String downloadedText,String totalText,int progress){
		stateLabel.setText(title);
		// Each color resource is masked with 0x00FFFFFF to drop alpha and written as a decimal
		// integer into a font tag, so 0xFF336699 gives 3368601. With "3MB" and "10MB" the text
		// reads 3MB/10MB, and the slash takes the total's color.
		String coloredText = String.format("<font color=\"" + (getResources().getColor(R.color.downloaded_color) & 0x00FFFFFF) + "\">%s</font><font color=\"" + (getResources().getColor(R.color.total_color) & 0x00FFFFFF) + "\">/%s</font>",downloadedText,totalText);
		percentText.setText(Html.fromHtml(coloredText));
		progressBar.setProgress(progress);
	}

	CallbackListener callback;

	public void setCallback(CallbackListener callback) {
		this.callback = callback;
	}

	public interface CallbackListener{
		void onAction();
	}
}
