/*
 * Base activity that builds a per-activity dependency component on creation, runs injection, and
 * keeps itself in PaiApplication's activity list until destroyed. Subclasses override inject to
 * inject their own fields through component and then call super.inject, which calls the prepare
 * hook.
 */
package com.privetix.paidashi.presentation.activity;

import android.os.Bundle;

import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.core.BaseActivityModule;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.injection.ActivityComponent;
import com.privetix.paidashi.injection.DaggerAppComponent;
import com.privetix.paidashi.presentation.PresentationListener;
import com.privetix.paidashicore.application.event.StatisticsEvent;

import javax.inject.Inject;

public abstract class InjectingActivity extends BaseActivity implements PresentationListener {
	
	@Inject
	DialogBuilder beanFactory;
	
	protected ActivityComponent component;
	
	public ActivityComponent getComponent() {
		return component;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Built after super.onCreate and before inject, since subclass inject overrides read
		// component.
		component = DaggerAppComponent.builder()
				.appComponent(PaidashiApp.getInstance().getSdk())
                .activityModule(new BaseActivityModule(this))
                .build();
		
		inject(this);
		
		// Paired with removeActivity in onDestroy, which runs before super.onDestroy.
		PaiApplication.addActivity(this);
    }
	
	@Override
	protected void onDestroy() {
		PaiApplication.removeActivity(this);
		super.onDestroy();
	}
	
	@Override
	public void inject(Object target) {
		prepare();
	}

    @Override
    public void prepare() {

    }

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

    protected void recordEvent(String key) {
        // Posts a statistics event that carries only the given key.
        MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", key));
    }

	protected boolean isFullScreen() {
        return false;
    }
}
