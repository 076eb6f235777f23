/*
 * Shows the shopping cart: it loads the cart from the server through HttpPresenter, flattens the
 * store-keyed response into a list of store beans that each carry a goodList, and hands that list
 * to BuyCarAdapter. The adapter reports taps back through the OnItemClick methods here, which
 * change selection flags or quantities in place and then recompute the total with cacluMoney.
 * Quantity changes and deletions go through addOneShopCar, which first records the operation in
 * buyCarOp (and, for a delete, the row positions) so that the shared callback sython knows what to
 * apply when the reply arrives. Both requests report to sython, which tells them apart by the
 * header string.
 */
package com.tornerio.lovcae.homemodule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout

import com.app.mylibrary.tools.DensityUtil
import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.BuyCarAdapter
import com.tornerio.lovcae.adapter.CatalogChildrenAdapter
import com.tornerio.lovcae.bean.GetCarBean
import com.tornerio.lovcae.bean.GetCarBean.StoreCartMap.GoodsCartMap.ProductSpecsVO
import com.tornerio.lovcae.config.CommonBaseActivity
import com.tornerio.lovcae.shopdetaiedmodule.ShopDetailBuyNowNewActivity
import com.tornerio.lovcae.shopdetaiedmodule.ShopDetailMainActivity
import com.tornerio.lovcae.tools.LoginPreferenceTool
import com.tornerio.lovcae.tools.MyStringUtil
import com.tornerio.lovcae.tools.ToasTool
import com.tornerio.lovcae.tools.dialog.CommonDialog
import com.quavalia.myapplication.util.CommonUtil
import com.quavalia.supervise.net.HttpController
import com.quavalia.supervise.net.HttpPresenter
import kotlinx.android.synthetic.main.fragment_buycar.view.*

import java.io.Serializable
import java.math.BigDecimal

/*
 * 购物车页
 *
 * */
class BuyCarFragment : Fragment(), BuyCarAdapter.OnItemClick {
    /**
     * The adapter is given the list field; the other methods change that list in place and then
     * call notify on the adapter, rather than assigning a new list.
     */
    fun initFragmentView(view: View) {
        view.rc_buycar.layoutManager = LinearLayoutManager(context!!)
        buyCarAdapter = BuyCarAdapter(context!!, list, this@BuyCarFragment)
        view.rc_buycar.adapter = buyCarAdapter
    }

    /**
     * Set in onCreateView from the host activity and used by the network callback to show and
     * dismiss the loading indicator and to show toasts.
     */
    lateinit var activity: CommonBaseActivity
    lateinit var buyCarAdapter: BuyCarAdapter
    lateinit var catalogChildrenAdapter: CatalogChildrenAdapter
    /**
     * The root view is kept so that callbacks running after onCreateView can reach the price text,
     * the select-all box and the state view.
     */
    lateinit var rootVie: View
    var httpPresenter = HttpPresenter()
    /**
     * Together with position, this holds the row whose delete request is in flight; -1 means no
     * delete has been requested yet. Both are set in onDelClick and read when the reply arrives.
     */
    var parentPostion = -1
    var position = -1
    /**
     * Holds the opNum of the most recent addOneShopCar call: "-9999" marks a delete, and "1" or
     * "-1" a quantity step. Only the last request is remembered, so overlapping requests share
     * this value.
     */
    var buyCarOp: String = ""

    override fun onResume() {
        super.onResume()
        // The cart is re-read each time the fragment resumes. Together with the call in
        // onCreateView, the first display sends two requests, and each reply clears and rebuilds
        // the list.
        getCart()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This cast requires the host activity to be a CommonBaseActivity.
        activity = getActivity() as CommonBaseActivity
        rootVie = inflater.inflate(R.layout.fragment_buycar, container, false)
        initFragmentView(rootVie)
        setListener(rootVie)
        (rootVie.viewtop.layoutParams as RelativeLayout.LayoutParams)
                .apply {
                    // The top spacer is given the status bar height plus 10dp, but only when a
                    // positive height is reported. For example, a 72px bar at a density of 3 gives
                    // 72 + 30 = 102px.
                    if (CommonUtil.getStatusBarHeight(context!!) > 0) {
                        height = CommonUtil.getStatusBarHeight(context!!) + DensityUtil.dip2px(context, 10f)
                    }
                }
        getCart()
        return rootVie
    }

