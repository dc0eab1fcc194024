/*
 * Shows one market package passed in through the launching intent. onInjectView reads the package,
 * sets the name view to its cover URL and the explanation view to its file name, and builds a
 * MarketEntity from it. It then labels the download button by whether that entity's folder already
 * exists under the market storage directory. Button clicks go to MMDetailDownloadClickListener
 * with that folder, and DataManager results go to MMDetailDataListener. loadPackage posts a
 * platform and package id to the material package endpoint and hands the reply to
 * MMDetailPackageCallback.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.privetix.framework.beans.net.HttpRequestClient;
import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.tools.storage.StorageHelper;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.beans.market.Package;
import com.privetix.paidashi.data.market.DataManager;
import com.privetix.paidashi.domain.entity.MarketEntity;
import com.privetix.paidashi.presentation.activity.util.MarketUtils;

import java.io.File;

import javax.inject.Inject;

public class MMDetailActivity extends InjectingActivity {

  private static final String TAG = "MMDetailActivity";

  @Inject HttpRequestClient httpClient;
  @QualifierPackageContext.packageContext @Inject Context packageContext;
  @Inject RequestParamsFactory paramsProvider;
  private TextView nameView;
  private TextView explainView;
  TextView downloadButton;
  private RecyclerView thumbList;
  private Package selectedPackage;
  DataManager dataManager;
  MarketEntity entity;
  /**
   * Built when the activity object is constructed, before injection or view lookup.
   */
  private DataManager.DataListener listener = new MMDetailDataListener(this);

  /**
   * Resolved once when the class loads, and every entity folder is looked up beneath this path.
   */
  private static final String marketPath = StorageHelper.getDirectory("market/").getPath();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mmdetail);
  }

  //region injection
  @Override public void inject(Object component) {
    this.component.inject(this);
    super.inject(component);
  }

  //endregion

  @Override public void onInjectView(View root) {
    super.onInjectView(root);
    nameView = (TextView) root.findViewById(R.id.tv_mmd_name);
    explainView = (TextView) root.findViewById(R.id.tv_mmd_explan);
    downloadButton = (TextView) root.findViewById(R.id.tv_download);
    thumbList = (RecyclerView) root.findViewById(R.id.rv_mmd_thumb);

    // The key must match the extra name the launching code sets. With no extra the package stays
    // null and the entity keeps its defaults.
    selectedPackage = getIntent().getParcelableExtra("shelect_package");
    dataManager = new DataManager();
    entity = new MarketEntity();
    if (selectedPackage != null) {
      nameView.setText(selectedPackage.getCoverUrl());
      explainView.setText(selectedPackage.getFileName());
      entity.setTitle(selectedPackage.getCreateTime());
      entity.setUrl(MarketUtils.buildUrl(selectedPackage.getWidth()));
      String thumb = null;
      try {
        // Keeps the last path segment of the create-time string up to its first dot, so
        // "a/b/pic.01.png" gives "pic". A null string throws here and is caught, which leaves
        // thumb null.
        String thumbUrl = selectedPackage.getCreateTime();
        String[] thumbUrlSplit = thumbUrl.split("/");
        String last = thumbUrlSplit[thumbUrlSplit.length - 1];
        thumb = last.split("\\.")[0];
      } catch (Exception e) {
        e.printStackTrace();
      }
      entity.setThumbUrl(thumb);
    }

    File file = new File(marketPath + "/" + entity.getLink());
    // The label reads 使用 only when the path exists and listFiles returns non-null, which holds
    // only for a directory; otherwise it reads 下载.
    downloadButton.setText(file.exists() && file.listFiles() != null ? "使用" : "下载");
    // The listener gets the same File whose existence chose the label.
    downloadButton.setOnClickListener(new MMDetailDownloadClickListener(this, file));
    dataManager.setDataListener(listener);
  }

  public void loadPackage(String packageId) {
      // paramsProvider and httpClient are injected fields, so this must run only after inject has
      // completed.
      RequestParams params = paramsProvider.create();
      params.put("platform", (Object) "android");
      params.put("packageId", (Object) packageId);
      httpClient.request("http://material-api.example/api/material/package", params, new MMDetailPackageCallback(this));
  }

}
