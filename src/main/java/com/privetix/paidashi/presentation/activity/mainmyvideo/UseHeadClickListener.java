/*
 * Click handler for a head item's use button. A VIP-only head (vipUse above -1) opens a VIP dialog
 * when the user's mobile VIP flag is not 1. Otherwise, a cached head is either opened in the story
 * editor or returned as the activity result. An uncached head whose key is not in playedHeadIds
 * starts a download, with a progress overlay on its thumbnail. Every path that passes the VIP
 * check ends by hiding the edit menu.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.privetix.addonsdk.FancyActivity;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.presentation.activity.EditStoryV3Activity;
import com.privetix.paidashi.presentation.component.ProgressView;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;

import java.util.ArrayList;

class UseHeadClickListener implements View.OnClickListener {
   final HeadItemClickListener holder;

   UseHeadClickListener(HeadItemClickListener holder) {
      this.holder = holder;
   }

   @Override
   public void onClick(View view) {
      // The labeled block lets the VIP branches jump past all later steps, including hiding the
      // edit menu.
      clickHandling: {
         // premium heads require the VIP permission
         if(this.holder.head.getVipUse() > -1) {
            if(this.holder.outer.fragment.videoBean.getMobilePdsVip() != 1) {
               MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "head_vip_dialog"));
               // Both branches show the same message; only the dialog's context differs, the
               // activity when isVip() is true and the fragment otherwise.
               if(this.holder.outer.fragment.videoBean.isVip()) {
                  DialogUtils.showVipChoice("使用高级片头素材需要开通移动拍大师VIP权限哦!", this.holder.outer.fragment.getActivity());
                  break clickHandling;
               }

               DialogUtils.showVipChoice("使用高级片头素材需要开通移动拍大师VIP权限哦!", this.holder.outer.fragment);
               break clickHandling;
            }
         }

         if(this.holder.outer.fragment.isHeadCached(this.holder.head.getPrimaryKey())) {
            MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "click_use_head"));
            VideoHeaderVO headerVO;
            Bundle bundle;
            // With showTitle set, the head is parsed from the local head file and opened in
            // EditStoryV3Activity as a one-item mediaItems list.
            if(this.holder.outer.fragment.showTitle) {
               headerVO = new VideoHeaderVO();
               headerVO.parse("localHeadVideo.xml", this.holder.head.getPrimaryKey());
               bundle = new Bundle();
               ArrayList items = new ArrayList();
               MediaItem item = new MediaItem();
               item.setClip(headerVO);
               item.setClipType(headerVO.getType());
               items.add(item);
               bundle.putParcelableArrayList("mediaItems", items);
               ActivityNavigator.startFromFragmentWithExtras(this.holder.outer.fragment, EditStoryV3Activity.class, bundle);
            } else {
               VideoHeaderVO resultVO = new VideoHeaderVO();
               resultVO.parse("localHeadVideo.xml", this.holder.head.getPrimaryKey());
               MediaItem resultItem = new MediaItem();
               resultItem.setClip(resultVO);
               resultItem.setClipType(resultVO.getType());
               Bundle resultBundle = new Bundle();
               resultBundle.putParcelable("mediaItem", resultItem);
               Intent intent = new Intent();
               intent.putExtras(resultBundle);
               ((FancyActivity)this.holder.outer.fragment.getFancyActivity()).setResult2(-1, intent);
               this.holder.outer.fragment.getActivity().finish();
            }
         } else if(!this.holder.outer.fragment.playedHeadIds.contains(this.holder.head.getPrimaryKey())) {
            String eventName;
            if(this.holder.head.getVipUse() == -1) {
               eventName = "CLICK_HEAD_DOWN";
            } else {
               eventName = "click_vip_head_down";
            }

            MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", eventName));
            // Any earlier progress overlay is set to full level before the new one wraps the
            // current drawable.
            if(this.holder.headHolder.thumbView.getDrawable() instanceof ProgressView) {
               ((ProgressView)this.holder.headHolder.thumbView.getDrawable()).setLevel(10000);
            }

            // The view is cleared and then given the new overlay; its start level of 100 is 1% of
            // the 10000 range.
            ProgressView progress = new ProgressView(this.holder.headHolder.thumbView.getDrawable());
            this.holder.headHolder.thumbView.setImageDrawable(null);
            this.holder.headHolder.thumbView.setImageDrawable(progress);
            progress.setLevel(100);
            this.holder.outer.fragment.downloadHeadItem(this.holder.head, progress, this.holder.headHolder.loadingText);
         }

         this.holder.outer.fragment.editMenu.hide();
      }

   }
}
