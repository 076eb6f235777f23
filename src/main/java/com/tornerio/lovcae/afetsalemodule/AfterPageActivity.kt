/*
 * Shows one after-sale refund request for a single ordered item, and lets the user file, edit or
 * cancel it. initView reads the intent and branches: from the after-sale list (fromAfter true) it
 * reads refund status and ids from the refund bean and fetches refund details, and from the order
 * list it reads only the order status and id. setView then fills the product header and builds two
 * status panels, choosing between them by the refund status in type. Submitting validates the
 * form, optionally uploads one photo, then posts to the money-only or goods-return endpoint. Every
 * request reports back through onSuccess, keyed by a header string.
 */
package com.tornerio.lovcae.afetsalemodule

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import com.app.mylibrary.tools.DensityUtil
import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.FeedTypeListAdapter
import com.tornerio.lovcae.aftersalemodule.AferSailInpuExpActivity
import com.tornerio.lovcae.bean.AfterSaleBean
import com.tornerio.lovcae.bean.OrderListBean
import com.tornerio.lovcae.bean.RefundDetailBean
import com.tornerio.lovcae.bean.UploadBean
import com.tornerio.lovcae.config.CommonBaseActivity
import com.tornerio.lovcae.tools.BoxingUtils
import com.tornerio.lovcae.tools.LogUtils
import com.tornerio.lovcae.tools.LoginPreferenceTool
import com.tornerio.lovcae.tools.MyStringUtil
import com.tornerio.lovcae.tools.ToasTool
import com.tornerio.lovcae.webview.WebViewActivity
import com.tornerio.lovcae.widget.countdownview.MainDownTimerView
import com.tornerio.lovcae.widget.roundimage.RoundedImageView
import com.bumptech.glide.Glide
import com.quavalia.supervise.net.HttpPresenter

import java.io.File

import kotlinx.android.synthetic.main.activity_afterpage.*

import me.shihao.library.XRadioGroup

class AfterPageActivity : CommonBaseActivity(), FeedTypeListAdapter.OnItemClick {

    /**
     * The purchased item, always read from the "orderBean" extra; its payMoney and skuId are sent
     * as price and skuId in every refund submission.
     */
    lateinit var orderBean: OrderListBean.OrderVOListBean.ProductspecsVOListBean
    /**
     * Read only when fromAfter is true, so every read of it sits behind a fromAfter check or
     * follows a details request that only that path makes.
     */
    lateinit var orderRefundMoneyVOBean: AfterSaleBean.DataBean.RefundListVOListBean.OrderRefundMoneyVOBean
    /**
     * statusView1 is the in-progress panel and statusView2 the result panel; setView inflates
     * both, and onSuccess later fills them from the detail response.
     */
    lateinit var statusView1: View
    lateinit var statusView2: View
    /**
     * Holds the uploaded voucher URL, or "" when no photo was picked, and is sent as the voucher
     * argument of refundMoney and refundGood.
     */
    var img = ""
    var type = -1 // 0:申请中,不可修改 1:修改中,可以修改 2:商家同意 3:商家拒绝
    var tkId = "" //退款id
    var orderId = "" //订单id
    var goodState = "" //订单状态
    var orderType = "" //1  仅退款,  2 仅退货
    var fromAfter = true //true 售后订单详情       false 订单列表中的申请退款功能
    var nameAndPhone = ""
    var address = ""

    /**
     * Returning false tells the base class this screen needs no EventBus registration.
     */
    override fun isRegistEventBus(): Boolean {
        return false;
    }

    override fun layoutId(): Int {
        return R.layout.activity_afterpage
    }

    /**
     * The presenter must exist before initView, because initView may immediately request refund
     * details through httpPresenter.
     */
    override fun initData() {
        httpPresenter = HttpPresenter()

        changeStatusBarTextColor(true)
        initView()
    }

