/*
 * Declares the app's backend calls for Retrofit. Each method POSTs a form-encoded body built from
 * its map to a path relative to the base URL that RetrofitClient configures, and parses the reply
 * into the named response class. Every map entry becomes one form field with its value converted
 * to a string, and Retrofit rejects a null key or value. Fields come only from the map, and
 * RetrofitClient's OkHttp interceptors then see each request on its way out. The returned
 * Observable is cold, so nothing is sent until it is subscribed, and each new subscription sends
 * the request again.
 */
package com.lanvelio.xjmclientside.network;

import com.lanvelio.xjmclientside.entity.AddNewAddress;
import com.lanvelio.xjmclientside.entity.AddressRes;
import com.lanvelio.xjmclientside.entity.CheckTherRes;
import com.lanvelio.xjmclientside.entity.CityInfoRes;
import com.lanvelio.xjmclientside.entity.CollectListRes;
import com.lanvelio.xjmclientside.entity.CollectRes;
import com.lanvelio.xjmclientside.entity.CreditsRes;
import com.lanvelio.xjmclientside.entity.EvaTagRes;
import com.lanvelio.xjmclientside.entity.HomeDataRes;
import com.lanvelio.xjmclientside.entity.IntegralRes;
import com.lanvelio.xjmclientside.entity.MessageRes;
import com.lanvelio.xjmclientside.entity.OrderInfoRes;
import com.lanvelio.xjmclientside.entity.OrderListRes;
import com.lanvelio.xjmclientside.entity.PayAgainRes;
import com.lanvelio.xjmclientside.entity.PayInfoRes;
import com.lanvelio.xjmclientside.entity.ProjectInforRes;
import com.lanvelio.xjmclientside.entity.QiniuTokenRes;
import com.lanvelio.xjmclientside.entity.QuanAllRes;
import com.lanvelio.xjmclientside.entity.QuanNumRes;
import com.lanvelio.xjmclientside.entity.QuanRes;
import com.lanvelio.xjmclientside.entity.QuerOrderRes;
import com.lanvelio.xjmclientside.entity.RefundCauseRes;
import com.lanvelio.xjmclientside.entity.RefundRes;
import com.lanvelio.xjmclientside.entity.RefundStepRes;
import com.lanvelio.xjmclientside.entity.RegisterRes;
import com.lanvelio.xjmclientside.entity.ServInfoRes;
import com.lanvelio.xjmclientside.entity.ServerTimeRes;
import com.lanvelio.xjmclientside.entity.ServiceCenterRes;
import com.lanvelio.xjmclientside.entity.TechInfoRes;
import com.lanvelio.xjmclientside.entity.TecherinforRes;
import com.lanvelio.xjmclientside.entity.TechnicianSelectRes;
import com.lanvelio.xjmclientside.entity.TokenRes;
import com.lanvelio.xjmclientside.entity.TotalPointRes;
import com.lanvelio.xjmclientside.entity.UserRegisterRes;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Desc : 定义接口类
 */

public interface ApiService {

  /**
   * Retrofit generates this interface's implementation in RetrofitClient.getApiService. Several
   * endpoints share a response class, so a change to one entity affects every method returning it.
   * EvaTagRes here is also the result of getEvaluateTags.
   */
  @FormUrlEncoded
  @POST("Member/saveUserInfo")
  Observable<EvaTagRes> updateUserName(@FieldMap Map<String, Object> map);

  /**
   * Order/order_pay parses into PayInfoRes, which no other method here uses. A repeated payment
   * goes through payAgain, which returns PayAgainRes instead, so the two replies can't be read
   * through one type.
   */
  @FormUrlEncoded
  @POST("Order/order_pay")
  Observable<PayInfoRes> getPayInfo(@FieldMap Map<String, Object> map);

  /**
   * TecherinforRes is also returned by getTechnicianInfo.
   */
  @FormUrlEncoded
  @POST("Order/tech_comment")
  Observable<TecherinforRes> getTechAppraiseList(@FieldMap Map<String, Object> map);

  /**
   * Returns AddNewAddress, the same class submitNewAddress uses, so both responses must keep a
   * compatible shape.
   */
  @FormUrlEncoded
  @POST("Member/exchCoupon")
  Observable<AddNewAddress> exchangeCoupon(@FieldMap Map<String, Object> map);

  /**
   * QuerOrderRes is also the result of createOrder.
   */
  @FormUrlEncoded
  @POST("Member/newNotice")
  Observable<QuerOrderRes> requestOrderCount(@FieldMap Map<String, Object> map);

  /**
   * Member/server_start parses into ServInfoRes, which appears only on this method, so its fields
   * can change without touching any other endpoint. It takes a plain Map, so any Map
   * implementation is accepted.
   */
  @FormUrlEncoded
  @POST("Member/server_start")
  Observable<ServInfoRes> getServiceInfo(@FieldMap Map<String, Object> map);

