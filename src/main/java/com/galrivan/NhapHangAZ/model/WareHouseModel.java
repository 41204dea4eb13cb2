/*
 * Type codes for WareHouseItem that index its From, To and Shipping labels.
 */
package com.galrivan.NhapHangAZ.model;

public class WareHouseModel {
    public static final int FROM = 0;
    public static final int TO = 1;
    public static final int SHIP = 2;
}
