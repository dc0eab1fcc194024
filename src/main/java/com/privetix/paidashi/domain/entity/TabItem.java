/*
 * Tab entry for the tab layout's CustomTabEntity: a title plus two int icon values for the
 * selected and unselected states. Both are given to the constructor and can be changed through
 * setters, and the getters return them unchanged.
 */
package com.privetix.paidashi.domain.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabItem implements CustomTabEntity {
	private String title;
	private int selectedIcon;
	private int unselectedIcon;

	@Override
	public String getTabTitle() {
		return title;
	}

	@Override
	public int getTabSelectedIcon() {
		return selectedIcon;
	}

	@Override
	public int getTabUnselectedIcon() {
		return unselectedIcon;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSelectedIcon(int selectedIcon) {
		this.selectedIcon = selectedIcon;
	}

	public void setUnselectedIcon(int unselectedIcon) {
		this.unselectedIcon = unselectedIcon;
	}

	public TabItem(String title, int selectedIcon, int unselectedIcon) {
		this.title = title;
		this.selectedIcon = selectedIcon;
		this.unselectedIcon = unselectedIcon;
	}
}
