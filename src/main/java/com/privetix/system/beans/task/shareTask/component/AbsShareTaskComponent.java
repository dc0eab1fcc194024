/*
 * Declares a task-scoped injector that takes its bindings from NetComponent and offers one inject
 * overload per task type, each filling that object's injected fields.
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
import com.privetix.system.module.TaskScope;

import dagger.Component;

@TaskScope
@Component(dependencies = NetComponent.class)
public interface AbsShareTaskComponent {
    /**
     * Injection goes by the parameter's static type, so each object must be passed to the overload
     * for its own class; a concrete task passed here as AbsShareTask gets only the members
     * AbsShareTask declares.
     */
    void inject(AbsShareTask absShareTask);

    void inject(GoplayFacebookShareTask goplayFacebookShareTask);

    void inject(GoplayTwitterShareTask goplayTwitterShareTask);

    void inject(GoplayYoutubeShareTask goplayYoutubeShareTask);

    void inject(TestFacebookShareTask testFacebookShareTask);

    void inject(TestTwitterShareTask testTwitterShareTask);

    void inject(TestYoutubeShareTask testYoutubeShareTask);
}
