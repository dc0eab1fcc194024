// Stand-in for the app's servers (see StandInServer): accounts, sign-in, sessions' users, SMS codes, captcha, profile, VIP (servers.md part A).
package com.privetix.standin.server;

final class AccountsPart implements Part {
    @Override
    public boolean handle(Exchange ex) {
        return false;
    }
}