    fun initView() {
        // The extras must be read in this order, since the fromAfter branch below depends on
        // fromAfter and orderType.
        orderBean = intent.getParcelableExtra<OrderListBean.OrderVOListBean.ProductspecsVOListBean>("orderBean")
        fromAfter = intent.getBooleanExtra("fromAfter", false)
        orderType = intent.getStringExtra("orderType")
        if (fromAfter) {
            orderRefundMoneyVOBean =
                    intent.getParcelableExtra<AfterSaleBean.DataBean.RefundListVOListBean.OrderRefundMoneyVOBean>("orderRefundMoneyVOBean")
            orderRefundMoneyVOBean.let {
                type = it.refundStatus.toInt()
                goodState = it.type.toInt().toString()
                var refundId = it.id
                // The server may send ids as decimal strings; for example "123.0" becomes 123.0,
                // then 123, then "123". A blank id stays "", so no number parse is attempted.
                tkId = if (TextUtils.isEmpty(refundId)) "" else refundId.toDouble().toInt().toString()
                orderId = it.orderId.toInt().toString()
                // Only orderType 1 or 2 triggers a detail request; any other value leaves both
                // panels without server data.
                if (orderType.toDouble() == 1.0) {
                    refundMoneyDetails(
                            it.orderId.toString(),
                            it.skuId.toString()
                    )
                } else if (orderType.toDouble() == 2.0) {
                    refundGoodsDetails(
                            it.orderId.toString(),
                            it.skuId.toString()
                    )
                }
            }
        } else {
            // On the order-list path, type stays -1 and tkId stays "", so the status switch in
            // setView and the return-method check on submit are both skipped.
            var orderStatus = orderBean.status
            goodState = orderStatus.toInt().toString()
            orderId = orderBean.orderId.toDouble().toInt().toString()
        }

        // setView runs before the detail response arrives, so the panels start with only the
        // status-driven texts and are filled later in onSuccess.
        setView()

        tv_tkresonselect.setOnClickListener {
            showReasonBottomDialog()
        }

        // BoxingUtils.initImg opens the image picker; its result comes back through
        // onActivityResult, which tags img_card1 with the file path.
        rl_card1.setOnClickListener {
            BoxingUtils.initImg(this, 1)
        }

        //普通订单和 售后订单重复利用这个页面， 他们发起网络请求差别还很大
        btn_submit.setOnClickListener {
            // Checks run in this order: reason, return method (only when type is 1), then
            // description. The first empty field shows a toast and stops the submission.
            if (TextUtils.isEmpty(tv_tkresonselect.text)) {
                ToasTool.showToast(this, "请选择退款原因")
                return@setOnClickListener
            }
            // The return-method field is required only for refund status 1.
            if (type == 1) {
                if (TextUtils.isEmpty(tv_tkgoodselect.text)) {
                    ToasTool.showToast(this, "请选择退货方式")
                    return@setOnClickListener
                }
            }
            if (TextUtils.isEmpty(edit_tk.text)) {
                ToasTool.showToast(this, "请填写退款说明")
                return@setOnClickListener
            }
            // The R.id.id_1 tag on img_card1 is set only in onActivityResult. Without it, the
            // request is sent at once with an empty voucher; with it, the photo is uploaded first
            // and onSuccess sends the same request.
            if (img_card1.getTag(R.id.id_1) == null) {
                img = ""
                //有可能填写了文字描述,但是没有上传图片
                //反正接口字段都要发送 当没有image时候,传一个空字段
                if (fromAfter) {
                    // From the after-sale list, the refund bean's type chooses the endpoint: 1
                    // posts a money-only refund with type "1", and anything else posts a goods
                    // return with type "2".
                    if (orderRefundMoneyVOBean.type.toInt() == 1) {
                        refundMoney(
                                orderId.toString(),
                                goodState,
                                tkId,
                                orderBean.payMoney.toInt().toString(),
                                tv_tkresonselect.text.toString(),
                                orderBean.skuId.toInt().toString(),
                                "1",
                                img,
                                edit_tk.text.toString()
                        )
                    } else {
                        refundGood(
                                orderId.toString(),
                                goodState,
                                tkId,
                                orderBean.payMoney.toInt().toString(),
                                tv_tkresonselect.text.toString(),
                                orderBean.skuId.toInt().toString(),
                                "2",
                                img,
                                edit_tk.text.toString()
                        )
                    }
                } else {
                    // From the order list, the caller's isAfterMoney extra chooses the endpoint
                    // instead of the refund bean.
                    if (intent.getBooleanExtra("isAfterMoney", false)) {
                        refundMoney(
                                orderId.toString(),
                                goodState,
                                tkId,
                                orderBean.payMoney.toInt().toString(),
                                tv_tkresonselect.text.toString(),
                                orderBean.skuId.toInt().toString(),
                                "1",
                                img,
                                edit_tk.text.toString()
                        )
                    } else {
                        refundGood(
                                orderId.toString(),
                                goodState,
                                tkId,
                                orderBean.payMoney.toInt().toString(),
                                tv_tkresonselect.text.toString(),
                                orderBean.skuId.toInt().toString(),
                                "2",
                                img,
                                edit_tk.text.toString()
                        )
                    }
                }

            } else {
                // Only the single tagged image is uploaded; the request continues in onSuccess
                // under the "uploadImage" header.
                var files = ArrayList<File>()
                files.add(File(img_card1.getTag(R.id.id_1).toString()))
                uploadImage(files)
            }
        }
    }

