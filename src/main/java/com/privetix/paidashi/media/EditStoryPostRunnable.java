package com.privetix.paidashi.media;

// Passes the inject path under the package directory on to ScreenShotUtils
class EditStoryPostRunnable implements Runnable {
    final ScreenShotUtils self;
    final String packageDir;
    final boolean result;

    EditStoryPostRunnable(ScreenShotUtils self1, String packageDir1, boolean result1) {
        self = self1;
        packageDir = packageDir1;
        result = result1;
    }

    @Override
    public void run() {
        // packageDir must have no trailing slash, e.g. "pkg" gives "pkg/files/inject". result is
        // forwarded as is.
        String filesDir = packageDir + "/files/inject";
        self._execCmd(result, filesDir);
    }

}
