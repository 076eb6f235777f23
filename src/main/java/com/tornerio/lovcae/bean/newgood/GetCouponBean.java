package com.tornerio.lovcae.bean.newgood;

import com.tornerio.lovcae.net.HttpBaseBean;

/**
 * 领取优惠券 (coupon/collection.json)，只看 result
 */
public class GetCouponBean extends HttpBaseBean {
}
