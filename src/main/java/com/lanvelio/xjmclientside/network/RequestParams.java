/*
 * Assembles the key/value maps sent with network requests, mixing caller arguments with session
 * values (user id, token, coordinates, city, goods and product ids) read through SpUtils at the
 * moment each builder runs. Almost every builder clears the shared map, puts its entries under
 * keys with a digit or letter prefix, and then stores SignatureTools.sign of those entries under
 * "signature" as the last step. Only buildEmptyParams and buildOrderListParams return a map
 * without a signature. Because every builder hands back the same instance, a caller must finish
 * with one result before any builder runs again on this object.
 */
package com.lanvelio.xjmclientside.network;

import android.content.Context;
import android.text.TextUtils;

import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.Utils.signature.SignatureTools;

import java.util.HashMap;

// Builds request parameter maps. The same map instance is cleared and reused by every call.
public class RequestParams {
    private Context context;
    /**
     * The map that every builder returns. The field is final, so only its contents change between
     * calls, never the reference.
     */
    private final HashMap<String, Object> params;

    public RequestParams(Context context) {
        this.context = context;
        params = new HashMap<>();
    }

    /**
     * Yields an empty, unsigned map. Any map obtained earlier from this object is emptied as well,
     * because it is the same instance.
     */
    public HashMap<String, Object> buildEmptyParams() {
        params.clear();
        return params;
    }

