/*
 * Inflates a two-row layout, gives each row a click listener that holds this view, and can check
 * whether one fixed package is installed.
 */
package com.privetix.paidashi.presentation.component;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.privetix.paidashi.R;

import java.util.List;

public class CommunicationView extends LinearLayout {

	public CommunicationView(Context context) {
		super(context, null);
		initView();
	}

	public CommunicationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView(){
		// With this as root, the layout's children attach directly to this view.
		View view = inflate(getContext(), R.layout.view_communication_view,this);
		View ll_qq = view.findViewById(R.id.ll_qq);
		View ll_normal = view.findViewById(R.id.ll_normal);
		ll_qq.setOnClickListener(new CommunicationQqClickListener(this));
		ll_normal.setOnClickListener(new CommunicationFeedbackClickListener(this));
	}

	public ChoiceListener listener;
	public interface ChoiceListener{
		void onChosen();
	}

	public boolean isQqInstalled(Context context){
		// Scans all installed packages for an exact name match, returning false when none matches
		// or the list is null.
		List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
		if(packages!=null) {
			for (int i = 0; i < packages.size(); i++) {
				if (packages.get(i).packageName.equals("com.tencent.mobileqq")) {
					return true;
				}
			}
		}
		return false;
	}
}
