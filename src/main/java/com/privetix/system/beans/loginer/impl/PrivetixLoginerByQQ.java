package com.privetix.system.beans.loginer.impl;

import javax.inject.Inject;

/**
 * QQ login through the server's web login page. The page ends on a privetix-vw://qqlogin address
 * that Privetix3rdAdapter reads for the result.
 */
public class PrivetixLoginerByQQ extends AbsGoplayLoginerBy3rd_4SDk {

	@Inject
	public PrivetixLoginerByQQ() {
		super();
	}

	@Override
	protected String getURL() {
		return URL_BSEE + "qq";
	}

}
