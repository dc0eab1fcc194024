/*
 * Tab descriptor implementing the FlycoTabLayout CustomTabEntity interface: a title plus a
 * selected and an unselected icon value. The constructor sets all three, and the setters can
 * replace any of them later.
 */
package com.privetix.paidashi.domain.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {
    private String mTabTitle;
    /**
     * Returned by getTabSelectedIcon; its setter keeps the same field spelling, setTabSelectdIcon.
     */
    private int mTabSelectdIcon;
    private int mTabUnselectedIcon;

    @Override
    public String getTabTitle() {
        return mTabTitle;
    }

    @Override
    public int getTabSelectedIcon() {
        return mTabSelectdIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return mTabUnselectedIcon;
    }

    public void setTabTitle(String TabTitle) {
        this.mTabTitle = TabTitle;
    }

    public void setTabSelectdIcon(int TabSelectdIcon) {
        this.mTabSelectdIcon = TabSelectdIcon;
    }

    public void setTabUnselectedIcon(int TabUnselectedIcon) {
        this.mTabUnselectedIcon = TabUnselectedIcon;
    }
    /**
     * The icon ints are stored as given, with no lookup or checks.
     */
    public TabEntity(String tabTitle,int tabSelectdIcon,int tabUnselectedIcon){
        this.mTabTitle = tabTitle;
        this.mTabSelectdIcon = tabSelectdIcon;
        this.mTabUnselectedIcon = tabUnselectedIcon;
    }
}
