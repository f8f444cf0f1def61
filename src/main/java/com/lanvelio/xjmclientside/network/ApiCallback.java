/*
 * Reports one request's outcome: parsed data on success, otherwise the failure.
 */
package com.lanvelio.xjmclientside.network;

/**
 * Desc : 请求结果回调
 */
public interface ApiCallback<T> {
  void onSuccess(T data);
  void onError(Throwable e);
}
