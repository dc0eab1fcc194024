/*
 * Injects the app's fragments, using FragmentBaseModule bindings under FragmentBaseScope on top of
 * an addon component dependency, and re-exposes that component's members by extending it.
 */
package com.privetix.paidashi.controller.component;

import com.privetix.paidashi.controller.module.fragment.FragmentBaseModule;
import com.privetix.paidashi.controller.scope.FragmentBaseScope;
import com.privetix.paidashi.presentation.fragment.EmailRegisterFragment;
import com.privetix.paidashi.presentation.fragment.GameHistoryFragment;
import com.privetix.paidashi.presentation.fragment.GameHotFragment;
import com.privetix.paidashi.presentation.fragment.PhoneRegisterFragment;
import com.privetix.paidashi.presentation.fragment.RootNormalFragment;

import dagger.Component;

@FragmentBaseScope
@Component(dependencies = PaidashiAddonComponent.class, modules = FragmentBaseModule.class)
public interface FragmentBaseComponent extends PaidashiAddonComponent{
    /**
     * These four targets are named by fully qualified class instead of an import. Overload choice
     * still depends only on the argument's static type, so each fragment must be passed as its
     * exact class.
     */
    void inject(com.privetix.paidashi.presentation.activity.mainmyvideo.MyMaterialFragment target);

    void inject(com.privetix.paidashi.presentation.activity.mainmyvideo.MyWorkFragment target);

    void inject(com.privetix.paidashi.presentation.activity.mainmyvideo.RecommendedVideoFragment target);

    void inject(com.privetix.paidashi.presentation.activity.mainmyvideo.UserSpaceFragment target);

    void inject(EmailRegisterFragment emailRegisterFragment);

    void inject(GameHistoryFragment gameHistoryFragment);

    void inject(GameHotFragment gameHotFragment);

    void inject(PhoneRegisterFragment phoneRegisterFragment);

    void inject(RootNormalFragment rootNormalFragment);
}
