/*
 * Supplies a T from make, which may throw reflective instantiation exceptions.
 */
package com.privetix.paidashi.presentation.component.subscaleimageview.decoder;

public interface DecoderFactory<T> {
    T make() throws IllegalAccessException, InstantiationException;
}