    fun setListener(view: View) {
        view.title_other.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The tag switches between "0" (normal) and "1" (manage). In manage mode the
                // delete bar is shown and the checkout bar is hidden. The cast expects the tag to
                // already be a String when the first click happens.
                when (v!!.tag as String) {
                    "0" -> {
                        view.title_other.text = "完成"
                        view.title_other.tag = "1"
                        view.rl_delete.visibility = View.VISIBLE
                        view.rl_jisuan.visibility = View.GONE
                    }
                    else -> {
                        view.title_other.text = "管理"
                        view.title_other.tag = "0"
                        view.rl_delete.visibility = View.GONE
                        view.rl_jisuan.visibility = View.VISIBLE
                    }
                }
            }

        })
        view.tv_jiesuan.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Collects the selected lines across all stores and sends them as one Serializable
                // ArrayList to the checkout screen. If nothing is selected, a toast is shown
                // instead.
                var goodBean = ArrayList<ProductSpecsVO>()
                for (itemData in list) {
                    for (avlue in itemData.goodList) {
                        if (avlue.isSelected) {
                            goodBean.add(avlue)
                        }
                    }
                }

                if (goodBean.size > 0) {
                    var intent = Intent(context, ShopDetailBuyNowNewActivity::class.java)
                    intent.putExtra("goodBean", goodBean as Serializable)
                    context!!.startActivity(intent)
                } else {
                    ToasTool.showToast(context, "请选择结算商品")
                }
            }

        })
        view.box_selectall.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Log.e("xxx", "view.box_selectall:" + view.box_selectall.isChecked)
                for (itemData in list) {
                    // Select-all copies the checkbox state onto every store flag and every line
                    // flag, so the store and line checkboxes stay consistent with it.
                    itemData.isSelected = view.box_selectall.isChecked
                    for (avlue in itemData.goodList) {
                        avlue.isSelected = view.box_selectall.isChecked
                    }
                }
                buyCarAdapter.notifyDataSetChanged()
                // The total string is converted to Double and then to Int, so cents are dropped
                // before formatting; for example, "25.50" is shown as 25.
                rootVie.tv_price.text = "${MyStringUtil.priceFormat(cacluMoney().toDouble().toInt())}"
            }

        })
    }


    override fun onEditNum(num: String, parentPostion: Int, position: Int) {
    }

    fun showEditNum(num: String, parentPostion: Int, position: Int) {
        var dialogView = LayoutInflater.from(context!!).inflate(R.layout.dialog_inputnumber, null)
        var commonDialog = CommonDialog(context!! as Activity, dialogView, false, false)
        commonDialog.show()
        var imgClose = dialogView.findViewById<View>(R.id.img_close) as ImageView
        var imgOk = dialogView.findViewById<View>(R.id.img_ok) as ImageView
        var editNum = dialogView.findViewById<View>(R.id.edit_num) as EditText
        editNum.setText(num)
        imgClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                CommonUtil.hideWinodowSoft(context!!, dialogView)
                commonDialog.dimiss()
            }
        })
        imgOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!TextUtils.isEmpty(editNum.text.toString())) {
                    if (editNum.text.toString().toDouble() > 0) {
                        list[parentPostion].goodList[position].number = editNum.text.toString().toDouble().toString()
                        buyCarAdapter.notifyItemChanged(parentPostion)
                        CommonUtil.hideWinodowSoft(context!!, dialogView)
                        commonDialog.dimiss()
                    } else {
                        ToasTool.showToast(context!!, "请输入正确的商品数量(大于等于1且小于当前商品库存)")
                    }
                } else {
                    ToasTool.showToast(context!!, "请输入正确的商品数量")
                }
            }
        })
    }

    override fun onGoodClick(parentPostion: Int, postion: Int) {
        var intent = Intent(context, ShopDetailMainActivity::class.java)
        // The detail screen is opened by the line's spuId, while cart operations use its skuId.
        intent.putExtra("goodId", "" + "${list.get(parentPostion).goodList.get(postion).spuId}")
        context!!.startActivity(intent)
    }

    override fun onShopClick(postion: Int) {
    }

    override fun onDelClick(parentPostion: Int, position: Int) {
        this.parentPostion = parentPostion
        this.position = position
        // The positions are stored before the request because the delete is applied only in
        // sython, once the server confirms it.
        addOneShopCar("${list.get(parentPostion).goodList.get(position).skuId}", "${list.get(parentPostion).id}", "-9999")
    }

    override fun onNumOpClick(type: Int, parentPostion: Int, position: Int) {
        when (type) {
            0 -> {
                // The local count is raised before the request, for example from "2" to "3".
                // setScale(0) has no rounding mode, so the stored count must be whole-valued or it
                // throws ArithmeticException.
                list[parentPostion].goodList[position].number = BigDecimal("${list[parentPostion].goodList[position].number}").add(BigDecimal("1")).setScale(0).toString()
                addOneShopCar("${list[parentPostion].goodList[position].skuId}", "${list[parentPostion].id}", "1")
            }
            1 -> {
                // A decrement is skipped when the count is already 1, so a line never goes below 1
                // by this path, and no request is sent in that case.
                if (list[parentPostion].goodList[position].number.toDouble() > 1) {
                    list[parentPostion].goodList[position].number = BigDecimal("${list[parentPostion].goodList[position].number}").subtract(BigDecimal("1")).setScale(0).toString()
                    addOneShopCar("${list[parentPostion].goodList[position].skuId}", "${list[parentPostion].id}", "-1")
                }
            }
        }
        // The whole store row is refreshed because the lines are drawn nested under their store's
        // position.
        buyCarAdapter.notifyItemChanged(parentPostion)
        rootVie.tv_price.text = "${MyStringUtil.priceFormat(cacluMoney().toDouble().toInt())}"
    }

    override fun allBoxClick(op: Boolean, postion: Int) {
        // A store checkbox sets every line under that store. The select-all box is then checked
        // only if every store is selected; an empty list leaves allSelected true.
        list[postion].isSelected = op
        for (avlue in list[postion].goodList) {
            avlue.isSelected = op
        }
        buyCarAdapter.notifyDataSetChanged()
        var allSelected = true
        for (itemData in list) {
            if (!itemData.isSelected) {
                allSelected = false
                break
            }
        }
        rootVie.box_selectall.isChecked = allSelected
        rootVie.tv_price.text = "${MyStringUtil.priceFormat(cacluMoney().toDouble().toInt())}"
    }

    override fun childBoxClick(op: Boolean, partentPosition: Int, childrenPosition: Int) {
        // Checking a line marks its store as selected only when all of that store's lines are
        // selected; unchecking a line always clears the store flag. list.all returns true on an
        // empty list.
        list[partentPosition].goodList[childrenPosition].isSelected = op
        if (op) {
            list[partentPosition].isSelected = list[partentPosition].goodList.all {
                it.isSelected
            }
        } else {
            list[partentPosition].isSelected = op
        }
        buyCarAdapter.notifyDataSetChanged()
        var allSelected = list.all {
            it.isSelected
        }
        rootVie.box_selectall.isChecked = allSelected
        rootVie.tv_price.text = "${MyStringUtil.priceFormat(cacluMoney().toDouble().toInt())}"
    }

    var list = ArrayList<GetCarBean.StoreCartMap.StoreBean>()


    /**
     * Sums number × price over the selected lines, with each unit price cut to an integer by
     * toInt, and keeps the running total at 2 decimals rounded half-up. For example, number 2 at
     * price 19 adds 38.00, giving "38.00".
     */
    fun cacluMoney(): String {
        var allMoney = "0.00"
        for (itemData in list) {
            for (avlue in itemData.goodList) {
                if (avlue.isSelected) {
                    Log.e("xxx", "avlue1.money.:" + avlue.price)
                    allMoney = BigDecimal("${avlue.number}").multiply(BigDecimal("${avlue.price.toInt()}")).add(BigDecimal(allMoney)).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                }
            }
        }
        return allMoney
    }

    fun getCart() {
        var loginPreferenceTool = LoginPreferenceTool.getInstance(context!!)
        // The token comes from the login preferences; the reply arrives in sython under the header
        // "getCart".
        httpPresenter.getCart("${loginPreferenceTool.token}", sython)
    }

    fun addOneShopCar(goodId: String, storeid: String, opNum: String) {
        // buyCarOp is recorded before sending so that sython can interpret the reply. The loading
        // indicator shown here is dismissed in both onSuccess and onFailure.
        buyCarOp = opNum
        activity.showLoading()
        var loginPreferenceTool = LoginPreferenceTool.getInstance(context!!)
        httpPresenter.addOneShopCar(goodId, opNum, storeid, "${loginPreferenceTool.token}", sython)
    }

    /**
     * A single callback serves both requests; it branches on the header string, and any other
     * header is ignored.
     */
    var sython: HttpController.HttpResultBack<Any> = object : HttpController.HttpResultBack<Any> {
        override fun onSuccess(header: String?, any: Any?) {
            activity.dismissLoading()
            when (header) {
                "getCart" -> if (any is GetCarBean) {
                    // The price text is reset and the select-all box is later unchecked, because
                    // the list is rebuilt wholly from the response.
                    rootVie.tv_price.text = "0.0"
                    list.clear()
                    var goodCarBean: GetCarBean = any
                    if (goodCarBean.storeCartMap != null) {
                        // Flattens the response: each store entry's goods map becomes that store's
                        // goodList, and each ProductSpecsVO gets the count, money, store name and
                        // store id copied from its cart entry. A store whose goods map is null is
                        // still added, with its goodList left untouched. The map keys are not
                        // used.
                        for (entry in goodCarBean.storeCartMap.entries) {
                            val storeKey: String = entry.key
                            var goodsCartMap = entry.value.goodsCartMap
                            var store = entry.value.store
                            if (goodsCartMap != null) {
                                var productSpecsVOList = ArrayList<ProductSpecsVO>()
                                for (avlue in goodsCartMap.entries) {
                                    val specKey: String = avlue.key
                                    var goodsCart = avlue.value
                                    var productSpecsVO = goodsCart.productSpecsVO
                                    productSpecsVO.number = goodsCart.number
                                    productSpecsVO.money = goodsCart.money
                                    productSpecsVO.storeName = store.name
                                    productSpecsVO.storeId = "${store.id}"
                                    productSpecsVOList.add(productSpecsVO)
                                }
                                store.goodList = productSpecsVOList
                            }
                            list.add(store)
                        }
                    }
                    if (list.size > 0) {
                        // State 0 is used when there are stores, and state 2 when the list is
                        // empty.
                        rootVie.mview.setViewState(0)
                        rootVie.box_selectall.isChecked = false
                        buyCarAdapter.notifyDataSetChanged()
                    } else {
                        rootVie.mview.setViewState(2)
                    }

                }
                "addOneShopCar" -> {
                    // Only a delete changes the list in this callback. The +1/-1 ops have already
                    // updated the local count before the request was sent (a refusal reads the cart again).
                    when (buyCarOp) {
                        "-9999" -> {
                            // If the store has only this one line, the whole store row is removed;
                            // otherwise only the line is removed and the store row is refreshed.
                            // The positions are not reset afterwards.
                            if (parentPostion != -1 && position != -1) {
                                if (list.get(parentPostion).goodList.size == 1) {
                                    list.removeAt(parentPostion)
                                    buyCarAdapter.notifyDataSetChanged()
                                } else {
                                    list.get(parentPostion).goodList.removeAt(position)
                                    buyCarAdapter.notifyItemChanged(parentPostion)
                                }
                            }
                            // Removing the last store switches the view to the empty state.
                            if (list.size == 0) {
                                rootVie.mview.setViewState(2)
                            }
                            rootVie.tv_price.text = "${MyStringUtil.priceFormat(cacluMoney().toDouble().toInt())}"
                        }
                    }
                }
            }
        }

        override fun onFailure(code: Int, error: String, header: String?) {
            // The loading indicator is dismissed for either request before the server's error text
            // is shown.
            activity.dismissLoading()
            ToasTool.showToast(activity, error)
            // A refused +1/-1 has already changed the count here; the cart is read again from the server
            if (header == "addOneShopCar") getCart()
        }

    }
}
