/*
 * Flat serializable record of an id and seventeen string fields with plain getters and setters. It
 * has the same set of fields as UpBean.DataBean, but is neither nested nor related to it by type,
 * so copying between the two means calling each getter and setter pair by hand.
 */
package com.android.zdq.mvp.model.bean;

import java.io.Serializable;

public class Updatabean implements Serializable {
    /**
     * Every field defaults to null and is stored without checks.
     */
    private String id;
    private String f_engpool;
    private String f_xzd;
    private String f_nlz;
    private String f_bili;
    private String f_dakanl;
    private String f_huilv;
    private String f_xdzyxq;
    private String f_sxf;
    private String f_shopNlc;
    /**
     * The price-named values are held as text, so comparing them needs parsing, and a value that
     * was never set is null.
     */
    private String f_lowPrice;
    private String f_hightPrice;
    private String f_nlqprice;
    private String f_tgxdz;
    private String f_zcyxq;
    private String f_nlqisok;
    private String f_Android;
    private String f_ios;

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

    /**
     * Setters store the value as given, with no trimming or validation, so an empty string and
     * null stay distinct.
     */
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
