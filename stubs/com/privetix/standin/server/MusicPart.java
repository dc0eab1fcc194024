// Stand-in for the app's servers (see StandInServer): music search, tracker and files, statistics (servers.md part D).
package com.privetix.standin.server;

final class MusicPart implements Part {
    @Override
    public boolean handle(Exchange ex) {
        return false;
    }
}
