package com.privetix.system.beans.storage.module;

import com.privetix.system.beans.storage.KeyValueStore;
import com.privetix.system.beans.storage.file.PrivetixStorage;

import dagger.Module;
import dagger.Provides;

/**
 * Binds KeyValueStore to the injected PrivetixStorage and returns it unchanged.
 */
@Module
public class PrivetixBeanModule {
    @Provides
    public KeyValueStore providePrivetixStorage(PrivetixStorage privetixStorage) {
        return privetixStorage;
    }
}
