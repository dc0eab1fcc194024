/*
 * Answers a StoryDataRequest of type "1" by copying two raw filter resources through FileUtils and
 * then posting a list. The application Context for the copy comes from injection.
 */
package com.privetix.paidashi.application.command;

import android.content.Context;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.StoryDataRequest;
import com.privetix.paidashi.domain.BaseItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ContextInjectTarget extends BaseEventHandler {

	@QualifierApplicationContext.applicatonContext
	@Inject
	Context context;

	protected void handleEvent() {
		StoryDataRequest dataReq = (StoryDataRequest) request;
		// Calling equals on the constant means a null type does not throw. Any type other than "1"
		// posts nothing.
		if ("1".equals(dataReq.getType())) {
			postResult(loadItems(dataReq.getOffset(), dataReq.getLimit()));
		}
	}

	/**
	 * Fills context through the shared component; loadItems needs it for the copies.
	 */
	protected void injectComponent() {
		component.inject(this);
	}

	private List<BaseItem> loadItems(int i, int j) {
		FileUtils.copyRawFile(context,
				R.raw.filter_vs);
		FileUtils.copyRawFile(context,
				R.raw.filter_fs);
		List<BaseItem> list = new ArrayList<BaseItem>();
		return list;
	}
}
