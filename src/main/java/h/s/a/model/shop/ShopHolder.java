/*
 * Pairs a ShopState with an optional shop name. The one-argument constructor leaves shopName null,
 * while the two-argument one sets both fields.
 */
package h.s.a.model.shop;

import com.syvofen.tenet.em.main.ShopState;

/**
 * 店铺持有者。
 * **/
public class ShopHolder {

    public String shopName;

    public ShopState shop;

    public ShopHolder(ShopState shop) {
        this.shop = shop;
    }

    public String getShopName() {
        return shopName;
    }

    public ShopState getShop() {
        return shop;
    }

    public ShopHolder(ShopState shop, String shopName) {
        this.shop = shop;
        this.shopName = shopName;
    }
}
