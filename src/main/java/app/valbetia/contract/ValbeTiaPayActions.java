/*
 * Single action that starts a payment from car number, card, card pool and punitId strings.
 */
package app.valbetia.contract;

public interface ValbeTiaPayActions {
    void pay(String carNum, String cardId, String cardPoolId, String punitId);
}
