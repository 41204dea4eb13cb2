/*
 * One JSON shape serves whole service replies (Success, Message, ListProduct), shops and their
 * products, and Gson fills it field by field, so field names must match the service's keys
 * exactly. ListProduct nests the same type, giving shops that hold products. The two string
 * constants are service method names that NotesUpdateFragment reads from typeNote and appends to
 * the request URL.
 */
package com.galrivan.NhapHangAZ.model;

import java.util.List;

public class ProductModel {
    public static final String UpdateShopNote = "UpdateShopNote";
    public static final String UpdateNote = "UpdateNote";
    public boolean Success;
    public String Message;
    public int type;
    public int OrderShopID;
    public int OrderTempID;
    public String Name;
    public String Note;
    public String Brand;
    public String LinkProduct;
    public int Quantity;
    public double PriceVN;
    public double PriceCNY;
    public double TotalPriceVN;
    public double TotalPriceCNY;
    public boolean IsCheckProduct;
    public boolean IsCheckPacked;
    public boolean IsCheckFastDelivery;
    public CheckModel ListCheck = new CheckModel();
    public String wareHouseFrom;
    public String wareHouseTo;
    public String shippingType;
    public List<ProductModel> ListProduct;
    public boolean isBuy;
    public String typeNote;
    public int indexItem;
    public boolean enable = true;
    public boolean enablePackage = true;
    public boolean enableDelivery = true;
    public boolean enableUpdateShopNote = true;

    public static class CheckModel {
        public boolean IsShowFeeCheck;
        public boolean IsShowFeePacked;
        public boolean IsShowFeeFastDelivery;
    }
}
