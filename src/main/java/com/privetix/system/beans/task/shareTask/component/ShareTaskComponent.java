/*
 * Declares the injection entry points for the share tasks, one inject method per task type, and
 * lists NetComponent as a dependency, which DaggerShareTaskComponent uses to provide the HTTP
 * client and the request parameters factory.
 */
package com.privetix.system.beans.task.shareTask.component;

import com.privetix.framework.component.NetComponent;
import com.privetix.system.beans.task.shareTask.impl.AbsShareTask;
import com.privetix.system.beans.task.shareTask.impl.GoplayFacebookShareTask;
import com.privetix.system.beans.task.shareTask.impl.GoplayTwitterShareTask;
import com.privetix.system.beans.task.shareTask.impl.GoplayYoutubeShareTask;
import com.privetix.system.beans.task.shareTask.impl.TestFacebookShareTask;
import com.privetix.system.beans.task.shareTask.impl.TestTwitterShareTask;
import com.privetix.system.beans.task.shareTask.impl.TestYoutubeShareTask;
import com.privetix.system.di.ServiceScope;

import dagger.Component;

@ServiceScope
@Component(dependencies = {
               NetComponent.class
       })
public interface ShareTaskComponent {
    // Dagger fills only the members visible from the declared parameter type, so a subclass passed
    // here does not get fields declared only on the subclass.
    void inject(AbsShareTask abstract_task);
    void inject(GoplayFacebookShareTask goplayFacebookShareTask);
    void inject(GoplayTwitterShareTask goplayTwitterShareTask);
    void inject(GoplayYoutubeShareTask goplayYoutubeShareTask);
    void inject(TestFacebookShareTask testFacebookShareTask);
    void inject(TestTwitterShareTask testTwitterShareTask);
    void inject(TestYoutubeShareTask testYoutubeShareTask);
}
