/*
 * Supplies the objects that the dependency graph shares within a FeatureScope, and also brings in
 * every binding declared by DaoModule. Account data is read from a private preferences file named
 * "account" into a UserInfo. That same object is then handed out again as the ShareConfig binding.
 * The recording helpers are built once per scope, and those that need a Context receive the
 * application context. The uploader HTTP client combines that context with the injected
 * "userAgent" string.
 */
package com.privetix.paidashicore.dao.provider;

import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.okhttpimpl.OkHttpClientImpl;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.paidashicore.router.scope.FeatureScope;
import com.privetix.paidashicore.publish.application.tasks.VideoPrePublishTask;
import com.privetix.paidashicore.recording.ApplicationState;
import com.privetix.paidashicore.recording.DisplayRotation;
import com.privetix.paidashicore.recording.OrientationMonitor;
import com.privetix.paidashicore.recording.RotationRecorder;
import com.privetix.system.beans.sharing.ShareConfig;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module(
        includes = DaoModule.class
)
public class AppModule {
    @Provides
    @FeatureScope
    @Named("account")
    public SharedPreferences provideAccountPreferences(@QualifierApplicationContext.applicatonContext Context context){
        // MODE_PRIVATE limits the file to this app's own user ID. The application context is used,
        // so the returned handle holds no activity.
        return context.getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    @Provides
    @FeatureScope
    public UserInfo provideAccountBean(@Named("account") SharedPreferences preferences){
        UserInfo userInfo = new UserInfo();
        // The UserInfo is filled from preferences only when the scope first builds it. Later
        // writes to the file are not read again by this method.
        userInfo.loadFromPreferences(preferences);
        return userInfo;
    }

    @Provides
    @FeatureScope
    public ShareConfig provideSystemBean(UserInfo userInfo){
        // No new object is made. ShareConfig resolves to the scoped UserInfo instance itself, so
        // both types see the same state.
        return userInfo;
    }

    @Provides
    @FeatureScope
    public ApplicationState provideApplicationState(){
        return new ApplicationState();
    }

    @Provides
    @FeatureScope
    public DisplayRotation provideDisplayRotation(@QualifierApplicationContext.applicatonContext Context context){
        return new DisplayRotation(context);
    }

    @Provides
    @FeatureScope
    public OrientationMonitor provideOrientationMonitor(@QualifierApplicationContext.applicatonContext Context context){
        return new OrientationMonitor(context);
    }

    @Provides
    @FeatureScope
    public RotationRecorder provideRotationRecorder(){
        return new RotationRecorder();
    }

    /**
     * This binding has no scope, so each request for the named Task resolves VideoPrePublishTask
     * again.
     */
    @Provides
    @Named("prePublish")
    public Task providePrePublishTask(VideoPrePublishTask task){
        return task;
    }

    @Provides
    @FeatureScope
    @Named("uploader")
    public SimpleHttpClient provideUploader(@QualifierApplicationContext.applicatonContext Context context, @Named("userAgent") String userAgent){
        SimpleHttpClient client = new OkHttpClientImpl(context);
        // The value is passed as-is; its unit is whatever SimpleHttpClient.setConnectTimeout defines.
        client.setConnectTimeout(120000);
        client.setUserAgent(userAgent);
        return client;
    }

}
