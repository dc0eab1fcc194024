package com.privetix.paidashicore.publish;

import android.content.Context;

/**
 * The publish queue under the name the Paidashi API gives it.
 */
public class Publisher extends PublishManager {

    public Publisher(Context context) {
        super(context);
    }
}
