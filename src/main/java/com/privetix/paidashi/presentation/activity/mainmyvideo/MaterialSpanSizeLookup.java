/*
 * Grid span lookup for the material list: items of view type 1 take 3 spans and any other type
 * takes 1, so type-1 items fill a whole row when the grid has three spans.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.support.v7.widget.GridLayoutManager;

class MaterialSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
   final MyMaterialFragment fragment;

   MaterialSpanSizeLookup(MyMaterialFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public int getSpanSize(int position) {
      byte spanSize;
      if(this.fragment.adapter.getItemViewType(position) == 1) {
         spanSize = 3;
      } else {
         spanSize = 1;
      }

      return spanSize;
   }
}
