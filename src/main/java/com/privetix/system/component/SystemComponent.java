/*
 * Dagger component interface in AppScope that builds on NetComponent and ServiceModule and adds
 * three provision methods: a statistics agent and two cookie sessions, the secondary one being
 * read by SecondaryCookieSessionFactory.
 */
package com.privetix.system.component;

import com.privetix.framework.component.NetComponent;
import com.privetix.system.beans.cookie.CookieQualifiers;
import com.privetix.system.beans.cookie.CookieSession;
import com.privetix.system.beans.statistics.StatisticsAgent;
import com.privetix.system.di.AppScope;
import com.privetix.system.di.ServiceModule;

import dagger.Component;

@AppScope
@Component(dependencies = {NetComponent.class},
modules = ServiceModule.class)
public interface SystemComponent extends NetComponent{
    //统计上报
    StatisticsAgent getStatisticsAgent();
    //cookie session
    CookieSession getCookieSession();
    //secondary cookie session
    @CookieQualifiers.GameQualifier CookieSession getSecondaryCookieSession();
}