    /**
     * Fills the product header, wires the panel buttons, and applies the per-status texts and
     * visibilities. It reads type, fromAfter and orderRefundMoneyVOBean, so it must run after
     * initView has set them.
     */
    fun setView() {
        if (orderBean != null) {
            Glide.with(this).load(orderBean.skuDefaultImg).into(img_good)
            tv_title.text = orderBean.spuName.toString()
            tv_size.text = "规格：${orderBean.skuTitle}"
            tv_tkprice.text = "￥${MyStringUtil.priceFormat(orderBean.payMoney.toInt())}"
        }

        // msv pairs statusView1 with number 2 and statusView2 with number 1; each later
        // msv.viewState assignment picks a panel by these numbers, and 0 is used to go back to the
        // form.
        statusView1 = layoutInflater.inflate(R.layout.layout_afterpage1, null)
        msv.setView(statusView1, 2)

        statusView2 = layoutInflater.inflate(R.layout.layout_afterpage2, null)
        msv.setView(statusView2, 1)

        // Both action labels start selected so they render in their selected style.
        statusView1.findViewById<TextView>(R.id.tv_changapply).isSelected = true
        statusView2.findViewById<TextView>(R.id.tv_shensu).isSelected = true
        // The appeal label opens WebViewActivity with a fixed online-service page URL and title.
        statusView2.findViewById<TextView>(R.id.tv_shensu).setOnClickListener {
            startActivity(
                    Intent()
                            .putExtra("url", "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID")
                            .putExtra("title", "在线客服")
                            .setClass(this, WebViewActivity::class.java)
            )

        }

        // When the screen is opened from the order list, isAfterMoney true hides the return-method
        // row, because a money-only refund has no return shipment.
        if (!fromAfter) {
            //售后进入这个页面的时候不会赋值,只有都问题列表的条目点击的时候才会复制
            if (intent.getBooleanExtra("isAfterMoney", false)) {
                rl_tkgood.visibility = View.GONE
                view_tkgood.visibility = View.GONE
            } else {
                rl_tkgood.visibility = View.VISIBLE
                view_tkgood.visibility = View.VISIBLE
            }
        }

        // One button serves two actions, chosen by its current text. "修改申请" returns to the
        // editable form (viewState 0) and cancels a visible countdown. Any other text, such as
        // "填写单号" set for status 7, opens the logistics-entry screen and closes this one.
        statusView1.findViewById<TextView>(R.id.tv_changapply).setOnClickListener {
            //如果是未提交退款, 是修改申请
            if (statusView1.findViewById<TextView>(R.id.tv_changapply).text.toString() == "修改申请") {
                msv.viewState = 0
                if (statusView1.findViewById<MainDownTimerView>(R.id.countdownview).isShown) {
                    statusView1.findViewById<MainDownTimerView>(R.id.countdownview).cancelDownTimer()
                }
            } else {
                // nameAndPhone and address are filled only by a detail response, so a tap before
                // that response passes empty strings.
                startActivity(
                        Intent(this, AferSailInpuExpActivity::class.java).putExtra(
                                "orderId",
                                orderId.toString()
                        )
                                .putExtra("skuId", orderBean.skuId.toInt().toString())
                                .putExtra("name", nameAndPhone.toString())
                                .putExtra("add", address.toString())
                )
                finish()
            }

        }
        // Cancels the refund identified by tkId; the result comes back to onSuccess under
        // "repeal".
        statusView1.findViewById<TextView>(R.id.tv_chexiao).setOnClickListener {
            repeal(tkId)
        }

        // Statuses not listed below leave the panel state and texts as inflated.
        if (fromAfter) {
            when (type) {
                // Status 0 keeps the panel state unchanged and only hides the return-method row
                // for money-only refunds (type 1).
                0 -> {//申请中，不可修改
                    if (orderRefundMoneyVOBean.type.toInt() == 1) {
                        rl_tkgood.visibility = View.GONE
                        view_tkgood.visibility = View.GONE
                    }
                }
                1 -> {//修改中,可以修改
                    msv.viewState = 2
                    statusView1.findViewById<TextView>(R.id.tv_status1).text = "等待商家处理"
                    statusView1.findViewById<TextView>(R.id.tv_status2).visibility = View.GONE
                    statusView1.findViewById<MainDownTimerView>(R.id.countdownview).visibility =
                            View.GONE
                    statusView1.findViewById<TextView>(R.id.tv_changapply).visibility = View.GONE

                    // The countdown is hidden and never started for this status; setting a time
                    // and an empty listener only prepares it.
                    statusView1.findViewById<MainDownTimerView>(R.id.countdownview).setDownTime(165000)
                    statusView1.findViewById<MainDownTimerView>(R.id.countdownview).setDownTimerListener { }

                    if (!(orderRefundMoneyVOBean.type.toInt() == 1)) {
                        statusView1.findViewById<TextView>(R.id.tv_desc).text =
                                "您已成功发起退款退货，请耐心等待商家处理"
                    } else {
                        statusView1.findViewById<TextView>(R.id.tv_desc).text = "您已成功发起退款申请，请耐心等待商家处理"
                    }
                }
                // Statuses 2 and 5 both show the result panel as a success, with the paid amount
                // as the refunded sum.
                2, 5 -> {

                    msv.viewState = 1
                    statusView2.findViewById<TextView>(R.id.tv_status12).text = "退款成功"
                    statusView2.findViewById<LinearLayout>(R.id.ll_tkclose2).visibility =
                            View.VISIBLE
                    statusView2.findViewById<LinearLayout>(R.id.ll_refuse).visibility = View.GONE

                    statusView2.findViewById<TextView>(R.id.tv_tkprice).text =
                            "¥${MyStringUtil.priceFormat(orderBean.payMoney.toInt())}"
                    // Channel codes 1 to 4 each map to a fixed payment-method label; any other
                    // code leaves tv_way as inflated.
                    when (orderRefundMoneyVOBean.refundChannel.toInt()) {
                        1 -> {
                            statusView2.findViewById<TextView>(R.id.tv_way).text = "支付宝"
                        }
                        2 -> {
                            statusView2.findViewById<TextView>(R.id.tv_way).text = "微信"
                        }
                        3 -> {
                            statusView2.findViewById<TextView>(R.id.tv_way).text = "银联"
                        }
                        4 -> {
                            statusView2.findViewById<TextView>(R.id.tv_way).text = "汇款"
                        }
                    }

                }
                // Statuses 3 and 6 both show the result panel as a failure and change only its
                // status text.
                3, 6 -> {
                    msv.viewState = 1
                    statusView2.findViewById<TextView>(R.id.tv_status12).text = "退款失败"
                }
                // Status 4 matches status 1 except that the description is always the money-refund
                // text; tv_status2 is given text and then hidden in the same branch.
                4 -> {
                    statusView1.findViewById<TextView>(R.id.tv_status1).text = "等待商家处理"
                    statusView1.findViewById<TextView>(R.id.tv_status2).text = "还剩1天23时52分"
                    statusView1.findViewById<TextView>(R.id.tv_changapply).visibility = View.GONE
                    statusView1.findViewById<TextView>(R.id.tv_status2).visibility = View.GONE
                    statusView1.findViewById<MainDownTimerView>(R.id.countdownview).visibility =
                            View.GONE
                    statusView1.findViewById<MainDownTimerView>(R.id.countdownview).setDownTime(165000)
                    statusView1.findViewById<MainDownTimerView>(R.id.countdownview).setDownTimerListener { }

                    statusView1.findViewById<TextView>(R.id.tv_desc).text = "您已成功发起退款申请，请耐心等待商家处理"
                    statusView1.findViewById<TextView>(R.id.tv_changapply).visibility = View.GONE
                    msv.viewState = 2
                }


                // Status 7 is the only branch that starts the countdown, and it shows the shop
                // address for the return shipment.
                7 -> {
                    msv.viewState = 2
                    statusView1.findViewById<TextView>(R.id.tv_status1).text = "等待买家发货"
                    statusView1.findViewById<TextView>(R.id.tv_desc).text = "商家已同意退款退货，请尽早发货"
                    statusView1.findViewById<TextView>(R.id.tv_status2).visibility = View.GONE
                    statusView1.findViewById<TextView>(R.id.tv_titledesc).visibility = View.VISIBLE
                    statusView1.findViewById<TextView>(R.id.tv_1).text =
                            "未与商家协商一致，请勿使用到付或者平邮，以免商家拒签货物"
                    statusView1.findViewById<TextView>(R.id.tv_2).text = "交易的钱还在平台中间账户，确保您资金安全"
                    statusView1.findViewById<TextView>(R.id.tv_3).visibility = View.VISIBLE
                    statusView1.findViewById<TextView>(R.id.tv_3).text =
                            "请填写真实的物流信息，逾期未填写，退货申请将撤销"
                    statusView1.findViewById<TextView>(R.id.tv_changapply).visibility = View.VISIBLE
                    // This text sends a tap on tv_changapply to the logistics-entry branch of its
                    // click handler.
                    statusView1.findViewById<TextView>(R.id.tv_changapply).text = "填写单号"
                    statusView1.findViewById<RelativeLayout>(R.id.rl_shopaddress).visibility =
                            View.VISIBLE

                    statusView1.findViewById<MainDownTimerView>(R.id.countdownview).setDownTime(1060000)
                    statusView1.findViewById<MainDownTimerView>(R.id.countdownview).setDownTimerListener { }
                    statusView1.findViewById<MainDownTimerView>(R.id.countdownview).startDownTimer()
                }

                // Status 8 hides the operation row, so the user has no action here and only sees
                // the shop address.
                8 -> {
                    msv.viewState = 2
                    statusView1.findViewById<TextView>(R.id.tv_status1).text = "退款中"
                    statusView1.findViewById<TextView>(R.id.tv_status2).text = "等待商家确认收货"
                    statusView1.findViewById<TextView>(R.id.tv_desc).text = "您已成功发货，请耐心等待商家确认收货"
                    statusView1.findViewById<RelativeLayout>(R.id.rl_op1).visibility = View.GONE
                    statusView1.findViewById<RelativeLayout>(R.id.rl_shopaddress).visibility =
                            View.VISIBLE
                }

                // Status 9 switches to the result panel and shows its ll_tkstatus2 block in place
                // of the refusal block, the same layout onSuccess sets after a cancellation.
                9 -> {
                    msv.viewState = 1
                    statusView2.findViewById<LinearLayout>(R.id.ll_refuse).visibility = View.GONE
                    statusView2.findViewById<LinearLayout>(R.id.ll_tkstatus2).visibility =
                            View.VISIBLE
                }
            }
        }
    }