  /**
   * Home/techer_about is one of the Home paths, alongside requestHomeData, getProjectInfo,
   * getCityInfo, getMessageList and readMessage. ServiceCenterRes is returned only here.
   */
  @FormUrlEncoded
  @POST("Home/techer_about")
  Observable<ServiceCenterRes> getServiceCenter(@FieldMap Map<String, Object> map);

  /**
   * cancelOrder, requestEndService, requestDeleteOrder, submitEvaluate and addRefund all return
   * TokenRes. Edits to that class affect each of them.
   */
  @FormUrlEncoded
  @POST("Order/ordercCancel")
  Observable<TokenRes> cancelOrder(@FieldMap Map<String, Object> map);


  /**
   * Member/order_over sits under Member, while cancelOrder and requestDeleteOrder, which parse
   * into the same class, post under Order. The prefix is part of the relative URL, so moving an
   * endpoint means editing this string.
   */
  @FormUrlEncoded
  @POST("Member/order_over")
  Observable<TokenRes> requestEndService(@FieldMap Map<String, Object> map);

  /**
   * Order/orderDel is read as TokenRes like the other order actions, so a caller checks its
   * outcome through the same fields it uses for cancelOrder.
   */
  @FormUrlEncoded
  @POST("Order/orderDel")
  Observable<TokenRes> requestDeleteOrder(@FieldMap Map<String, Object> map);

  /**
   * Member/getTechInfo returns TechInfoRes, a different class from the TecherinforRes that
   * getTechnicianInfo reads from Order/tech_info. The two technician lookups are therefore not
   * interchangeable for a caller expecting one type.
   */
  @FormUrlEncoded
  @POST("Member/getTechInfo")
  Observable<TechInfoRes> getTechInfo(@FieldMap Map<String, Object> map);

  /**
   * 用户端对完成的订单进行评论
   */
  @FormUrlEncoded
  @POST("Member/addComment")
  Observable<TokenRes> submitEvaluate(@FieldMap Map<String, Object> map);


  /**
   * 获取订单信息
   */
  @FormUrlEncoded
  @POST("Order/getOrderInfo")
  Observable<OrderInfoRes> getOrderInfo(@FieldMap Map<String, Object> map);

  /**
   * 获取退款原因
   */
  @FormUrlEncoded
  @POST("Order/refundCause")
  Observable<RefundCauseRes> getRefundCauses(@FieldMap Map<String, Object> map);

  /**
   * 申请退款
   */
  @FormUrlEncoded
  @POST("Order/refundAdd")
  Observable<TokenRes> addRefund(@FieldMap HashMap<String, Object> map);


  /**
   * Returns RegisterRes, while requestUserRegister returns UserRegisterRes, so the two responses are parsed
   * into different classes.
   */
  @FormUrlEncoded
  @POST("User/send_code")
  Observable<RegisterRes> sendCode(@FieldMap Map<String, Object> map);

  /**
   * 获取服务器当前时间
   */
  @FormUrlEncoded
  @POST("Member/server_time")
  Observable<ServerTimeRes> getServerTime(@FieldMap HashMap<String, Object> map);

  /**
   * 用户注册
   */
  @FormUrlEncoded
  @POST("user/doregister")
  Observable<UserRegisterRes> requestUserRegister(@FieldMap Map<String, Object> map);
  /**
   * 退款步骤
   */
  @FormUrlEncoded
  @POST("Order/refundStep")
  Observable<RefundStepRes> getRefundSteps(@FieldMap HashMap<String, Object> map);

  /**
   * 首页数据
   */
  @FormUrlEncoded
  @POST("Home/main")
  Observable<HomeDataRes> requestHomeData(@FieldMap Map<String, Object> map);

  /**
   * 再次支付
   */
  @FormUrlEncoded
  @POST("Order/payAgain")
  Observable<PayAgainRes> payAgain(@FieldMap HashMap<String, Object> map);

  /**
   * 项目详情
   */
  @FormUrlEncoded
  @POST("Home/option_list")
  Observable<ProjectInforRes> getProjectInfo(@FieldMap Map<String, Object> map);

  /**
   * 城市信息
   */
  @FormUrlEncoded
  @POST("Home/getCityInfo")
  Observable<CityInfoRes> getCityInfo(@FieldMap HashMap<String, Object> map);

  /**
   * 消息列表
   */
  @FormUrlEncoded
  @POST("Home/msg")
  Observable<MessageRes> getMessageList(@FieldMap Map<String, Object> map);

  /**
   * 退款
   */
  @FormUrlEncoded
  @POST("Order/refund")
  Observable<RefundRes> getRefundInfo(@FieldMap HashMap<String, Object> map);

  /**
   * 标识某条信息为已读
   */
  @FormUrlEncoded
  @POST("Home/read_msg")
  Observable<MessageRes> readMessage(@FieldMap Map<String, Object> map);

