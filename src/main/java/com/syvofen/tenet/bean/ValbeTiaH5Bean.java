/*
 * Holds the pay-page reply as public fields and one nested holder of three page addresses.
 */
package com.syvofen.tenet.bean;

/**
 * Reply of the parking pay-url request: the H5 pages for temporary, monthly and card-pool cars.
 */
public class ValbeTiaH5Bean {

    public String msg;
    public String ecode;//0：成功
    /**
     * Null when the reply has no data; each address inside may be null too.
     */
    public H5URL data;

    public static class H5URL {
        public String url;//临时车缴费页
        public String monthUrl;//月卡车缴费页
        public String cpUrl;//卡池车缴费页
    }
}
