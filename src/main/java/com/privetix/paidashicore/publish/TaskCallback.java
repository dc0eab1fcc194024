package com.privetix.paidashicore.publish;

/**
 * Result of a pre-publish started by PublishManager.startPrePublish. onFailure receives the
 * ErrorBuilder object built from the failure code and message, not the Throwable.
 */
public interface TaskCallback {
    void onSuccess(Object data);

    void onFailure(Object data);
}
