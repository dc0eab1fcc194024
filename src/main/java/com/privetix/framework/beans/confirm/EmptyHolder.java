/*
 * Has no fields or methods; its package-private constructor does nothing.
 */
package com.privetix.framework.beans.confirm;

class EmptyHolder{
    EmptyHolder(){
        
    }
}
