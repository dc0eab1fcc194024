/*
 * Click handler for a photo's checkbox in the publish grid, which keeps the selection to at most
 * nine photos. It reads the checkbox state after the click, stores it on the photo entity and
 * tells the adapter's listener, if one is set. A check that would go past the limit is undone and
 * a toast is shown instead.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.R;
import com.privetix.paidashi.domain.entity.PhotoEntity;

class PhotoItemClickListener implements View.OnClickListener {
    final PhotoPublishActivity.PhotoAdapter adapter;
    final PhotoPublishActivity.PhotoViewHolder holder;
    final PhotoEntity photo;

    PhotoItemClickListener(PhotoPublishActivity.PhotoAdapter adapter, PhotoPublishActivity.PhotoViewHolder
            holder, PhotoEntity photo) {
        this.adapter = adapter;
        this.holder = holder;
        this.photo = photo;
    }

    @Override
    public void onClick(View v) {
        boolean selected = holder.checkBox.isChecked();

        if (selected) {
            // The count is taken before this photo's entity is marked. So when nine clips are
            // already selected, the new check is reverted and never reaches the listener.
            if (adapter.getSelectedClips().size() < 9) {
                photo.setChecked(selected);

                if (adapter.listener != null) {
                    adapter.listener.onPhotoChecked(photo.getClip(), selected);
                }
            } else {
                holder.checkBox.setChecked(false);
                ToastUtil.showSuperToastAlt(
                        adapter.activity.packageContext, adapter.activity.getString(R.string
                                .beyond_publish_photos, 9));
            }
        } else {
            photo.setChecked(selected);

            if (adapter.listener != null) {
                adapter.listener.onPhotoChecked(photo.getClip(), selected);
            }
        }
    }
}
