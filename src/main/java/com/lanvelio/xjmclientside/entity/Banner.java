package com.lanvelio.xjmclientside.entity;

/**
 * 轮播图条目（BannerViewPager 只用到此类型）
 */
public class Banner {
}
