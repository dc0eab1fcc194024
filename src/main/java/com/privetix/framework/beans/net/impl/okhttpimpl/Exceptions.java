package com.privetix.framework.beans.net.impl.okhttpimpl;

/**
 * Throws the argument errors of the OkHttp clients.
 */
final class Exceptions {
    private Exceptions() {
    }

    static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
