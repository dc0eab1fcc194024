// Stand-in for the app's servers (see StandInServer): start-up config, feeds and top lists, game catalogue, fonts, heads, help (servers.md part B).
package com.privetix.standin.server;

final class CataloguePart implements Part {
    @Override
    public boolean handle(Exchange ex) {
        return false;
    }
}
