/*
 * Fragment layer that creates a Dagger component on each attach and runs injection. onAttach
 * builds fragmentComponent and then calls inject, which subclasses override to inject their own
 * fields before calling up to this inject and its prepare hook. logStatistics posts a named
 * statistics event on MvcEventBus.
 */
package com.privetix.paidashi.presentation.fragment;

import android.app.Activity;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.injection.DaggerAppComponent2;
import com.privetix.paidashi.injection.FragmentComponent;
import com.privetix.paidashi.di.activity.ActivityModule;
import com.privetix.paidashi.presentation.PresentationListener;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.protocol.paidashi.event.FragmentLifecycleCallbackEvent;

import javax.inject.Inject;

/**
 * Builds the Dagger component on attach and reports resume and pause on PrivetixBus under the
 * subclass's simple name.
 */
public class InjectingFragment extends BaseFragment implements PresentationListener {


    @Inject
    protected DialogBuilder beanContext;
    protected FragmentComponent fragmentComponent;
    protected Activity hostActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Built from the app SDK's application component plus an ActivityModule for this activity;
        // it must exist before inject runs, since subclasses call fragmentComponent.inject first.
        this.fragmentComponent = DaggerAppComponent2.builder().applicationComponent(PaidashiApp.getInstance().getSdk()).activityModule(new ActivityModule(activity)).build();
        hostActivity = activity;
        this.inject(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void inject(Object activity) {
        // The argument must be an Activity, or the cast throws ClassCastException.
        Activity host = (Activity) activity;
        this.prepare();
    }

    @Override
    public void prepare() {
    }

    @Override
    public void onResume() {
        super.onResume();
        PrivetixBus.post(new FragmentLifecycleCallbackEvent("fragment_onresume", this.getClass().getSimpleName()));
    }

    @Override
    public void onPause() {
        super.onPause();
        PrivetixBus.post(new FragmentLifecycleCallbackEvent("fragment_onpause", this.getClass().getSimpleName()));
    }

    /**
     * Posts a StatisticsEvent of type onStatisticsEvent named by the given event string.
     */
    protected void logStatistics(String event) {
        MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", event));
    }
}
