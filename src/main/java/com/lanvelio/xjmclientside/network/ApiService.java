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

import retrofit2.b.d;
import retrofit2.b.e;
import retrofit2.b.o;

import rx.b_2;

/**
 * Desc : 定义接口类
 */

public interface ApiService {

  /**
   * Retrofit generates this interface's implementation in RetrofitClient.getApiService. Several
   * endpoints share a response class, so a change to one entity affects every method returning it.
   * EvaTagRes here is also the result of getCommentTags.
   */
  @e
  @o(a = "Member/saveUserInfo")
  b_2<EvaTagRes> saveUserInfo(@d Map<String, Object> map);

  @e
  @o(a = "Order/order_pay")
  b_2<PayInfoRes> payOrder(@d Map<String, Object> map);

  /**
   * TecherinforRes is also returned by getTechDetail.
   */
  @e
  @o(a = "Order/tech_comment")
  b_2<TecherinforRes> submitTechComment(@d Map<String, Object> map);

  /**
   * Returns AddNewAddress, the same class addAddress uses, so both responses must keep a
   * compatible shape.
   */
  @e
  @o(a = "Member/exchCoupon")
  b_2<AddNewAddress> exchangeCoupon(@d Map<String, Object> map);

  /**
   * QuerOrderRes is also the result of confirmOrder.
   */
  @e
  @o(a = "Member/newNotice")
  b_2<QuerOrderRes> getNewNotice(@d Map<String, Object> map);

  @e
  @o(a = "Member/server_start")
  b_2<ServInfoRes> getServerStart(@d Map<String, Object> map);

  @e
  @o(a = "Home/techer_about")
  b_2<ServiceCenterRes> getTechAbout(@d Map<String, Object> map);

  /**
   * cancelOrder, finishOrder, deleteOrder, addComment and addRefund all return TokenRes. Edits to
   * that class affect each of them.
   */
  @e
  @o(a = "Order/ordercCancel")
  b_2<TokenRes> cancelOrder(@d Map<String, Object> map);


  @e
  @o(a = "Member/order_over")
  b_2<TokenRes> finishOrder(@d Map<String, Object> map);

  @e
  @o(a = "Order/orderDel")
  b_2<TokenRes> deleteOrder(@d Map<String, Object> map);

  @e
  @o(a = "Member/getTechInfo")
  b_2<TechInfoRes> getTechInfo(@d Map<String, Object> map);

  /**
   * 用户端对完成的订单进行评论
   */
  @e
  @o(a = "Member/addComment")
  b_2<TokenRes> addComment(@d Map<String, Object> map);


  /**
   * 获取订单信息
   */
  @e
  @o(a = "Order/getOrderInfo")
  b_2<OrderInfoRes> getOrderInfo(@d Map<String, Object> map);

  /**
   * 获取退款原因
   */
  @e
  @o(a = "Order/refundCause")
  b_2<RefundCauseRes> getRefundCauses(@d Map<String, Object> map);

  /**
   * 申请退款
   */
  @e
  @o(a = "Order/refundAdd")
  b_2<TokenRes> addRefund(@d HashMap<String, Object> map);


  /**
   * Returns RegisterRes, while register returns UserRegisterRes, so the two responses are parsed
   * into different classes.
   */
  @e
  @o(a = "User/send_code")
  b_2<RegisterRes> sendCode(@d Map<String, Object> map);

  /**
   * 获取服务器当前时间
   */
  @e
  @o(a = "Member/server_time")
  b_2<ServerTimeRes> getServerTime(@d HashMap<String, Object> map);

  /**
   * 用户注册
   */
  @e
  @o(a = "user/doregister")
  b_2<UserRegisterRes> register(@d Map<String, Object> map);
  /**
   * 退款步骤
   */
  @e
  @o(a = "Order/refundStep")
  b_2<RefundStepRes> getRefundSteps(@d HashMap<String, Object> map);

  /**
   * 首页数据
   */
  @e
  @o(a = "Home/main")
  b_2<HomeDataRes> getHomeData(@d Map<String, Object> map);

  /**
   * 再次支付
   */
  @e
  @o(a = "Order/payAgain")
  b_2<PayAgainRes> payAgain(@d HashMap<String, Object> map);

  /**
   * 项目详情
   */
  @e
  @o(a = "Home/option_list")
  b_2<ProjectInforRes> getOptionList(@d Map<String, Object> map);

  /**
   * 城市信息
   */
  @e
  @o(a = "Home/getCityInfo")
  b_2<CityInfoRes> getCityInfo(@d HashMap<String, Object> map);

