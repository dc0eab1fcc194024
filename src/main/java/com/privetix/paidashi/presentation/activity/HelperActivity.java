/*
 * Shows help pages in the inherited web view, preferring a downloaded help package under the app's
 * files directory and falling back to the bundled asset page. prepare builds the path template
 * that both loadNewHelpPage and downloadHelpPackage format, so it must run before either of them.
 * afterInjectView loads the page for the stored help name, then sends an async request whose
 * response goes to a handler given this activity. downloadHelpPackage either reloads the existing
 * package or deletes the old zip, stores the new md5 and name, and starts an async download to
 * name.zip.
 */
package com.privetix.paidashi.presentation.activity;

import android.os.Bundle;
import android.view.View;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.domain.SettingsStore;

import java.io.File;

import javax.inject.Inject;

/**
 * 全局帮助
 */
public class HelperActivity extends WebViewActivity {
    @Inject SimpleHttpClient netService;
    @Inject HttpParamsFactory packageService;
    @Inject SettingsStore helpRepository;
    private String htmlPathTemplate;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void prepare() {
        super.prepare();
        // The %s takes a help package name, so name "v3" gives filesDir/v3/index.html.
        htmlPathTemplate = getFilesDir().getAbsolutePath() + "/%s/index.html";
    }

    @Override public void afterInjectView(View view) {
        super.afterInjectView(view);

        // Colour 0 is fully transparent ARGB, so the activity background shows through the web
        // view.
        webView.setBackgroundColor(0);
        titleBar.setTitle("常见问题");
        titleBar.setRightLabel("问题反馈");
        titleBar.setRightLabelListener(new HelperFeedbackClickListener(this));

        loadNewHelpPage(helpRepository.getHelperName());

        // 检查版本更新
        String url =
            "http://www.appvendor.example/app/www/templates/mobile/dest/module/package_v2.json?" + System
                .currentTimeMillis();
        // The current-millis suffix makes every request URL distinct, so no cached response can
        // answer it.
        netService.getAsync(url, new HelperVersionResponseHandler(this));
    }

    void loadNewHelpPage(String v) {
        String url = String.format(htmlPathTemplate, v);
        if (!FileUtils.exists(url)) {
            // 未找到 帮助，则加载本地帮助
            url = "android_asset/pds_help/index.html";
        }
        if (webView != null) {
            webView.loadUrl("file:///" + url);
        }
        ThreadUtils.postOnUiDelayed(new HelperRefreshRunnable(this), 1000L);
    }

    final void downloadHelpPackage(String downloadUrl, String name, String md5) {
        String indexFilePath = String.format(htmlPathTemplate, name);
        // The download is skipped only when the md5 matches and the index file also exists, so a
        // matching md5 with deleted files still downloads again.
        if (md5.equals(helpRepository.getHelperMd5()) && FileUtils.exists(indexFilePath)) {
            // 存在更新过的，则不下载，默认加载本地帮助
            loadNewHelpPage(name);
        } else {
            // The old zip path uses the previously stored name, so it has to be read before
            // setHelperName overwrites it.
            String oldZipPath =
                getApplicationContext().getFilesDir().getAbsolutePath() + "/" + helpRepository
                    .getHelperName() + ".zip";
            if (FileUtils.exists(oldZipPath)) {
                // 删除旧的版本压缩包
                FileUtils.delete(new File(oldZipPath));
            }
            helpRepository.setHelperMd5(md5);
            helpRepository.setHelperName(name);

            String outPath =
                getApplicationContext().getFilesDir().getAbsolutePath() + "/" + name + ".zip";
            netService.getAsync(downloadUrl, new HelperZipDownloadHandler(this, outPath, name));
        }
    }

    @Override public void inject(Object component) {
        this.component.inject(this);
        super.inject(component);
    }
}
