// Stand-in for a type of the smart-refresh layout library (com.scwang.smartrefresh, not served by
// any registry) that the code imports under this hidden name: a refresh listener, called when the
// user pulls the content down past the header.
package com.scwang.smartrefresh.layout.u793a;

import com.scwang.smartrefresh.layout.u9a76.u85df;

public interface u59cb {
    void 驶(u85df refreshLayout);
}
