package com.privetix.framework.beans.net;

/**
 * Every attribute has a getter and a setter, so an implementation can be filled in field by field.
 */
public interface ICookie {
     String getName();

     void setName(String name);

     /**
      * Returns the value of this cookie.
      *
      * @return
      */
     String getValue();

     void setValue(String value);

     /**
      * Returns the domain attribute of the cookie.
      *
      * @return the domain attribute of the cookie
      */
     String getDomain();

     void setDomain(String domain);

     /** Returns the path attribute of the cookie
      *
      * @return the path attribute of the cookie
      */
     String getPath();

     void setPath(String path);

     /** Returns the expiration of this Cookie.
      *
      * @return
      */
     long getExpiresAt();

     /**
      * The unit and epoch of the expiry value are not fixed by this interface.
      */
     void setExpiresAt(long expiresAt);

     /**
      * Returns true if this Cookie applies only to
      * its effective host.
      *
      * @return
      */
     boolean isHostOnly();

     void setHostOnly(boolean hostOnly);

     /**
      * Return the {@code http_only} field of a cookie.
      *
      * @return
      */
     boolean isHttpOnly();

     /**
      * Under the cookie standard, an http-only cookie is still sent with HTTP requests but is
      * hidden from browser scripts.
      */
     void setHttpOnly(boolean httpOnly);


     /**
      * Returns false if this cookie should be discarded at the end of the
      * "session"; true if it should be retained.
      * @return
      */
     boolean isPersistent();

     void setPersistent(boolean persistent);

     /**
      * @return 是否为secure cookie
      */
     boolean isSecure();

     void setSecure(boolean secure);
}
