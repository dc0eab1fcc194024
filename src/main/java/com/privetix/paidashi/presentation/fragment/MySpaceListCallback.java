/*
 * Handles one page of the user's works list for MySpaceFragment.WorkAdapter. A reply with code 0
 * appends its data items and advances the adapter's page, and page 1 also clears the list and
 * rewrites the count label first. An error code or a transport failure only updates the refresh
 * layout. After every parsed reply, either the works list or the empty tips view is shown,
 * depending on whether items is empty.
 */
package com.privetix.paidashi.presentation.fragment;

import android.view.View;

import com.privetix.framework.beans.net.ObjectResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

class MySpaceListCallback extends ObjectResponseHandler {
    final MySpaceFragment.WorkAdapter holder;

    MySpaceListCallback(MySpaceFragment.WorkAdapter holder) {
        this.holder = holder;
    }

    @Override
    protected void onSuccess(JSONObject resp) {
        if (resp.optInt("code") == 0) {
            // Page 1 is treated as a fresh load, so the old items are cleared before new ones are
            // added. For example, total 12 writes the label 数量:12个.
            if (holder.page == 1) {
                holder.fragment.workNumsText.setText("数量:" + resp.optInt("total") + "个");
                holder.items.clear();
                holder.fragment.smartRefreshLayout.俅();
                holder.fragment.smartRefreshLayout.藥(false);
            }
            holder.fragment.smartRefreshLayout.釔();
            // page advances on every code-0 reply, even one without a data array. For example,
            // page 1 with 10 items leaves page 2 and 10 items, and a next reply of 2 items gives
            // page 3 and 12.
            holder.page++;
            JSONArray array = resp.optJSONArray("data");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject dataJson = array.optJSONObject(i);
                    // Null entries in the array are skipped rather than added as items.
                    if (dataJson != null) {
                        // WorkItem is an inner class, so it is created through the fragment
                        // instance.
                        MySpaceFragment.WorkItem item = holder.fragment.new WorkItem(dataJson);
                        holder.items.add(item);
                    }
                }
                holder.fragment.workAdapter.notifyDataSetChanged();
            }
        } else {
            // The zero label is written only when nothing was loaded before, so an error while
            // paging keeps the earlier count.
            if (holder.items.size() == 0) {
                holder.fragment.workNumsText.setText("数量:0个");
            }
            holder.fragment.smartRefreshLayout.俅();
            holder.fragment.smartRefreshLayout.釔();
            holder.fragment.smartRefreshLayout.藥(true);
        }
        if (holder.items.size() == 0) {
            holder.fragment.worksView.setVisibility(View.GONE);
            holder.fragment.tipsView.setVisibility(View.VISIBLE);
        } else {
            holder.fragment.tipsView.setVisibility(View.GONE);
            holder.fragment.worksView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onFailure(Throwable error, String content, String whichFunction) {
        holder.fragment.smartRefreshLayout.俅();
        holder.fragment.smartRefreshLayout.釔();
    }
}
