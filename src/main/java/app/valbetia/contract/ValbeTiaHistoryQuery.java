/*
 * Single-method contract that asks for history at a time given as a long.
 */
package app.valbetia.contract;

public interface ValbeTiaHistoryQuery {
    void queryHistory(long time);
}