  /**
   * 消息列表
   */
  @e
  @o(a = "Home/msg")
  b_2<MessageRes> getMessages(@d Map<String, Object> map);

  /**
   * 退款
   */
  @e
  @o(a = "Order/refund")
  b_2<RefundRes> refund(@d HashMap<String, Object> map);

  /**
   * 标识某条信息为已读
   */
  @e
  @o(a = "Home/read_msg")
  b_2<MessageRes> markMessageRead(@d Map<String, Object> map);

  /**
   * Takes a HashMap, as do addRefund, getServerTime, getRefundSteps, payAgain, getCityInfo and
   * refund. Callers holding only a Map must copy it into a HashMap. AddressRes is shared with
   * getSelectAddress.
   */
  @e
  @o(a = "Member/delHistory")
  b_2<AddressRes> deleteHistory(@d HashMap<String, Object> map);

  @e
  @o(a = "Member/nearTecher")
  b_2<TechnicianSelectRes> getNearTechers(@d Map<String, Object> map);

  /**
   * Shares TecherinforRes with submitTechComment.
   */
  @e
  @o(a = "Order/tech_info")
  b_2<TecherinforRes> getTechDetail(@d Map<String, Object> map);

  /**
   * 选择地址
   */
  @e
  @o(a = "Order/select_address")
  b_2<AddressRes> getSelectAddress(@d Map<String, Object> map);

  /**
   * 获取用户收藏的所有技师
   */
  @e
  @o(a = "Member/favoriteData")
  b_2<CollectListRes> getFavorites(@d Map<String, Object> map);

  /**
   * 获取用户可使用的优惠券数量
   */
  @e
  @o(a = "Order/usable_num")
  b_2<QuanNumRes> getUsableCouponCount(@d Map<String, Object> map);

  /**
   * Shares AddNewAddress with exchangeCoupon.
   */
  @e
  @o(a = "Order/add_address")
  b_2<AddNewAddress> addAddress(@d Map<String, Object> map);

  /**
   * Each coupon listing has its own response class: getCoupon returns QuanRes, getAllCoupons
   * QuanAllRes and getCouponList CreditsRes.
   */
  @e
  @o(a = "Order/coupon")
  b_2<QuanRes> getCoupon(@d Map<String, Object> map);

  /**
   * 收藏当前技师
   */
  @e
  @o(a = "Member/addFavorite")
  b_2<CollectRes> addFavorite(@d Map<String, Object> map);

  /**
   * 取消收藏当前技师
   */
  @e
  @o(a = "Member/cancelFavorite")
  b_2<CollectRes> cancelFavorite(@d Map<String, Object> map);

  /**
   * 积分列表
   */
  @e
  @o(a = "Member/pointList")
  b_2<IntegralRes> getPointList(@d Map<String, Object> map);

  /**
   * 确认订单
   */
  @e
  @o(a = "Order/confirm_order")
  b_2<QuerOrderRes> confirmOrder(@d Map<String, Object> map);

  /**
   * 用户优惠券列表
   */
  @e
  @o(a = "Member/couponList")
  b_2<CreditsRes> getCouponList(@d Map<String, Object> map);

  /**
   * 获取总积分
   */
  @e
  @o(a = "Member/totalPoint")
  b_2<TotalPointRes> getTotalPoint(@d Map<String, Object> map);

  /**
   * 全部订单列表
   */
  @e
  @o(a = "Member/orderList")
  b_2<OrderListRes> getOrderList(@d Map<String, Object> map);

  /**
   * 验证技师是否能够预约
   */
  @e
  @o(a = "Order/check_tech")
  b_2<CheckTherRes> checkTechnician(@d Map<String, Object> map);

  @e
  @o(a = "Member/allCoupon")
  b_2<QuanAllRes> getAllCoupons(@d Map<String, Object> map);

  /**
   * Returns CheckTherRes, the same class as checkTechnician.
   */
  @e
  @o(a = "Member/addFeedback")
  b_2<CheckTherRes> addFeedback(@d Map<String, Object> map);

  /**
   * 获取七牛上传token
   */
  @e
  @o(a = "user/qiniut")
  b_2<QiniuTokenRes> getQiniuToken(@d Map<String, Object> map);


  /**
   * 保存头像url
   */
  @e
  @o(a = "Member/saveHeadUrl")
  b_2<QiniuTokenRes> saveHeadUrl(@d Map<String, Object> map);


  /**
   * 获取评论标签
   */
  @e
  @o(a = "Member/getCommentTag")
  b_2<EvaTagRes> getCommentTags(@d Map<String, Object> map);
}