    public HashMap<String, Object> buildGoodsTypeParams(int goodsType) {
        params.clear();
        // The int argument is stored as a boxed Integer, since the map holds Object values.
        params.put("0-goods_type", goodsType);
        // sign runs before "signature" is put, so the signature never covers itself. Any entry
        // added after this step would be sent unsigned, so new keys must be put above the sign
        // call.
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    public HashMap<String, Object> buildLocationPageGoodsParams(int page, String goodsType) {
        params.clear();
        // Coordinates are whatever strings were last saved under "LON" and "LAT" when this runs.
        // They are not passed in, so stale stored values are sent as they are.
        params.put("0-longitude", SpUtils.getString("LON"));
        params.put("1-latitude", SpUtils.getString("LAT"));
        params.put("2-page", page);
        params.put("3-goods_type", goodsType);
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    public HashMap<String, Object> buildAccountParams(String mobile) {
        params.clear();
        params.put("0-account", mobile);
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    /**
     * Session user id and token are read from storage on each call, alongside the caller's tid and
     * page.
     */
    public HashMap<String, Object> buildTidPageTokenParams(String tid, int page) {
        params.clear();
        params.put("0-user_id", SpUtils.getString("userid"));
        params.put("1-tid", tid);
        params.put("2-page", page);
        params.put("3-token", SpUtils.getString("token"));
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    public HashMap<String, Object> buildAccountCodeParams(String mobile, int codeId, String code) {
        params.clear();
        params.put("0-account", mobile);
        params.put("1-code_id", codeId);
        params.put("2-code", code);
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    public HashMap<String, Object> buildTitleContentParams(String title, String content) {
        params.clear();
        params.put("0-user_id", SpUtils.getString("userid"));
        params.put("1-content",content );
        params.put("2-title", title);
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    public HashMap<String, Object> buildCommentParams(String tid, String commentTag, int type, String content, String orderSn) {
        params.clear();
        params.put("0-user_id", SpUtils.getString("userid"));
        params.put("1-tid", tid);
        // TextUtils.isEmpty is true for both null and "", so a missing tag drops the key entirely.
        // For example, a tag of "" gives the keys 0-user_id, 1-tid, 3-type, 4-content, 5-order_sn
        // and signature. The gap at prefix 2 stays, because later keys are not renumbered.
        if (!TextUtils.isEmpty(commentTag)){
            params.put("2-comment_tag", commentTag);
        }
        params.put("3-type", type);
        params.put("4-content", content);
        // orderSn is always put, even when null, unlike the optional comment tag.
        params.put("5-order_sn",orderSn);
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    public HashMap<String, Object> buildAddressParams(String tid, String address, String houseNumber) {
        params.clear();
        params.put("0-user_id", SpUtils.getString("userid"));
        params.put("1-tid", tid);
        params.put("2-address", address);
        params.put("3-house_number", houseNumber);
        // Token comes last among the signed entries here. Elsewhere it sits at prefix 1, so each
        // builder fixes its own key set and order.
        params.put("4-token", SpUtils.getString("token"));
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    public HashMap<String, Object> buildRefundParams(String orderSn, String money, String refundDesc, String refundNote) {
        params.clear();
        params.put("0-user_id", SpUtils.getString("userid"));
        params.put("1-token",SpUtils.getString("token"));
        params.put("2-order_sn",orderSn);
        params.put("3-refund_money", money);
        params.put("4-refund_desc",refundDesc);
        params.put("5-refund_note", refundNote);
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    /**
     * Uses letter prefixes a to m instead of digits. Goods id and city come from storage, not from
     * the arguments.
     */
    public HashMap<String, Object> buildOrderParams(String tid, String couponId, String mobile, String address, String userNote, String lat, String lon, String dateType, String dateTime) {
        params.clear();
        params.put("a-user_id", SpUtils.getString("userid"));
        params.put("b-goods_id", SpUtils.getString("goodsid"));
        params.put("c-t_id", tid);
        // Coupon, date type and date time are each added only when non-empty. With all three
        // empty, the map holds ten entries (a, b, c, e to k) plus the signature.
        if (!TextUtils.isEmpty(couponId)){
            params.put("d-coupon_id", couponId);
        }
        params.put("e-mobile", mobile);
        params.put("f-area", SpUtils.getString("CITY"));
        params.put("g-address",address);
        params.put("h-token", SpUtils.getString("token"));
        params.put("i-user_note", userNote);
        params.put("j-t_lat", lat);
        params.put("k-t_lon", lon);
        // Date type and date time are tested independently, so either one can be sent without the
        // other.
        if (!TextUtils.isEmpty(dateType)){
            params.put("l-date_type", dateType);
        }
        if (!TextUtils.isEmpty(dateTime)){
            params.put("m-date_time", dateTime);
        }
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    public HashMap<String, Object> buildUserGoodsAddressParams() {
        params.clear();
        params.put("0-user_id", SpUtils.getString("userid"));
        // Product id and city are both taken from storage. The city value is sent under the
        // "2-address" key.
        params.put("1-pro_id", SpUtils.getString("proid"));
        params.put("2-address", SpUtils.getString("CITY"));
        params.put("3-token", SpUtils.getString("token"));
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    /**
     * Has the same entries as buildUserGoodsAddressParams, plus page under prefix 4, which changes
     * the set that gets signed.
     */
    public HashMap<String, Object> buildUserGoodsAddressPageParams(int page) {
        params.clear();
        params.put("0-user_id", SpUtils.getString("userid"));
        params.put("1-pro_id", SpUtils.getString("proid"));
        params.put("2-address", SpUtils.getString("CITY"));
        params.put("3-token", SpUtils.getString("token"));
        params.put("4-page", page);
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    public HashMap<String, Object> buildTidTokenParams(String tid) {
        params.clear();
        params.put("0-user_id", SpUtils.getString("userid"));
        params.put("1-tid", tid);
        params.put("2-token", SpUtils.getString("token"));
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    public HashMap<String, Object> buildOrderListParams(String orderStatus, int page) {
        params.clear();
        // When the stored user id is empty or absent, the map is returned empty. Keys here carry
        // no prefix and no signature is added in either case.
        if(!TextUtils.isEmpty(SpUtils.getString("userid"))){
            // The stored user id is read a second time rather than reusing the value just tested,
            // so both reads see storage at nearly the same moment.
            params.put("user_id", SpUtils.getString("userid"));
            params.put("order_status", orderStatus);
            params.put("page", page);
        }
        return params;
    }

    public HashMap<String, Object> buildDateTypeTidParams(String dateType, String tid) {
        params.clear();
        params.put("0-user_id", SpUtils.getString("userid"));
        params.put("1-token", SpUtils.getString("token"));
        params.put("2-date_type",dateType);
        params.put("3-tid", tid);
        // Goods id is read from storage, unlike buildGoodsTidParams, which takes it as an
        // argument.
        params.put("4-goods_id", SpUtils.getString("goodsid"));
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    /**
     * Contains only session values. The result changes whenever the stored user id or token
     * changes, even with identical calls.
     */
    public HashMap<String, Object> buildUserTokenParams() {
        params.clear();
        params.put("0-user_id", SpUtils.getString("userid"));
        params.put("1-token", SpUtils.getString("token"));
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    public HashMap<String, Object> buildUserPageParams(int page) {
        params.clear();
        params.put("0-user_id", SpUtils.getString("userid"));
        params.put("1-page", page);
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    /**
     * Differs from buildTidTokenParams only in the key "1-t_id" instead of "1-tid". Both the keys
     * and the signature input therefore differ between the two.
     */
    public HashMap<String, Object> buildTidTokenOnlyParams(String tid) {
        params.clear();
        params.put("0-user_id", SpUtils.getString("userid"));
        params.put("1-t_id", tid);
        params.put("2-token", SpUtils.getString("token"));
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    public HashMap<String, Object> buildPayTypeParams(String orderSn, int type) {
        params.clear();
        params.put("0-user_id", SpUtils.getString("userid"));
        params.put("1-token", SpUtils.getString("token"));
        params.put("2-order_sn", orderSn);
        // The pay type is put as a boxed Integer, in the same way as order_status and type
        // elsewhere.
        params.put("3-pay_type", type);
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    public HashMap<String, Object> buildGoodsTidParams(String goodsId, String tid) {
        params.clear();
        params.put("0-user_id", SpUtils.getString("userid"));
        params.put("1-token", SpUtils.getString("token"));
        params.put("2-goods_id", goodsId);
        params.put("3-tid", tid);
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    public HashMap<String, Object> buildUserIdParams() {
        params.clear();
        params.put("0-user_id", SpUtils.getString("userid"));
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    public HashMap<String, Object> buildUserTidParams(String tid) {
        params.clear();
        params.put("0-user_id", SpUtils.getString("userid"));
        params.put("1-tid", tid);
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    public HashMap<String, Object> buildGoodsTypeListParams(String goodsType, int type) {
        params.clear();
        params.put("0-user_id", SpUtils.getString("userid"));
        // The int type is placed at prefix 1, before goodsType at prefix 2, which is the reverse
        // of the argument order.
        params.put("1-type", type);
        params.put("2-goods_type", goodsType);
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    public HashMap<String, Object> buildNicknameParams(String nickName) {
        params.clear();
        params.put("0-user_id", SpUtils.getString("userid"));
        params.put("1-nickname", nickName);
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    /**
     * No session values are included, so this map depends only on the arguments. Status is boxed
     * as an Integer.
     */
    public HashMap<String, Object> buildOrderStatusParams(String order_sn, int status) {
        params.clear();
        params.put("0-order_sn", order_sn);
        params.put("1-order_status", status);
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    /**
     * The caller's avatar_url is stored under the key "1-headurl".
     */
    public HashMap<String, Object> buildHeadUrlParams(String avatar_url) {
        params.clear();
        params.put("0-user_id", SpUtils.getString("userid"));
        params.put("1-headurl", avatar_url);
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    public HashMap<String, Object> buildSidParams(String sid) {
        params.clear();
        params.put("0-user_id", SpUtils.getString("userid"));
        params.put("1-sid", sid);
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    public HashMap<String, Object> buildMessageIdParams(String messageId) {
        params.clear();
        params.put("0-user_id", SpUtils.getString("userid"));
        params.put("1-msg_id", messageId);
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    public HashMap<String, Object> buildOrderTokenParams(String order) {
        params.clear();
        params.put("0-user_id", SpUtils.getString("userid"));
        params.put("1-token", SpUtils.getString("token"));
        params.put("2-order_sn", order);
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    /**
     * Carries a single caller value plus its signature. It is the only signed builder without any
     * stored session value besides buildOrderStatusParams, buildGoodsTypeParams and the account
     * builders.
     */
    public HashMap<String, Object> buildOrderSnParams(String order) {
        params.clear();
        params.put("0-order_sn", order);
        params.put("signature", SignatureTools.sign(params));
        return params;
    }

    /**
     * Pairs the stored user id with the caller's address id, then signs the two entries.
     */
    public HashMap<String, Object> buildAddressIdParams(String addressId) {
        params.clear();
        params.put("0-user_id", SpUtils.getString("userid"));
        params.put("1-address_id", addressId);
        params.put("signature", SignatureTools.sign(params));
        return params;
    }
}
