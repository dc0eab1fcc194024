/*
 * Delivers GameListFetcher's hot list to GameHotFragment: code 0 replaces fragment.items with the
 * new list before renderItems, and any other code re-renders the items already held.
 */
package com.privetix.paidashi.presentation.fragment;

import java.util.ArrayList;

import com.privetix.paidashi.download.GameListFetcher;
import com.privetix.paidashi.domain.StatusResult;

class GameHotListCallback implements GameListFetcher.GameListCallback {
  final GameHotFragment fragment;

  GameHotListCallback(GameHotFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onHotListLoaded(int code, ArrayList<StatusResult> list) {
    if (code == 0) {
      this.fragment.items = list;
      this.fragment.renderItems();
    } else {
      this.fragment.renderItems();
    }

  }
}
