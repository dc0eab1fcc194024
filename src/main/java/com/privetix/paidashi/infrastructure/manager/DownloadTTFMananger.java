/*
 * Font download manager built on DownloadAnyManager for TTFHelper.TTFItemData items. getItemByID
 * reads the inherited downloadMap, checkIsDownloading returns 0, and downloaded does nothing.
 */
package com.privetix.paidashi.infrastructure.manager;

import com.privetix.paidashi.infrastructure.helper.TTFHelper;

public class DownloadTTFMananger extends DownloadAnyManager<TTFHelper.TTFItemData> {

  public DownloadTTFMananger(int threadSize) {
    super(threadSize);
  }

  public TTFHelper.TTFItemData getItemByID(int id){
    return downloadMap.get(id);
  }

  @Override
  int checkIsDownloading(TTFHelper.TTFItemData pEntity) {
    return 0;
  }

  @Override
  void downloaded(TTFHelper.TTFItemData pEntity) {

  }
}
