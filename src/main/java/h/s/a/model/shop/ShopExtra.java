/*
 * Declares an empty class, ShopExtra, with no fields or methods.
 */
package h.s.a.model.shop;

public class ShopExtra {

}
