/*
 * Declares a fragment-scoped Dagger component built from an existing AppComponent2 plus
 * ActivityModule, whose inject overloads fill the @Inject fields of the listed fragments. Since it
 * extends AppComponent2, it re-exposes every getter and inject method of that interface and of
 * PaidashiComponent beneath it. A caller builds it with an AppComponent2 instance, then calls the
 * matching overload; the fragment's fields stay unset until that call.
 */
package com.privetix.paidashi.injection;

import com.privetix.paidashi.di.activity.ActivityModule;
import com.privetix.paidashi.di.scope.FragmentScope;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MyMaterialFragment;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MyVIdeoHeaderFragment;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MyWorkFragment;
import com.privetix.paidashi.presentation.activity.mainmyvideo.RecommendedVideoFragment;
import com.privetix.paidashi.presentation.activity.mainmyvideo.SelectHeaderFragment;
import com.privetix.paidashi.presentation.activity.mainmyvideo.SelectMediaItemFragment;
import com.privetix.paidashi.presentation.activity.mainmyvideo.UserSpaceFragment;
import com.privetix.paidashi.presentation.fragment.DashboardFragment;
import com.privetix.paidashi.presentation.fragment.EmailRegisterFragment;
import com.privetix.paidashi.presentation.fragment.GameHistoryFragment;
import com.privetix.paidashi.presentation.fragment.GameHotFragment;
import com.privetix.paidashi.presentation.fragment.MySpaceFragment;
import com.privetix.paidashi.presentation.fragment.PhoneRegisterFragment;
import com.privetix.paidashi.presentation.fragment.RootNormalFragment;
import com.privetix.paidashi.presentation.fragment.WebviewFragment;

import dagger.Component;

@Component(dependencies = {AppComponent2.class}, modules = {ActivityModule.class})
@FragmentScope
public interface FragmentComponent extends AppComponent2 {
    // Overloads are chosen by the argument's static type, and only members of that type and its
    // superclasses are injected, not those declared in a subclass.
    void inject(MySpaceFragment target);

    void inject (RecommendedVideoFragment target);
    void inject (PhoneRegisterFragment target);
    void inject (EmailRegisterFragment target);
    void inject (MyVIdeoHeaderFragment target);
    void inject (MyMaterialFragment target);
    void inject (SelectHeaderFragment target);
    void inject (WebviewFragment target);
    void inject (SelectMediaItemFragment target);
    void inject (MyWorkFragment target);
    void inject (UserSpaceFragment target);
    void inject (DashboardFragment target);
    void inject (GameHotFragment target);
    void inject (RootNormalFragment target);
    void inject (GameHistoryFragment target);

}
