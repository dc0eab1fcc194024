/*
 * Session for one fixed host: supplies constant base URL, domain and root path, and leaves cookie
 * handling to BaseSession.
 */
package com.privetix.system.beans.cookie.session;

import javax.inject.Inject;

public class MainSession extends BaseSession
{

  @Inject
  public MainSession()
  {
  }

  @Override
  public String getBaseUrl()
  {
    return "http://x.portal.example/xx";
  }

  @Override
  public String getDomain()
  {
    return "portal.example";
  }

  @Override
  public String getPath()
  {
    return "/";
  }
}
