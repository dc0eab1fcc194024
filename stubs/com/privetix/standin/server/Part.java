// Stand-in for the app's servers (see StandInServer): one area of them.
package com.privetix.standin.server;

/** One area of the app's servers. */
interface Part {
    /** Answers the request and returns true when it is this part's; false leaves it to the next part (404 when none). */
    boolean handle(Exchange ex) throws java.io.IOException;
}
