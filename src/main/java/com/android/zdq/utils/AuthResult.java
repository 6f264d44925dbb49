/*
 * Parses the Map returned by an Alipay auth call. It copies resultStatus, result and memo, then
 * splits result on "&" into key=value pairs and keeps the values of three known keys. A null map
 * leaves every field null, and a null result leaves the three parsed fields null. When
 * removeBrackets is set, strip trims wrapping quote and brace characters from each value.
 */
package com.android.zdq.utils;

import java.util.Map;

/**
 * 支付宝授权结果；result 为 "&" 连接的 key=value 串，含 result_code、alipay_open_id、auth_code
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String alipayOpenId;
    private String authCode;

    /**
     * @param removeBrackets 为 true 时去掉值两端的引号和大括号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            int index = pair.indexOf('=');
            // An index of -1 or 0 skips pairs with no '=' or with an empty key, such as "abc" or
            // "=x".
            if (index <= 0) {
                continue;
            }
            String key = pair.substring(0, index);
            // The value is everything after the first '=', so "auth_code=a=b" yields "a=b".
            String value = pair.substring(index + 1);
            if (removeBrackets) {
                value = strip(value);
            }
            // Unknown keys are ignored; a repeated key keeps its last value.
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("alipay_open_id".equals(key)) {
                alipayOpenId = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    private static String strip(String value) {
        int start = 0;
        int end = value.length();
        // Example: "\"{abc}\"" moves start past the quote and the brace to index 2, and the loop
        // below moves end back from 7 to 5, which gives "abc".
        while (start < end && "\"{".indexOf(value.charAt(start)) >= 0) {
            start++;
        }
        // The end > start guard stops an all-bracket value such as "{}" from crossing over; it
        // becomes "".
        while (end > start && "\"}".indexOf(value.charAt(end - 1)) >= 0) {
            end--;
        }
        return value.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "authCode={" + authCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo
                + "}; result={" + result + "}; resultCode={" + resultCode + "}; alipayOpenId={" + alipayOpenId + "}";
    }
}
