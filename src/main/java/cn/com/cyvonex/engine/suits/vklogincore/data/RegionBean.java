package cn.com.cyvonex.engine.suits.vklogincore.data;

/**
 * A country or region the account server offers for phone numbers.
 */
public class RegionBean {
    public String name;
    public String countryCode;
}
