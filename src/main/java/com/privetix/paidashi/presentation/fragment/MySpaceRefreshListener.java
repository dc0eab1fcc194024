/*
 * Connects the refresh layout's u59cb callback to the works list: each 驶 call runs the fragment's
 * workAdapter.refresh().
 */
package com.privetix.paidashi.presentation.fragment;

import com.scwang.smartrefresh.layout.u793a.u59cb;
import com.scwang.smartrefresh.layout.u9a76.u85df;

class MySpaceRefreshListener implements u59cb {
        final MySpaceFragment fragment;

        MySpaceRefreshListener(MySpaceFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void 驶(u85df refreshLayout) {
            fragment.workAdapter.refresh();
        }
    }
