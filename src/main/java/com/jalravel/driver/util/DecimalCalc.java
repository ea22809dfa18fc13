package com.jalravel.driver.util;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * double/float类型数据精确运算 包括 [ 商、乘、减、加]
 */
public class DecimalCalc implements Serializable{
	
	private static final long serialVersionUID = -3345205828566485102L;
	private static final Integer DEFAULT_SCALE = 2;  
    
    /** 
     * 提供(相对)精确的除法运算。 当发生除不尽的情况时，由scale参数指定精度，以后的数字四舍五入。 
     *  
     * @param v1 
     *            被除数 
     * @param v2 
     *            除数 
     * @param scale 
     *            表示表示需要精确到小数点以后几位。 
     * @return 两个参数的商 
     */  
    public static double divide(double v1,double v2,int scale) {  
        // Going through Double.toString keeps the short decimal form, so add(0.1, 0.2) gives 0.3,
        // not 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));  
        BigDecimal b2 = new BigDecimal(Double.toString(v2));  
        // Rounds half up to scale digits; a divisor of 0 throws ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();  
    }  
    
    /** 
     * 提供精确的乘法运算。 
     * 
     * @param v1 
     *            被乘数 
     * @param v2 
     *            乘数 
     * @return 两个参数的积 
     */  
    public static double multiply(double v1,double v2) {  
        BigDecimal b1 = new BigDecimal(Double.toString(v1));  
        BigDecimal b2 = new BigDecimal(Double.toString(v2));  
        return b1.multiply(b2).doubleValue();  
    }  

    /** 
     * 提供(相对)精确的四舍五入运算。 建议使用BigDecimal.setScale()方法代替 
     *  
     * @param v 
     *            需要四舍五入的数字 
     * @param scale 
     *            小数点后保留几位 
     * @param round 
     *            四舍五入的模式: BigDecimal.ROUND_* 
     * @return 四舍五入后的结果 
     */  

    public static double round(double v,int scale,int round) {  
        // Like the others, this takes the short decimal form of v, so round(2.675, 2,
        // ROUND_HALF_UP) gives 2.68.
        BigDecimal b = new BigDecimal(Double.toString(v));  
        return b.setScale(scale, round).doubleValue();  
    }  
    
    /** 
     * 提供精确的减法运算。 
     * 
     * @param v1 
     *            被减数 
     * @param v2 
     *            减数 
     * @return 两个参数的差 
     */  

    public static double subtract(double v1,double v2) {  
        BigDecimal b1 = new BigDecimal(Double.toString(v1));  
        BigDecimal b2 = new BigDecimal(Double.toString(v2));  
        return b1.subtract(b2).doubleValue();  
    }  
  
    /** 
     * 提供精确的加法运算。 
     *  
     * @param v1 
     *            被加数 
     * @param v2 
     *            加数 
     * @return 两个参数的和 
     */  
      
    public static double add(double v1,double v2) {  
        BigDecimal b1 = new BigDecimal(Double.toString(v1));  
        BigDecimal b2 = new BigDecimal(Double.toString(v2));  
        return b1.add(b2).doubleValue();  
    }  
}
