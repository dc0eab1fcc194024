/*
 * Unchecked exception for media failures, so callers need not declare it. Its four constructors
 * pass their arguments to the matching RuntimeException constructors.
 */
package com.privetix.paidashi.media;

public class MediaException extends RuntimeException 
{
  private static final long serialVersionUID = 572948245128147027L;
  
  public MediaException() 
  { 
  }
  
  public MediaException(String msg) 
  { 
      super(msg); 
  }
  
  public MediaException(String msg, Throwable throwable) 
  { 
      super(msg, throwable); 
  }
  
  public MediaException(Throwable throwable) 
  { 
      super(throwable); 
  }
}
