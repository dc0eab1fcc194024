// Stand-in for a type of the smart-refresh layout library (com.scwang.smartrefresh, not served by
// any registry) that the code imports under this hidden name: a load-more listener, called when
// the user pulls up at the end of the content.
package com.scwang.smartrefresh.layout.u793a;

import com.scwang.smartrefresh.layout.u9a76.u85df;

public interface u793a {
    void a_(u85df refreshLayout);
}
