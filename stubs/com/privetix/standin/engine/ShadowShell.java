package com.privetix.standin.engine;

import com.privetix.paidashi.media.Shell;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;

/**
 * Stand-in for the device's {@code su} behind paidashi.media {@code Shell}: the device has no
 * root, so a root shell is refused as its missing su does (IOException); {@code sh} stays real.
 */
@Implements(Shell.class)
public class ShadowShell {

    @Implementation
    protected static Shell startRootShell() throws IOException {
        throw new IOException("Cannot run program \"su\": error=2, No such file or directory");
    }

    @Implementation
    protected static Shell startRESRootShell() throws IOException {
        throw new IOException("Cannot run program \"su\": error=2, No such file or directory");
    }
}
