// Stand-in for a type of the smart-refresh layout library (com.scwang.smartrefresh, not served by
// any registry) that the code imports under this hidden name: the layout as the hidden-name
// refresh and load-more listeners receive it. The callers use none of its members.
package com.scwang.smartrefresh.layout.u9a76;

public interface u85df {
}