    /**
     * The adapter callback is required by FeedTypeListAdapter.OnItemClick but does nothing on this
     * screen.
     */
    override fun onItemClick(postion: Int) {

    }

    override fun isImmersion(): Boolean {
        return true;
    }

    override fun isPicScreen(): Boolean {
        return false
    }

    override fun setImmersionColor(): Int {
        return android.R.color.white
    }

    override fun isScreen(): Boolean {
        return false
    }

    override fun isExit(): Boolean {
        return false
    }

    /**
     * No request is made from this base-class hook; all requests start from initView, the button
     * handlers and onSuccess.
     */
    override fun onRequest() {

    }

    override fun isSwipebackActivity(): Boolean {
        return true
    }

    /**
     * Called for every presenter request started here. The loading indicator is dismissed first,
     * so it closes whichever request finished.
     */
    override fun onSuccess(header: String?, any: Any?) {
        dismissLoading()
        when (header) {
            "uploadImage" -> {
                // A response that is not an UploadBean is ignored, which leaves the form open with
                // no submission sent.
                if (any is UploadBean) {
                    var uploadBean: UploadBean = any
                    img = uploadBean.url.toString()

                    // The endpoint is chosen exactly as in the submit handler, now with img
                    // holding the uploaded URL.
                    if (fromAfter) {
                        if (orderRefundMoneyVOBean.type.toInt() == 1) {
                            refundMoney(
                                    orderId.toString(),
                                    goodState,
                                    tkId,
                                    orderBean.payMoney.toInt().toString(),
                                    tv_tkresonselect.text.toString(),
                                    orderBean.skuId.toInt().toString(),
                                    "1",
                                    img,
                                    edit_tk.text.toString()
                            )
                        } else {
                            refundGood(
                                    orderId.toString(),
                                    goodState,
                                    tkId,
                                    orderBean.payMoney.toInt().toString(),
                                    tv_tkresonselect.text.toString(),
                                    orderBean.skuId.toInt().toString(),
                                    "2",
                                    img,
                                    edit_tk.text.toString()
                            )
                        }
                    } else {
                        if (intent.getBooleanExtra("isAfterMoney", false)) {
                            refundMoney(
                                    orderId.toString(),
                                    goodState,
                                    tkId,
                                    orderBean.payMoney.toInt().toString(),
                                    tv_tkresonselect.text.toString(),
                                    orderBean.skuId.toInt().toString(),
                                    "1",
                                    img,
                                    edit_tk.text.toString()
                            )
                        } else {
                            refundGood(
                                    orderId.toString(),
                                    goodState,
                                    tkId,
                                    orderBean.payMoney.toInt().toString(),
                                    tv_tkresonselect.text.toString(),
                                    orderBean.skuId.toInt().toString(),
                                    "2",
                                    img,
                                    edit_tk.text.toString()
                            )
                        }
                    }
                }
            }

            "refundGood", "refundMoney" -> {
                //提交成功，关闭本页面
                ToasTool.showToast(this, "提交成功")
                // Closing the screen after a successful submission returns the user to the caller.
                finish()
            }

            "repeal" -> {
                // After a cancellation, the details are requested again, and the result panel's
                // ll_tkstatus2 block is shown at once without waiting for that response. Any
                // orderType other than 1.0 reloads the goods-return details.
                ToasTool.showToast(this, "撤销成功")
                //重新加载本页面
                if (orderType.toDouble() == 1.0) {
                    refundMoneyDetails(
                            orderRefundMoneyVOBean.orderId.toString(),
                            orderRefundMoneyVOBean.skuId.toString()
                    )
                } else {
                    refundGoodsDetails(
                            orderRefundMoneyVOBean.orderId.toString(),
                            orderRefundMoneyVOBean.skuId.toString()
                    )
                }
                // The panel switch happens here, before the detail reload completes.
                msv.viewState = 1
                statusView2.findViewById<LinearLayout>(R.id.ll_refuse).visibility = View.GONE
                statusView2.findViewById<LinearLayout>(R.id.ll_tkstatus2).visibility = View.VISIBLE
            }
            "refundMoneyDetails", "refundGoodsDetails" -> {
                // The same detail fields go into both panels, so whichever panel the status chose
                // shows current data.
                if (any is RefundDetailBean) {
                    var result = any as RefundDetailBean
                    Glide.with(this).load(result.data.orderProductspecsVO.skuDefaultImg)
                            .into(statusView1.findViewById<RoundedImageView>(R.id.img_good1))
                    (statusView1.findViewById(R.id.tv_title1) as TextView).text =
                            result.data.orderProductspecsVO.spuName.toString()
                    (statusView1.findViewById(R.id.tv_size1) as TextView).text =
                            "规格：${result.data.orderProductspecsVO.skuTitle}"
                    (statusView1.findViewById(R.id.tv_reason1) as TextView).text = "退款原因：${result.data.orderRefund.reason}"
                    (statusView1.findViewById(R.id.tv_price1) as TextView).text =
                            "退款金额：¥${MyStringUtil.priceFormat(result.data.orderProductspecsVO.payMoney.toInt().toString())}"
                    (statusView1.findViewById(R.id.tv_applydate1) as TextView).text =
                            "申请时间：${MyStringUtil.timeStamp2Date(
                                result.data.orderRefund.createTime.toString(),
                                "yyyy-MM-dd  HH:mm:ss"
                            )}"
                    (statusView1.findViewById(R.id.tv_num1) as TextView).text =
                            "退款编号：${result.data.orderRefund.orderNo}"


                    // Name and phone are joined with eight spaces and passed, with the address, to
                    // the logistics-entry screen.
                    nameAndPhone =
                            result.data.orderRefund.receiveName.toString() + "        " + result.data.orderRefund.receivePhone
                    address = result.data.orderRefund.receiveAddress.toString()
                    (statusView1.findViewById(R.id.tv_name) as TextView).text =
                            result.data.orderRefund.receiveName.toString()
                    (statusView1.findViewById(R.id.tv_phone) as TextView).text =
                            result.data.orderRefund.receivePhone.toString()
                    (statusView1.findViewById(R.id.tv_address) as TextView).text =
                            result.data.orderRefund.receiveAddress.toString()


                    // Only the result panel also receives the refusal reason, in tv_refusereason.
                    Glide.with(this).load(result.data.orderProductspecsVO.skuDefaultImg)
                            .into(statusView2.findViewById<RoundedImageView>(R.id.img_good2))
                    (statusView2.findViewById(R.id.tv_title2) as TextView).text =
                            result.data.orderProductspecsVO.spuName.toString()
                    (statusView2.findViewById(R.id.tv_size2) as TextView).text =
                            "规格：${result.data.orderProductspecsVO.skuTitle}"
                    (statusView2.findViewById(R.id.tv_reason2) as TextView).text = "退款原因：${result.data.orderRefund.reason}"
                    (statusView2.findViewById(R.id.tv_price2) as TextView).text =
                            "退款金额：¥${MyStringUtil.priceFormat(result.data.orderProductspecsVO.payMoney.toInt().toString())}"
                    (statusView2.findViewById(R.id.tv_applydate2) as TextView).text =
                            "申请时间：${MyStringUtil.timeStamp2Date(
                                result.data.orderRefund.createTime.toString(),
                                "yyyy-MM-dd  HH:mm:ss"
                            )}"
                    (statusView2.findViewById(R.id.tv_num2) as TextView).text =
                            "退款编号：${result.data.orderRefund.orderNo}"
                    (statusView2.findViewById(R.id.tv_refusereason) as TextView).text =
                            result.data.orderRefund.refuse.toString()

                }
            }
        }
    }

    /**
     * Sends a feedback entry with the stored login token; its response would reach onSuccess,
     * whose branches do not include a feedback header.
     */
    fun feedback(
            type: String,
            content: String,
            img: String
    ) {
        showLoading()
        httpPresenter.feedback(type, content, img, LoginPreferenceTool.getInstance(this).token.toString(), this)
    }

    /**
     * Every presenter call in this class passes the current login token and this activity as the
     * callback, so responses return to onSuccess.
     */
    fun uploadImage(files: List<File>) {
        showLoading()
        httpPresenter.uploadImage(this, LoginPreferenceTool.getInstance(this).token.toString(), files, this)
    }


    /**
     * 退款 orderId 订单id, goodState 订单状态, id 退款id, price 退款金额,
     * type 退款类型 1申请退款 2申请退款退货
     */
    fun refundMoney(
            orderId: String,
            goodState: String,
            id: String,
            price: String,
            returnReason: String,
            skuId: String,
            type: String,
            voucher: String,
            note: String
    ) {
        // The response arrives in onSuccess under "refundMoney", which closes the screen on
        // success.
        showLoading()
        httpPresenter.refundMoney(
                orderId,
                goodState,
                id,
                price,
                returnReason,
                skuId,
                type,
                voucher,
                note,
                LoginPreferenceTool.getInstance(this).token.toString(),
                this
        )
    }

    /**
     * Takes the same arguments as refundMoney but calls the presenter's goods-return endpoint; on
     * success onSuccess closes the screen as well.
     */
    fun refundGood(
            orderId: String,
            goodState: String,
            id: String,
            price: String,
            returnReason: String,
            skuId: String,
            type: String,
            voucher: String,
            note: String
    ) {
        showLoading()
        httpPresenter.refundGood(
                orderId,
                goodState,
                id,
                price,
                returnReason,
                skuId,
                type,
                voucher,
                note,
                LoginPreferenceTool.getInstance(this).token.toString(),
                this
        )
    }

    /**
     * 撤销退款 id 退款记录id
     */
    fun repeal(
            id: String
    ) {
        // tkId is "" when the screen came from the order list, so the request then carries an
        // empty id.
        showLoading()
        httpPresenter.repeal(id, LoginPreferenceTool.getInstance(this).token.toString(), this)
    }


    /**
     *仅退款  orderId 订单id  skuId 商品skuId
     */
    fun refundMoneyDetails(
            orderId: String,
            skuId: String
    ) {
        // Ids are normalized into the query string as whole numbers; for example orderId "456.0"
        // and skuId "7" give orderId=456&skuId=7. A non-numeric id throws NumberFormatException.
        showLoading()
        val path =
                "https://api.example/shop/api/after/refundMoneyDetails.json?orderId=${orderId.toDouble().toInt()}&skuId=${skuId.toDouble().toInt()}"
        httpPresenter.refundMoneyDetails(path, LoginPreferenceTool.getInstance(this).token.toString(), this)

    }

    /**
     *退款退货  orderId 订单id  skuId 商品skuId
     */
    fun refundGoodsDetails(
            orderId: String,
            skuId: String
    ) {
        // Same normalization as refundMoneyDetails, sent to the goods-return details endpoint; the
        // response reaches onSuccess under "refundGoodsDetails".
        showLoading()
        val path =
                "https://api.example/shop/api/after/refundGoodsDetails.json?orderId=${orderId.toDouble().toInt()}&skuId=${skuId.toDouble().toInt()}"
        httpPresenter.refundGoodsDetails(path, LoginPreferenceTool.getInstance(this).token.toString(), this)
    }


    /**
     * Receives the picked photo from the picker that rl_card1 opens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick has no data, so the tag stays unchanged and submission keeps its
        // previous upload choice.
        if (data == null) return
        if (requestCode == BoxingUtils.REQUEST_CODE) {
            val images = BoxingUtils.getData(data)
            if (images != null && images.size > 0) {

                Glide.with(this).load(images[0].path).into(img_card1)
                // Only the first picked image is kept, and a new pick replaces the earlier path.
                img_card1.setTag(R.id.id_1, images[0].path.toString())
                // The preview becomes a square the width of its container minus dip2px(2f); for
                // example, with a 300 px container and dip2px returning 6, the image is 294 by
                // 294.
                val layoutParams = img_card1.layoutParams
                layoutParams.width = rl_card1.width - DensityUtil.dip2px(this, 2f)
                layoutParams.height = rl_card1.width - DensityUtil.dip2px(this, 2f)
            }
        }
    }

    /**
     * Holds the last reason chosen in the dialog and stays set across dialog openings, so
     * reopening and confirming without a new choice reuses it.
     */
    internal var reason = ""
    private
    /**
     * Builds a full-width bottom dialog of six fixed reasons. Checking a radio button stores the
     * matching entry of selectArgs in reason, and confirming copies it into tv_tkresonselect.
     */
    fun showReasonBottomDialog() {
        val selectArgs = arrayOf(
                "外观/型号/参数等与商品描述不符",
                "价格高",
                "我不想要了",
                "包装/商品破损",
                "未按照约定时间发货",
                "其他"
        )
        // A new dialog is created on every tap, so the radio buttons start unchecked each time
        // even though reason keeps its earlier value.
        val dialogBottom = Dialog(this, R.style.BottomDialogTheme)
        val inflate = View.inflate(this, R.layout.dialog_bottom_tui_reason, null)
        dialogBottom.setContentView(inflate)  //设置dialog布局
        val window = dialogBottom.window
        // The window of a dialog that has a content view is taken as non-null here.
        window!!.setGravity(Gravity.BOTTOM)
        // MATCH_PARENT width and WRAP_CONTENT height make a full-width sheet at the bottom.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogBottom.show()
        val rb1 = dialogBottom.findViewById<RadioButton>(R.id.rbAQfterSailBox1)
        val rb2 = dialogBottom.findViewById<RadioButton>(R.id.rbAQfterSailBox2)
        val rb3 = dialogBottom.findViewById<RadioButton>(R.id.rbAQfterSailBox3)
        val rb4 = dialogBottom.findViewById<RadioButton>(R.id.rbAQfterSailBox4)
        val rb5 = dialogBottom.findViewById<RadioButton>(R.id.rbAQfterSailBox5)
        val rb6 = dialogBottom.findViewById<RadioButton>(R.id.rbAQfterSailBox6)
        // The radio buttons are read through the group's checked-id callback, so rb1 to rb6 are
        // looked up but not used.
        val radiogroup = dialogBottom.findViewById<View>(R.id.rgAQfterSailBox) as XRadioGroup
        // Each radio id maps by position to selectArgs: box 1 is index 0 through box 6 at index 5,
        // and unknown ids leave reason unchanged.
        radiogroup.setOnCheckedChangeListener { _, checkedId ->
            LogUtils.e("$checkedId" + "is checked")
            when (checkedId) {
                R.id.rbAQfterSailBox1 -> reason = selectArgs[0]
                R.id.rbAQfterSailBox2 -> reason = selectArgs[1]
                R.id.rbAQfterSailBox3 -> reason = selectArgs[2]
                R.id.rbAQfterSailBox4 -> reason = selectArgs[3]
                R.id.rbAQfterSailBox5 -> reason = selectArgs[4]
                R.id.rbAQfterSailBox6 -> reason = selectArgs[5]
            }
        }
        dialogBottom.findViewById<View>(R.id.ivShopDetailBottomDialogClose)
                .setOnClickListener { dialogBottom.dismiss() }
        // Confirm always closes the dialog, and writes the label only when a reason exists, so
        // confirming with nothing chosen keeps the field empty and the submit check will ask for a
        // reason.
        dialogBottom.findViewById<View>(R.id.tvAfterSailInfoConfirm).setOnClickListener {
            dialogBottom.dismiss()
            if (!TextUtils.isEmpty(reason)) {
                tv_tkresonselect.text = reason
            }
        }

    }
}
