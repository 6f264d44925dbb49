/*
 * Holds request address constants for the network layer, mostly absolute URLs under one host's api
 * path.
 */
package com.android.zdq.utils.network;

public class URIs {
	/**
	 * 登录接口
	 */
	public static final String LOGIN = "  ";
	public static final String LOGOUT = "http://www.app-service.example/api/getTcdl";
	public static final String IP_SERVICE = "http://www.app-service.example/api/getuserinfo";
	public static final String IP_SERVICEs = "http://www.app-service.example/api/memIsdel";
	public static final String isTradeOrder = "http://www.app-service.example/api/isTradeOrder";
	public static final String CHANGE_PWD = " ";
}
