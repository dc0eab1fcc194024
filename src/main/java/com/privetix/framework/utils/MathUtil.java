/*
 * Small integer and float helpers: a power-of-two test and search, decimal rounding, and division
 * by repeated subtraction.
 */
package com.privetix.framework.utils;

public class MathUtil {
	public static boolean is2N(int a) {
	  // Subtraction binds tighter than &, so this clears the lowest set bit: 8 gives 7&8=0 (true),
	  // 6 gives 5&6=4 (false).
	  return (a - 1 & a) == 0;
	}
	
	public static int getClose2N(int a, boolean getBig){
		int tempA = a;
		// Steps by 1 until a power of two: 5 gives 8 when getBig, else 4.
		while(!is2N(tempA)){
			if(getBig)
				tempA ++;
			else
				tempA --;
		}
		return tempA;
	}
	
	/**
	 * 将原值保留小数点后x位；调用方式：MathUtil.round(1.234566, 2);保留两个小数例子
	 * */
	public static float round(float value, int decimalNum){
		float p = (float) Math.pow(10,decimalNum);//10的decimalNum次方  
		// round(1.234566, 2): p is 100, 123.4566 rounds to 123, result 1.23.
		float returnValue = (float)Math.round(value*p)/p;//round()方法四舍五入 
        return returnValue;  
	}
	
	
	/**
	   * 这个大除法除不尽是有余数！！！
	   * @param a
	   * @param b
	   * @return
	   */
	public final static int[] integer_div(int a, int b){
	      if(b == 0){
	        //b为0,return null
	        return null;
	    }

	       if(a < b){
	        return new int[]{0, a};
	       }

	       int i = 0;
	       int c = b;

	       // c runs through multiples of b; 7 / 2 stops at c=6 with 7-6 < 2, giving quotient 3 and
	       // remainder 1.
	       while(a >= c){
	         if(a - c < b){
	           //商与余数
	           return new int[]{i + 1, a - c};
	          }
	          c = c + b;

	              i = i + 1;
	          }

	       return new int[]{0, 0};
	  }
	
	
}
