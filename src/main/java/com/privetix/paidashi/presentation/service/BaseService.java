/*
 * Abstract Android Service base that adds no behavior of its own.
 */
package com.privetix.paidashi.presentation.service;

import android.app.Service;

public abstract class BaseService extends Service {

    public BaseService() {
        super();
    }
}
