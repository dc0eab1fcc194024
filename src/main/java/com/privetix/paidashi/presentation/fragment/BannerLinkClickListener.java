/*
 * Click handler for the dashboard sale banner. DashboardBannerCallback creates it with the url
 * from the banner response, and each tap opens that url through WebViewLauncher, starting from the
 * callback's fragment.
 */
package com.privetix.paidashi.presentation.fragment;

import android.view.View;

import com.privetix.paidashi.common.stats.WebViewLauncher;

class BannerLinkClickListener implements View.OnClickListener {
                                final DashboardBannerCallback owner;
                                final String url;

                                BannerLinkClickListener(DashboardBannerCallback owner, String url) {
                                    this.owner = owner;
                                    this.url = url;
                                }

                                @Override
                                public void onClick(View view) {
                                    // The fragment is reached through the owning callback rather
                                    // than held directly, and 0 is passed as the third argument.
                                    WebViewLauncher.openWebViewForResult(owner.fragment, url, 0);
                                }
                            }
