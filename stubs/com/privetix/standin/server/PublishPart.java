// Stand-in for the app's servers (see StandInServer): publishing, the qiniu-compatible object store, my works (servers.md part C).
package com.privetix.standin.server;

final class PublishPart implements Part {
    @Override
    public boolean handle(Exchange ex) {
        return false;
    }
}
