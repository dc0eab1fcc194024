/*
 * Runnable that ends the whole process with exit status 0.
 */
package com.privetix.paidashi;

class ExitTask implements Runnable {
    final PaidashiApp outer;

    ExitTask(PaidashiApp outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        System.exit(0);
    }
}
