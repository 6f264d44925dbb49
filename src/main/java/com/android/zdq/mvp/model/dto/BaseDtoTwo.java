package com.android.zdq.mvp.model.dto;

/**
 * 支付接口应答的公共部分（由 JsonHelper 直接解析，不经过 NetResponseObserver）；调用方只读 data
 */
public class BaseDtoTwo {
}
