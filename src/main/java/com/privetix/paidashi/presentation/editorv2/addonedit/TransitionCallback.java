/*
 * Lifecycle hooks for showing, hiding and destroying a transition view.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

public interface TransitionCallback {
    public void show();

    public void hide();

    public void destroy();
}
