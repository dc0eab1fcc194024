/*
 * Dagger module binding two open helpers, named paidashi and smartpixel, both built from the
 * application context, and a database manager wired to the paidashi helper. No method carries a
 * scope annotation, so each provision builds a new object.
 */
package com.privetix.paidashicore.bean.db.module;

import android.content.Context;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.paidashicore.bean.db.IDatabaseManager;
import com.privetix.paidashicore.bean.db.IDatabaseOpenHelper;
import com.privetix.paidashicore.bean.db.impl.DataBaseManagerImpl;
import com.privetix.paidashicore.bean.db.impl.PaidashiDataBaseOpenHelperImpl;
import com.privetix.paidashicore.bean.db.impl.SmartPixelDatabaseOpenHelper;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class DBModule {

    @Provides
    @Named("paidashi")
    public IDatabaseOpenHelper provicePaidashiDBOpenHelpoer(@QualifierApplicationContext.applicatonContext Context context) {

        return new PaidashiDataBaseOpenHelperImpl(context);
    }

    @Provides
    @Named("smartpixel")
    public IDatabaseOpenHelper proviceSmartpixelDBOpenHelpoer(@QualifierApplicationContext.applicatonContext Context context) {

        return new SmartPixelDatabaseOpenHelper(context);
    }

    @Provides
    public IDatabaseManager proviceDatabaseManager(@Named("paidashi") IDatabaseOpenHelper dbhelper) {

        return new DataBaseManagerImpl(dbhelper);
    }
}
