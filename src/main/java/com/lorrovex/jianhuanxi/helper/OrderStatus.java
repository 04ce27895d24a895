/*
 * Integer codes for invoice states and for order states, whose values overlap between the two
 * sets.
 */
package com.lorrovex.jianhuanxi.helper;

public class OrderStatus {

  public static final int INVOICE = 0;             //待开票

  public static final int INVOICE_ING = 1;          //开票中

  public static final int INVOICE_SUCCESS = 2;      //已开票

  public static final int CANCEL = -1;              //交易关闭

  /**
   * NOT_PAY and NOT_SHIP reuse the values 1 and 2 of INVOICE_ING and INVOICE_SUCCESS, so such a
   * value means nothing without knowing its set.
   */
  public static final int NOT_PAY = 1;              //待付款

  public static final int NOT_SHIP = 2;             //待发货

  public static final int UNRECEIVED = 3;           //待收货

  public static final int DONE = 4;                 //已完成

  public static final int REFUND_ING = 21;          //退款申请中

  public static final int REFUND_PASS = 22;         //退款申请通过

  public static final int REFUND_FAIL = 23;         //退款申请打回

  public static final int REFUND_SUCCESS = 24;         //退款成功

  public static final int ALL = -123;               //全部订单

}
