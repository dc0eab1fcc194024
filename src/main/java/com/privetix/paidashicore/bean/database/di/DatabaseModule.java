/*
 * Dagger module binding two DaoProvider instances, told apart by the names "paidashi" and
 * "smartpixel" and each built from the application context. It also binds a DatabaseHelper that
 * wraps the "paidashi" provider.
 */
package com.privetix.paidashicore.bean.database.di;

import android.content.Context;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.paidashicore.bean.database.DaoProvider;
import com.privetix.paidashicore.bean.database.DatabaseHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class DatabaseModule {

    @Provides
    @Named("paidashi")
    public DaoProvider providePaidashiDao(@QualifierApplicationContext.applicatonContext Context context) {

        // The concrete class comes from the database2 package, while the interface it satisfies
        // lives in database.
        return new com.privetix.paidashicore.bean.database2.DatabaseHelper(context);
    }

    @Provides
    @Named("smartpixel")
    public DaoProvider provideSmartpixelDao(@QualifierApplicationContext.applicatonContext Context context) {

        return new com.privetix.paidashicore.bean.database2.DatabaseHelper2(context);
    }

    /**
     * Only the "paidashi" provider is injected here; the "smartpixel" binding is not used to build
     * the helper.
     */
    @Provides
    public DatabaseHelper provideDatabaseHelper(@Named("paidashi") DaoProvider daoProvider) {
        return new com.privetix.paidashicore.bean.database2.DatabaseHelperImpl(daoProvider);
    }
}
