/*
 * Shared string keys for request parameters and extras, plus a few integer values and request
 * codes, so that the code sending a value and the code reading it use the same names. All of them
 * are compile-time constants, so their values are copied into every class that uses them, and a
 * changed value needs those classes recompiled.
 */
package com.nordavel.lijiang.android.Web;

public class Parameter {
    public static final String SailingType="sailingType";
    public static final String Tickt = "tickt";
    public static final String Id = "id";
    public static final String Person = "person";
    public static final String Point = "point";
    public static final String Day = "day";
    public static final String PriceSort = "priceSort";
    public static final String RateSort = "rateSort";
    public static final String ProductModel="productModel";
    public static final String PayModel="payModel";
    public static final String Address ="address";
    public static final String ImageUrl="imageUrl";
    public static final String OrderId="orderId";
    public static final String MemberId="memberId";
    public static final String BuyName="buyName";
    public static final String BuyMobile="buyMobile";
    public static final String PackageIdList="packageIdList";
    public static final String ProductIdList="productIdList";
    public static final String CarStartTime="carStartTime";
    public static final String CarEndTime="carEndTime";
    public static final String HotelStartTime="hotelStartTime";
    public static final String HotelEndTime="hotelEndTime";
    public static final String CustomerList="customerList";

    public static final String ShipId="shipId";
    public static final String TicketTime="ticketTime";
    public static final String TicketMoney="ticketMoney";

    public static final String Type = "type";
    public static final String IsHot = "isHot";
    public static final String BrandName = "brandName";
    public static final String CompanyId="companyId";
    public static final String MemberAddressId="memberAddressId";
    public static final String Data = "data";
    public static final String List = "list";
    public static final String PageNo = "pageNo";
    public static final String PageSize = "pageSize";
    /**
     * The Lng and Lat key strings start with a capital letter, unlike the other keys, so readers
     * must match that case exactly.
     */
    public static final String Lng = "Lng";
    public static final String Lat = "Lat";
    /**
     * Search_Name's key is plain "name" rather than a form of the constant's own name.
     */
    public static final String Search_Name = "name";
    public static final String More_Type = "more_type";
    public static final String htmltitle="htmltitle";
    public static final String htmlcontent="htmlcontent";
    /**
     * More_Order and More_Comment are the int values 0 and 1, defined next to the More_Type key.
     */
    public static final int More_Order = 0;
    public static final int More_Comment = 1;
    public static final String Integral="integral";
    public static final String CouponId="couponId";
    public static final String ProductId="productId";
    public static final String IsFromOrder="isFromOrder";
    public static final String OrderName="orderName";
    public static final String OrderType="orderType";
    public static final String IsAddress="isAddress";

    /**
     * Up is 2 and Down is 1, so neither equals 0, an int's default value.
     */
    public static final int Up = 2;
    public static final int Down = 1;
    /**
     * TicktCode through AddressCode run from 201 to 204, ResultNull is 205, SearchCode is 206 and
     * RequestCode is 100. All seven values differ, so a switch over them has no overlapping case.
     */
    public static final int TicktCode = 201;
    public static final int PointCode = 202;
    public static final int PersonCode = 203;
    public static final int AddressCode = 204;
    public static final int ResultNull = 205;
    public static final int RequestCode = 100;
    public static final int SearchCode = 206;
}
