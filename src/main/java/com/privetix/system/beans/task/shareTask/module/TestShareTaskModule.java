/*
 * Binds ShareTaskBuilder three times for the test tasks, one per qualifier: the Facebook creator
 * under ShareQualifier, the Twitter creator under TaskQualifier and the YouTube source under
 * CookieQualifier. Each method returns its argument as is, so the ShareTaskBuilder a consumer gets
 * is whatever object the graph supplies for that parameter.
 */
package com.privetix.system.beans.task.shareTask.module;

import com.privetix.system.beans.task.shareTask.ShareTaskBuilder;
import com.privetix.system.beans.task.shareTask.impl.TestFacebookShareTask;
import com.privetix.system.beans.task.shareTask.impl.TestTwitterShareTask;
import com.privetix.system.beans.task.shareTask.impl.TestYoutubeShareTask;
import com.privetix.system.di.NetworkQualifiers;

import dagger.Provides;

@dagger.Module
public class TestShareTaskModule {

    @NetworkQualifiers.ShareQualifier
    @Provides
    public ShareTaskBuilder provideTestFacebookShareTask(TestFacebookShareTask.Creator creator){
        return creator;
    }


    @NetworkQualifiers.TaskQualifier
    @Provides
    public ShareTaskBuilder provideTestTwitterShareTask(TestTwitterShareTask.Creator creator){
        return creator;
    }

    @NetworkQualifiers.CookieQualifier
    @Provides
    public ShareTaskBuilder provideTestYoutubeShareTask(TestYoutubeShareTask.TestYoutubeShareTaskSource builder){
        return builder;
    }
}