  /**
   * Takes a HashMap, as do addRefund, getServerTime, getRefundSteps, payAgain, getCityInfo and
   * getRefundInfo. Callers holding only a Map must copy it into a HashMap. AddressRes is shared with
   * requestAddressList.
   */
  @FormUrlEncoded
  @POST("Member/delHistory")
  Observable<AddressRes> deleteAddress(@FieldMap HashMap<String, Object> map);

  /**
   * Member/nearTecher lists technicians into TechnicianSelectRes. Any location or paging fields
   * the server needs must already be in the map, since this method adds none.
   */
  @FormUrlEncoded
  @POST("Member/nearTecher")
  Observable<TechnicianSelectRes> getTechnicianList(@FieldMap Map<String, Object> map);

  /**
   * Shares TecherinforRes with getTechAppraiseList.
   */
  @FormUrlEncoded
  @POST("Order/tech_info")
  Observable<TecherinforRes> getTechnicianInfo(@FieldMap Map<String, Object> map);

  /**
   * 选择地址
   */
  @FormUrlEncoded
  @POST("Order/select_address")
  Observable<AddressRes> requestAddressList(@FieldMap Map<String, Object> map);

  /**
   * 获取用户收藏的所有技师
   */
  @FormUrlEncoded
  @POST("Member/favoriteData")
  Observable<CollectListRes> getCollectList(@FieldMap Map<String, Object> map);

  /**
   * 获取用户可使用的优惠券数量
   */
  @FormUrlEncoded
  @POST("Order/usable_num")
  Observable<QuanNumRes> getCouponNum(@FieldMap Map<String, Object> map);

  /**
   * Order/add_address creates an address. Addresses are listed through requestAddressList and
   * removed through deleteAddress, and those two parse into AddressRes rather than this method's
   * AddNewAddress.
   */
  @FormUrlEncoded
  @POST("Order/add_address")
  Observable<AddNewAddress> submitNewAddress(@FieldMap Map<String, Object> map);

  /**
   * Each coupon listing has its own response class: requestCouponList returns QuanRes, getAllCoupons
   * QuanAllRes and getCredits CreditsRes.
   */
  @FormUrlEncoded
  @POST("Order/coupon")
  Observable<QuanRes> requestCouponList(@FieldMap Map<String, Object> map);

  /**
   * 收藏当前技师
   */
  @FormUrlEncoded
  @POST("Member/addFavorite")
  Observable<CollectRes> addCollect(@FieldMap Map<String, Object> map);

  /**
   * 取消收藏当前技师
   */
  @FormUrlEncoded
  @POST("Member/cancelFavorite")
  Observable<CollectRes> cancelCollect(@FieldMap Map<String, Object> map);

  /**
   * 积分列表
   */
  @FormUrlEncoded
  @POST("Member/pointList")
  Observable<IntegralRes> requestIntegralList(@FieldMap Map<String, Object> map);

  /**
   * 确认订单
   */
  @FormUrlEncoded
  @POST("Order/confirm_order")
  Observable<QuerOrderRes> createOrder(@FieldMap Map<String, Object> map);

  /**
   * 用户优惠券列表
   */
  @FormUrlEncoded
  @POST("Member/couponList")
  Observable<CreditsRes> getCredits(@FieldMap Map<String, Object> map);

  /**
   * 获取总积分
   */
  @FormUrlEncoded
  @POST("Member/totalPoint")
  Observable<TotalPointRes> requestTotalPoint(@FieldMap Map<String, Object> map);

  /**
   * 全部订单列表
   */
  @FormUrlEncoded
  @POST("Member/orderList")
  Observable<OrderListRes> requestOrderList(@FieldMap Map<String, Object> map);

  /**
   * 验证技师是否能够预约
   */
  @FormUrlEncoded
  @POST("Order/check_tech")
  Observable<CheckTherRes> checkTechnician(@FieldMap Map<String, Object> map);

  /**
   * Member/allCoupon posts under Member, while requestCouponList posts to Order/coupon. Each
   * listing therefore has its own path as well as its own class.
   */
  @FormUrlEncoded
  @POST("Member/allCoupon")
  Observable<QuanAllRes> getAllCoupons(@FieldMap Map<String, Object> map);

  /**
   * Member/addFeedback parses into CheckTherRes, the same class checkTechnician returns for
   * Order/check_tech. A change to that class alters how both replies are read.
   */
  @FormUrlEncoded
  @POST("Member/addFeedback")
  Observable<CheckTherRes> sendFeedback(@FieldMap Map<String, Object> map);

  /**
   * 获取七牛上传token
   */
  @FormUrlEncoded
  @POST("user/qiniut")
  Observable<QiniuTokenRes> getQiniuToken(@FieldMap Map<String, Object> map);


  /**
   * 保存头像url
   */
  @FormUrlEncoded
  @POST("Member/saveHeadUrl")
  Observable<QiniuTokenRes> updateUserPhoto(@FieldMap Map<String, Object> map);


  /**
   * 获取评论标签
   */
  @FormUrlEncoded
  @POST("Member/getCommentTag")
  Observable<EvaTagRes> getEvaluateTags(@FieldMap Map<String, Object> map);
}
