/*
 * Holds the fields of a prepared payment order, all as strings: app and merchant ids, prepay id,
 * nonce, timestamp, signature, body, total fee and trade number.
 */
package com.jalrarex.aimath.mvp.model.entity;

import java.io.Serializable;

public class OrderEntity implements Serializable {
    public String result_code;
    public String appid;
    public String sign;
    public String mch_id;
    public String prepay_id;
    public String nonce_str;
    public String timestamp;
    public String body;
    public String total_fee;
    public String out_trade_no;
}
