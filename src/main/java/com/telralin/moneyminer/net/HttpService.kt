/*
 * Declares the shop app's HTTP endpoints as a Retrofit service interface, from login and profile
 * calls through goods, cart, orders, payment and refunds. Retrofit builds the implementation, and
 * each method returns a Call<Any> that sends nothing until the caller executes or enqueues it. The
 * response body comes back untyped, so callers must convert it to their own models. Most methods
 * take the session as a raw Cookie header string. Each call also sends a fixed "headerkey" header
 * naming the request.
 */
package com.telralin.moneyminer.net

import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface HttpService {
    //获取首页数据
    @GET
    @Headers("headerkey: index")
    fun index(@Url url : String, @Header("Cookie") token: String): Call<Any>

    //根据品牌查IP
    @GET("/shop/api/goods/brandInfoList.json")
    @Headers("headerkey: brandInfoList")
    fun getbrandInfoList(@Header("Cookie") token: String): Call<Any>

    //商品一级分类
    @GET("mall/api/activitynicegoods/getNiceGoodsOneCategory.json")
    @Headers("headerkey: getNiceGoodsOneCategory")
    fun getNiceGoodsOneCategory(@Header("Cookie") token: String): Call<Any>

    //好物推荐根据一级查询
    @GET
    @Headers("headerkey: getNiceGoodsByOneCategory")
    fun getNiceGoodsByOneCategory(@Url url : String, @Header("Cookie") token: String): Call<Any>

    //登录
    @FormUrlEncoded
    @POST("loginForUser.json")
    @Headers("headerkey: loginForUser")
    fun loginForUser(
        @Field("username") username : String,
        @Field("password") password : String
    ): Call<Any>


    //快捷登录
    @FormUrlEncoded
    @POST("loginForYan.do")
    @Headers("headerkey: loginForYan")
    fun loginForYan(
        @Field("phone") phone : String,
        @Field("code") code : String
    ): Call<Any>


    //快捷登录的验证码
    @GET
    @Headers("headerkey: sendCode")
    fun sendCode(@Url url : String): Call<Any>

    //我的
    @GET("mall/api/mine/getMine.json")
    @Headers("headerkey: getUser")
    fun getUser(@Header("Cookie") token : String): Call<Any>

    //收货地址
    @GET("mall/api/home/addrList.json")
    @Headers("headerkey: addrList")
    fun addrList(@Header("Cookie") token : String): Call<Any>

    //我的积分
    @GET
    @Headers("headerkey: pointList")
    fun getCoinList(@Url url : String, @Header("Cookie") token : String): Call<Any>

    //搜索热词
    @GET
    @Headers("headerkey: keywordGetList")
    fun getSearchHotWords(@Url url : String): Call<Any>

    //搜索结果
    @GET
    @Headers("headerkey: labelList")
    fun labelList(@Url url : String, @Header("Cookie") token : String): Call<Any>

    //获取新品首发日期
    @GET
    @Headers("headerkey: getNewGoodsCalendar")
    fun getNewGoodsCalendar(@Url url : String, @Header("Cookie") token : String): Call<Any>

    //获取新品首发图片
    @GET
    @Headers("headerkey: getNewGoodsImg")
    fun getNewGoodsBanner(@Url url : String, @Header("Cookie") token : String): Call<Any>

    //获取新品首发搭配
    @GET
    @Headers("headerkey: getNewGoodsRecommend")
    fun getNewGoodsRecommend(@Url url : String, @Header("Cookie") token : String): Call<Any>

    //新品首发商品
    @GET
    @Headers("headerkey: getNewGoodList")
    fun getNewGoodList(@Url url : String, @Header("Cookie") token : String): Call<Any>

    //给商品添加标签
    @GET
    @Headers("headerkey: getLabelListByGoodId")
    fun getLabelListByGoodId(@Url url : String, @Header("Cookie") token : String): Call<Any>

    //商品列表
    @GET
    @Headers("headerkey: getList")
    fun getList(@Url url : String): Call<Any>

    //全部商品列表
    @POST("/shop/api/goods/list.json")
    @Headers("headerkey: goodlistAll")
    fun getGoodListAll(@Header("Cookie") token : String): Call<Any>

    //全部商品列表（指定每页数量）
    @FormUrlEncoded
    @POST("/shop/api/goods/list.json")
    @Headers("headerkey: goodlistAll")
    fun getGoodListAllRand(
        @Field("everyNumber") everyNumber : String,
        @Header("Cookie") token : String
    ): Call<Any>

    @GET
    @Headers("headerkey: nowList")
    fun nowList(@Url url : String, @Header("Cookie") token : String): Call<Any>

    //获取商品详情数据
    @GET
    @Headers("headerkey: getOneShopDetail")
    fun getOneShopDetail(@Url url : String, @Header("Cookie") token : String): Call<Any>


    //获取商品规格数据
    @GET
    @Headers("headerkey: getOneShopSku")
    fun getOneShopSku(@Url url : String): Call<Any>


    //更新用户信息
    @FormUrlEncoded
    @POST("shop/api/updateowninfo/updateowninfo.json")
    @Headers("headerkey: updateowninfo")
    fun updateowninfo(
        @Field("head") head : String,
        @Field("nickname") nickname : String,
        @Field("sex") sex : String,
        @Field("birthday") birthday : String,
        @Field("sign") sign : String,
        @Header("Cookie") token : String
    ): Call<Any>

    //更新用户手机号
    @FormUrlEncoded
    @POST("/shop/api/updatephone/updatephone.json")
    @Headers("headerkey: updatephone")
    fun updatephone(
        @Field("phone") phone : String,
        @Field("code") code : String,
        @Header("Cookie") token : String
    ): Call<Any>


    //更新用户密码接口
    @FormUrlEncoded
    @POST("shop/api/updatepassword/updatepassword.json")
    @Headers("headerkey: updatepassword")
    fun updatepassword(
        @Field("oldPassword") oldPassword : String,
        @Field("newPassword") newPassword : String,
        @Header("Cookie") token : String
    ): Call<Any>

    //获取默认地址
    @POST("/shop/api/address/getDefault.json")
    @Headers("headerkey: getDefaultAddress")
    fun getAddressDefault(
        @Header("Cookie") token : String
    ): Call<Any>


    //更新地址列表
    @Headers("headerkey: addressList")
    @POST("shop/api/address/list.json")
    fun addressList(
        @Header("Cookie") token : String
    ): Call<Any>

    //更新地址删除
    @FormUrlEncoded
    @POST("shop/api/address/delete.json")
    @Headers("headerkey: addressDelete")
    fun addressDelete(
        @Field("id") id : String,
        @Header("Cookie") token : String
    ): Call<Any>

    //更新地址保存
    @FormUrlEncoded
    @POST("shop/api/address/save.json")
    @Headers("headerkey: addressSave")
    fun addressSave(
        @Field("id") id : String,
        @Field("username") username : String,
        @Field("phone") phone : String,
        @Field("province") province : String,
        @Field("city") city : String,
        @Field("region") region : String,
        @Field("address") address : String,
        @Field("isDefault") isDefault : String,
        @Field("latitude") latitude : String,
        @Field("longitude") longitude : String,
        @Header("Cookie") token : String
    ): Call<Any>


    //取消新用户玩法
    @Headers("headerkey: cancelNew")
    @POST("/cancel.json")
    fun cancelNewUser(@Header("Cookie") token : String): Call<Any>

    //图片上传我的
    @Multipart
    @Headers("headerkey: uploadImage")
    @POST("shop/api/util/uploadImage.json")
    fun uploadImage(@Part files: List<MultipartBody.Part>, @Header("Cookie") token : String): Call<Any>

    //意见反馈
    @FormUrlEncoded
    @POST("shop/api/feedback/feedback.json")
    @Headers("headerkey: feedback")
    fun feedback(
        @Field("type") type : String,
        @Field("content") content : String,
        @Field("img") img : String,
        @Header("Cookie") token : String
    ): Call<Any>

    //常见问题
    @GET("mall/api/problem/getProblem.json")
    @Headers("headerkey: getProblem")
    fun getProblem( @Header("Cookie") token : String): Call<Any>

    //加入购物车
    @FormUrlEncoded
    @POST("/shop/api/cart/change.json")
    @Headers("headerkey: addOneShopCar")
    fun addOneShopCar(
        @Field("goodsid") goodsid : String,
        @Field("changeNumber") changeNumber : String,
        @Field("storeid") storeid : String,
        @Header("Cookie") token : String
    ): Call<Any>

    //加入收藏
    @FormUrlEncoded
    @POST("/mall/api/goods/addCollectionList.json")
    @Headers("headerkey: addOneShopCollection")
    fun addOneShopCollection(
        @Field("goodsId") goodsid : String,
        @Header("Cookie") token : String
    ): Call<Any>

    //获取收藏
    @FormUrlEncoded
    @POST("/mall/api/goods/isCollection.json")
    @Headers("headerkey: getOneShopCollection")
    fun getOneShopCollection(
        @Field("goodsId") goodsid : String,
        @Header("Cookie") token : String
    ): Call<Any>




    //我的站内信
    @GET
    @Headers("headerkey: messageList")
    fun getMessageList(@Url url : String, @Header("Cookie") token : String): Call<Any>

    //我的收藏
    @GET
    @Headers("headerkey: getCollectionList")
    fun getCollectionList(@Url url : String, @Header("Cookie") token : String): Call<Any>

    //优惠券列表
    @GET
    @Headers("headerkey: getCouponByUserId")
    fun getCouponByUserId(@Url url : String, @Header("Cookie") token : String): Call<Any>

    //优惠券列表
    @FormUrlEncoded
    @POST("/mall/api/coupon/collection.json")
    @Headers("headerkey: couponcollection")
    fun couponCollection(
        @Field("couponId") couponId : String,
        @Header("Cookie") token : String
    ): Call<Any>


    //获取购物车中的数据
    @POST("shop/api/cart/getCart.json")
    @Headers("headerkey: getCart")
    fun getCart(@Header("Cookie") token : String): Call<Any>


    //删除购物车
    @FormUrlEncoded
    @POST("shop/api/cart/clearGoodsCart.json")
    @Headers("headerkey: clearGoodsCart")
    fun clearGoodsCart(
        @Field("proid") proid : String,
        @Field("storeid") storeid : String,
        @Header("Cookie") token : String
    ): Call<Any>


    //商品列表（含筛选功能）
    @FormUrlEncoded
    @POST("shop/api/goods/list.json")
    @Headers("headerkey: goodList")
    fun goodList(
        @Field("brandId") brandId : String,
        @Field("currentPage") currentPage : String,
        @Field("everyNumber") everyNumber : String,
        @Field("oneCategoryId") oneCategoryId : String,
        @Field("orderBy") orderBy : String,
        @Field("priceD") priceD : String,
        @Field("priceG") priceG : String,
        @Field("storeid") storeid : String,
        @Field("title") title : String,  //搜索值
        @Field("twoCategoryId") twoCategoryId : String,
        @Field("typeid") typeid : String,
        @Header("Cookie") token : String
    ): Call<Any>

    //确认订单
    @FormUrlEncoded
    @POST("/shop/api/order/toSure.json")
    @Headers("headerkey: buygoodList")
    fun confirmShopBuy(@Field("buygoodList") buygoodList : String, @Header("Cookie") token : String): Call<Any>

    //添加订单
    @POST("shop/api/order/create.json")
    @Headers("headerkey: orderCreate")
    fun orderCreate(@Body paramMap : MultipartBody, @Header("Cookie") token : String): Call<Any>

    //阿里支付
    @FormUrlEncoded
    @POST("/mall/api/aliPay/payForOrderAllByAliPay.json")
    @Headers("headerkey: payForOrderAllByAliPay")
    fun confirmAlipay(
        @Field("orderAllNo") orderAllNo : String,
        @Field("orderNo") orderNo : String,
        @Header("Cookie") token : String
    ): Call<Any>


    //微信支付
    @FormUrlEncoded
    @POST("/app/wxPay/payForBalance.do")
    @Headers("headerkey: payForOrderAllByWX")
    fun confirmWx(
        @Field("orderAllNo") orderAllNo : String,
        @Field("orderNo") orderNo : String,
        @Header("Cookie") token : String
    ): Call<Any>

    //微信订单查询
    @FormUrlEncoded
    @POST(" /app/wxPay/tradeQuery")
    @Headers("headerkey: tradeQuery")
    fun judgemWxOrdee(
        @Field("no") orderAllNo : String,
        @Header("Cookie") token : String
    ): Call<Any>

    //开店陪跑
    @FormUrlEncoded
    @POST("shop/api/openshop/openshop.json")
    @Headers("headerkey: openshop")
    fun openshop(
        @Field("phone") phone : String,
        @Field("code") code : String,
        @Field("name") name : String,
        @Field("businessType") businessType : String,
        @Field("imgs") imgs : String,
        @Header("Cookie") token : String
    ): Call<Any>


    //退货退款页面跳转 id = 1/2
    @GET
    @Headers("headerkey: refundGoodsDetails")
    fun refundGoodsDetails(@Url url : String, @Header("Cookie") token : String): Call<Any>

    //仅退款页面跳转 id = 1/2
    @GET
    @Headers("headerkey: refundMoneyDetails")
    fun refundMoneyDetails(@Url url : String, @Header("Cookie") token : String): Call<Any>

    //退货退款申请
    @FormUrlEncoded
    @POST("shop/api/order/refundGood.json")
    @Headers("headerkey: refundGood")
    fun refundGood(
        @Field("orderId") orderId : String,
        @Field("goodState") goodState : String,
        @Field("id") id : String,
        @Field("price") price : String,
        @Field("returnReason") returnReason : String,
        @Field("skuId") skuId : String,
        @Field("type") type : String,
        @Field("voucher") voucher : String,
        @Field("note") note : String,
        @Header("Cookie") token : String
    ): Call<Any>

    //仅退款申请
    @FormUrlEncoded
    @POST("shop/api/order/refundMoney.json")
    @Headers("headerkey: refundMoney")
    fun refundMoney(
        @Field("orderId") orderId : String,
        @Field("goodState") goodState : String,
        @Field("id") id : String,
        @Field("price") price : String,
        @Field("returnReason") returnReason : String,
        @Field("skuId") skuId : String,
        @Field("type") type : String,
        @Field("voucher") voucher : String,
        @Field("note") note : String,
        @Header("Cookie") token : String
    ): Call<Any>


    //订单详情
    @FormUrlEncoded
    @POST("/shop/api/order/detail.json")
    @Headers("headerkey: orderDetail")
    fun orderDetail(
        @Field("orderId") orderId : String,
        @Header("Cookie") token : String
    ): Call<Any>

    //物流详情
    @GET("mall/api/Logistics/AllList.json")
    @Headers("headerkey: AllList")
    fun AllList( @Header("Cookie") token : String): Call<Any>

    //删除订单
    @FormUrlEncoded
    @POST("/shop/api/order/deleteOrder.json")
    @Headers("headerkey: deleteOrder")
    fun deleteOrder(
        @Field("orderNo") orderNo : String,
        @Field("orderId") orderId : String,
        @Header("Cookie") token : String
    ): Call<Any>


    //取消订单
    @FormUrlEncoded
    @POST("shop/api/order/cancel.json")
    @Headers("headerkey: orderCancel")
    fun orderCancel(
        @Field("orderid") orderid : String,
        @Header("Cookie") token : String
    ): Call<Any>

    //订单列表
    @FormUrlEncoded
    @POST("shop/api/order/list.json")
    @Headers("headerkey: orderList")
    fun orderList(
        @Field("currentPage") currentPage : String,
        @Field("everyNumber") everyNumber : String,
        @Field("state") state : String,
        @Header("Cookie") token : String
    ): Call<Any>

    //退款列表
    @FormUrlEncoded
    @POST("shop/api/after/refundList.json")
    @Headers("headerkey: refundList")
    fun refundList(
        @Field("currentPage") currentPage : String,
        @Field("everyNumber") everyNumber : String,
        @Header("Cookie") token : String
    ): Call<Any>


    //撤销退款
    @FormUrlEncoded
    @POST("shop/api/after/repeal.json")
    @Headers("headerkey: repeal")
    fun repeal(
        @Field("id") id : String,
        @Header("Cookie") token : String
    ): Call<Any>

    //删除退款申请
    @FormUrlEncoded
    @POST("shop/api/after/delete.json")
    @Headers("headerkey: delete")
    fun delete(
        @Field("id") id : String,
        @Header("Cookie") token : String
    ): Call<Any>

    //确认收货
    @FormUrlEncoded
    @POST("shop/api/order/receiveGoods.json")
    @Headers("headerkey: receiveGoods")
    fun receiveGoods(
        @Field("orderid") orderid : String,
        @Header("Cookie") token : String
    ): Call<Any>


    //发货参数
    @FormUrlEncoded
    @POST("/shop/api/order/deliverRefundGoods.json")
    @Headers("headerkey: deliverRefundGoods")
    fun deliverRefundGoods(
        @Field("logisticCode") logisticCode : String,
        @Field("logisticCompany") logisticCompany : String,
        @Field("orderId") orderId : String,
        @Field("phone") phone : String,
        @Field("skuId") skuId : String,
        @Field("voucher") voucher : String,
        @Header("Cookie") token : String
    ): Call<Any>

    //判断显示
    @GET
    @Headers("headerkey: commitForm")
    fun commitForm(@Url url : String , @Header("Cookie") token : String): Call<Any>

    //获取本地店铺配置
    @FormUrlEncoded
    @POST("/mall/api/store/getStore.json")
    @Headers("headerkey: getStore")
    fun getStore(
        @Field("storeid") storeid : String,
        @Header("Cookie") token : String
    ): Call<Any>

}
