/*
 * Session for one fixed host: supplies constant base URL, domain and root path, and leaves all
 * cookie handling to BaseSession.
 */
package com.privetix.system.beans.cookie.session;

import javax.inject.Inject;

public class GameSession extends BaseSession
{

  @Inject
  public GameSession()
  {
  }

  @Override
  public String getBaseUrl()
  {
    return "http://x.games.portal.example/xx";
  }

  @Override
  public String getDomain()
  {
    return "games.portal.example";
  }

  @Override
  public String getPath()
  {
    return "/";
  }
}
