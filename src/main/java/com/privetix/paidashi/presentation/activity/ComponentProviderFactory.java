/*
 * Dagger factory that hands out the MusicDownloadManager exposed by the application component held
 * in the activity module's source field.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.download.MusicDownloadManager;
import com.privetix.paidashi.injection.component.ApplicationComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Provides the music download manager taken from the parent component.
class ComponentProviderFactory implements Factory<MusicDownloadManager> {

    final ActivityComponent component;
    final ActivityComponent.ActivityModule subComponent;
    private final ApplicationComponent source;

    ComponentProviderFactory(final ActivityComponent component,
                             final ActivityComponent.ActivityModule subComponent) {
        this.component = component;
        this.subComponent = subComponent;
        // The source is read once here, so later changes to the module's source field are not seen
        // by this factory.
        this.source = subComponent.source;
    }

    @Override
    public MusicDownloadManager get() {
        return provideValue();
    }

    public MusicDownloadManager provideValue() {
        // checkNotNull throws a NullPointerException with this message when the application
        // component returns null, rather than handing null to the caller.
        return Preconditions.checkNotNull(source.getMusicDownloadManager(), "Cannot return null from a non-@Nullable component method");
    }

}
