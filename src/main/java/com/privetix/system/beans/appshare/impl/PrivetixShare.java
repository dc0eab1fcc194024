/*
 * Concrete store whose files live under "privetixCommon", with tag constants used as file names;
 * Dagger builds it through the no-arg constructor and then injects the context.
 */
package com.privetix.system.beans.appshare.impl;

import javax.inject.Inject;

/**
 * 用于aipai app之间共享相关信息.
 *
 */
public class PrivetixShare extends CommonInfoManager {
	
	public static final String TAG_BID = "b";
	public static final String TAG_PSW = "p";
	public static final String TAG_IMSI = "i";
	public static final String TAG_WEAL_SCORE = "w";
	
	@Inject
	public PrivetixShare(){
		
	}

	@Override
	protected String getCommonDirString() {
		return "privetixCommon";
	}
	
	
}
