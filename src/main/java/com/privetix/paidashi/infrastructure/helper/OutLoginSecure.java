/*
 * check returns true unconditionally and consults no state or input.
 */
package com.privetix.paidashi.infrastructure.helper;

public class OutLoginSecure {

    public static boolean check(){
         return true;
    }
}
