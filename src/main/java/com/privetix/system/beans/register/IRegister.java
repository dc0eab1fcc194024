package com.privetix.system.beans.register;

import com.privetix.system.interf.ICancelable;

/**
 * A pending registration with user name and password.
 */
public interface IRegister extends ICancelable {

}
