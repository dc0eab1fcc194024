/*
 * Handles a tap on one entry of the selection list by moving the highlight to that entry's text
 * view, then returning the chosen codes and closing. Every instance shares the activity's
 * selectedView, so the previous highlight is reset to white first.
 */
package com.privetix.paidashi.presentation.activity;

class NonGameIdSelectClick implements android.view.View.OnClickListener{
    final com.privetix.paidashi.presentation.activity.NonGameIDSelectActivity activity;
    final android.widget.TextView view;
    final com.privetix.paidashi.domain.StatusResult item;

    NonGameIdSelectClick(com.privetix.paidashi.presentation.activity.NonGameIDSelectActivity activity, android.widget.TextView textView, com.privetix.paidashi.domain.StatusResult item)    {
        this.activity = activity;
        this.view = textView;
        this.item = item;
    }

    @Override
    public void onClick(android.view.View view)
    {
        if (this.activity.selectedView != null) {
            this.activity.selectedView.setTextColor(android.graphics.Color.parseColor("#FFFFFF"));
        }
        this.view.setTextColor(android.graphics.Color.parseColor("#ffc413"));
        this.activity.selectedView = this.view;

        // The extras go onto the activity's own launch intent, which is then handed back with
        // result code -1 before finish.
        android.content.Intent intent = this.activity.getIntent();
        intent.putExtra("first", this.activity.firstGroupKey);
        intent.putExtra("second", this.item.code);
        intent.putExtra("secondLable", this.item.message);
        intent.putExtra("refrshLable", false);

        this.activity.setResult2(-1, intent);
        this.activity.finish();
    }
}
