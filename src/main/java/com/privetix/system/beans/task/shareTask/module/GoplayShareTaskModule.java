/*
 * Binds ShareTaskBuilder three times for the Goplay tasks, telling the bindings apart by
 * qualifier: the Facebook source under ShareQualifier, the Twitter creator under TaskQualifier and
 * the YouTube creator under CookieQualifier. Each method returns its argument unchanged, so the
 * builder objects come from elsewhere in the graph.
 */
package com.privetix.system.beans.task.shareTask.module;

import com.privetix.system.beans.task.shareTask.ShareTaskBuilder;
import com.privetix.system.beans.task.shareTask.impl.GoplayFacebookShareTask;
import com.privetix.system.beans.task.shareTask.impl.GoplayTwitterShareTask;
import com.privetix.system.beans.task.shareTask.impl.GoplayYoutubeShareTask;
import com.privetix.system.di.NetworkQualifiers;

import dagger.Provides;

@dagger.Module
public class GoplayShareTaskModule {
    @NetworkQualifiers.ShareQualifier
    @Provides
    public ShareTaskBuilder provideGoplayFacebookShareTask(GoplayFacebookShareTask.GoplayFacebookShareTaskSource builder){
        return builder;
    }

    @NetworkQualifiers.TaskQualifier
    @Provides
    public ShareTaskBuilder provideGoplayTwitterShareTask(GoplayTwitterShareTask.Creator creator){
        return creator;
    }

    @NetworkQualifiers.CookieQualifier
    @Provides
    public ShareTaskBuilder provideGoplayYoutubeShareTask(GoplayYoutubeShareTask.Creator creator){
        return creator;
    }
}
