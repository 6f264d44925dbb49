/*
 * Models a response holding a message, an integer code and a list of records, and implements
 * Serializable so it can go through Java serialization. Each DataBean record is a flat set of
 * string fields, reached only through getters and setters with no checks or conversions. DataBean
 * carries the same fields as Updatabean, but the two types are unrelated, so a value of one cannot
 * be passed as the other.
 */
package com.android.zdq.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class UpBean implements Serializable {

    /**
     * Free text returned alongside code; null until set.
     */
    private String msg;
    /**
     * Primitive int, so an unset code reads as 0, not null.
     */
    private int code;
    /**
     * Stays null until setData runs, so check it before iterating.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so records can exist and be serialized without an enclosing UpBean. It must also be
     * Serializable, since an UpBean is serialized together with its list of records.
     */
    public static class DataBean implements Serializable {

        /**
         * Every field is a String, including those named for prices, so numeric use needs parsing,
         * and a field that was never set is null.
         */
        private String f_engpool;
        private String f_xzd;
        private String f_nlz;
        private String f_bili;
        private String f_dakanl;
        private String f_huilv;
        private String f_xdzyxq;
        private String f_sxf;
        private String f_shopNlc;
        private String f_lowPrice;
        private String f_hightPrice;
        private String f_nlqprice;
        private String f_tgxdz;
        private String f_zcyxq;
        private String f_nlqisok;
        private String f_Android;
        private String f_ios;

        /**
         * id is the one field without the f_ prefix; its accessors come first.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getF_engpool() {
            return f_engpool;
        }

        public void setF_engpool(String f_engpool) {
            this.f_engpool = f_engpool;
        }

        public String getF_xzd() {
            return f_xzd;
        }

        public void setF_xzd(String f_xzd) {
            this.f_xzd = f_xzd;
        }

        public String getF_nlz() {
            return f_nlz;
        }

        public void setF_nlz(String f_nlz) {
            this.f_nlz = f_nlz;
        }

        public String getF_bili() {
            return f_bili;
        }

        public void setF_bili(String f_bili) {
            this.f_bili = f_bili;
        }

        public String getF_dakanl() {
            return f_dakanl;
        }

        public void setF_dakanl(String f_dakanl) {
            this.f_dakanl = f_dakanl;
        }

        public String getF_huilv() {
            return f_huilv;
        }

        public void setF_huilv(String f_huilv) {
            this.f_huilv = f_huilv;
        }

        public String getF_xdzyxq() {
            return f_xdzyxq;
        }

        public void setF_xdzyxq(String f_xdzyxq) {
            this.f_xdzyxq = f_xdzyxq;
        }

        public String getF_sxf() {
            return f_sxf;
        }

        public void setF_sxf(String f_sxf) {
            this.f_sxf = f_sxf;
        }

        public String getF_shopNlc() {
            return f_shopNlc;
        }

        public void setF_shopNlc(String f_shopNlc) {
            this.f_shopNlc = f_shopNlc;
        }

        public String getF_lowPrice() {
            return f_lowPrice;
        }

        public void setF_lowPrice(String f_lowPrice) {
            this.f_lowPrice = f_lowPrice;
        }

        public String getF_hightPrice() {
            return f_hightPrice;
        }

        public void setF_hightPrice(String f_hightPrice) {
            this.f_hightPrice = f_hightPrice;
        }

        public String getF_nlqprice() {
            return f_nlqprice;
        }

        public void setF_nlqprice(String f_nlqprice) {
            this.f_nlqprice = f_nlqprice;
        }

        public String getF_tgxdz() {
            return f_tgxdz;
        }

        public void setF_tgxdz(String f_tgxdz) {
            this.f_tgxdz = f_tgxdz;
        }

        public String getF_zcyxq() {
            return f_zcyxq;
        }

        public void setF_zcyxq(String f_zcyxq) {
            this.f_zcyxq = f_zcyxq;
        }

        public String getF_nlqisok() {
            return f_nlqisok;
        }

        public void setF_nlqisok(String f_nlqisok) {
            this.f_nlqisok = f_nlqisok;
        }

        public String getF_Android() {
            return f_Android;
        }

        public void setF_Android(String f_Android) {
            this.f_Android = f_Android;
        }

        public String getF_ios() {
            return f_ios;
        }

        public void setF_ios(String f_ios) {
            this.f_ios = f_ios;
        }
    }
}
