/*
 * Connects the refresh layout's u793a callback to the works list: each a_ call asks the fragment's
 * workAdapter for its next page through loadPage.
 */
package com.privetix.paidashi.presentation.fragment;

import com.scwang.smartrefresh.layout.u793a.u793a;
import com.scwang.smartrefresh.layout.u9a76.u85df;

class MySpaceLoadMoreListener implements u793a {
        final MySpaceFragment fragment;

        MySpaceLoadMoreListener(MySpaceFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void a_(u85df refreshLayout) {
            fragment.workAdapter.loadPage();
        }
    }
