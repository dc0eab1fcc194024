/*
 * Dagger module that exposes the injected GoplayStorage as the KeyValueStore binding and returns
 * the same instance it receives.
 */
package com.privetix.system.beans.storage.module;

import com.privetix.system.beans.storage.KeyValueStore;
import com.privetix.system.beans.storage.file.GoplayStorage;

import dagger.Module;
import dagger.Provides;

@Module
public class GoplayBeanModule {
    @Provides
    public KeyValueStore provideGoplayStorage(GoplayStorage goplayStorage) {
        return goplayStorage;
    }
}
