/*
 * Shows the signed-in user's profile header (avatar, nickname, signature and counters) from
 * locally stored preferences, and opens a separate activity for each header item, order-status
 * shortcut and cell of a three-column service grid. onCreateView inflates the layout, keeps it in
 * rootView and wires the listeners through initFragmentView, which fills the header first. Each
 * onResume sends a user request and a list request with the saved login token. Both report to the
 * shared result callback. A user reply is saved as JSON and the header is refilled from rootView,
 * so rootView must already be assigned when that reply arrives.
 */
package com.tornerio.lovcae.ownmodule

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.OwnMySeviceAdapter
import com.tornerio.lovcae.tools.FileHelper
import com.tornerio.lovcae.tools.LogUtils
import com.tornerio.lovcae.tools.LoginPreferenceTool
import com.tornerio.lovcae.tools.SharePresTools
import com.tornerio.lovcae.tools.UserPreferenceTool
import com.tornerio.lovcae.widget.circleimageview.CircleImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.quavalia.myapplication.util.CommonUtil
import com.quavalia.supervise.net.HttpController
import com.quavalia.supervise.net.HttpPresenter
import kotlinx.android.synthetic.main.fragment_own.view.*

class OwnFragment : Fragment(), OwnMySeviceAdapter.OnItemClick {

    // The service grid adapter calls this with the tapped cell's index. Indices 0 to 5 each open
    // one activity; for example, 2 opens ProblemListActivity. Any other index does nothing.
    override fun onItemClick(postion: Int) {
        when (postion) {
            0 -> {
                startActivity(Intent(context!!, NoMoneyActivity::class.java))
            }
            1 -> {
                startActivity(Intent(context!!, AlladdressListActivity::class.java))
            }
            2 -> {
                startActivity(Intent(context!!, ProblemListActivity::class.java))
            }
            3 -> {
                startActivity(Intent(context!!, KefuCenterActivity::class.java))
            }
            4 -> {
                startActivity(Intent(context!!, FeedBackActivity::class.java))
            }
            5 -> {
                startActivity(Intent(context!!, SettingActivity::class.java))
            }
        }
    }

    // Assigned in onCreateView. The result callback reuses it to refresh the header without
    // inflating the layout again.
    lateinit var rootView: View

    // One presenter per fragment, shared by getUser and AllList.
    var httpPresenter = HttpPresenter()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_own, container, false)
        initFragmentView(rootView);
        val layout = rootView.findViewById<RelativeLayout>(R.id.rl_user_root)

        // Push the user header below the status bar
        val params = layout.layoutParams as RelativeLayout.LayoutParams
        // The margin changes only when a positive status-bar height is reported; otherwise the
        // layout keeps its own top margin. The params object is edited in place before the view is
        // attached, so the first layout pass uses the new margin.
        if (CommonUtil.getStatusBarHeight(context!!) > 0) {
            params.topMargin = CommonUtil.getStatusBarHeight(context!!)
        }
        return rootView
    }

    fun initFragmentView(view: View) {
        setBasicView(view)

        view.img_voice.setOnClickListener {
            val intent = Intent(context!!, MsgListActivity::class.java)
            // The message list receives "from" = 4 to tell it which entry point opened it.
            intent.putExtra("from", 4)
            startActivity(intent)
        }

        view.rl_header.setOnClickListener {
            startActivity(Intent(context!!, EditDataActivity::class.java))
        }

        view.ll_jinbi.setOnClickListener {
            val intent = Intent(context!!, CoinListActivity::class.java)
            startActivity(intent)
        }
        view.ll_collection.setOnClickListener {
            val intent = Intent(context!!, CollectionsListActivity::class.java)
            // The collection screen gets fromType 0, while the footprint entry below sends
            // fromType 1 to a different activity.
            intent.putExtra("fromType", 0)
            startActivity(intent)
        }
        view.ll_coupcon.setOnClickListener {
            val intent = Intent(context!!, CouponListActivity::class.java)
            startActivity(intent)
        }


        view.ll_foot.setOnClickListener {
            val intent = Intent(context!!, CollectionListNewActivity::class.java)
            intent.putExtra("fromType", 1)
            startActivity(intent)
        }

        // Three columns. Passing this fragment as the OnItemClick listener sends grid taps to
        // onItemClick.
        view.rc_myfwu.layoutManager = GridLayoutManager(context!!, 3)
        view.rc_myfwu.adapter = OwnMySeviceAdapter(context!!, this@OwnFragment)

        // Both this icon and grid index 5 open SettingActivity.
        view.img_setting.setOnClickListener {
            startActivity(Intent(context!!, SettingActivity::class.java))
        }

        view.tv_title_moredd.setOnClickListener {
            // The same order list gets "from" 0 from this link and 1 to 4 from the four status
            // shortcuts below.
            val intent = Intent(context!!, OrderListActivity::class.java)
            intent.putExtra("from", 0)
            startActivity(intent)
        }
        view.tv_topay.setOnClickListener {
            val intent = Intent(context!!, OrderListActivity::class.java)
            intent.putExtra("from", 1)
            startActivity(intent)
        }
        view.tv_tosend.setOnClickListener {
            val intent = Intent(context!!, OrderListActivity::class.java)
            intent.putExtra("from", 2)
            startActivity(intent)
        }
        view.tv_toreceive.setOnClickListener {
            val intent = Intent(context!!, OrderListActivity::class.java)
            intent.putExtra("from", 3)
            startActivity(intent)
        }
        view.tv_toreport.setOnClickListener {
            val intent = Intent(context!!, OrderListActivity::class.java)
            intent.putExtra("from", 4)
            startActivity(intent)
        }

        view.tv_sh.setOnClickListener {
            val intent = Intent(context!!, AfterSaleListActivity::class.java)
            startActivity(intent)
        }

    }

    fun setBasicView(view: View) {
        // Placeholder and error image are the same. With DiskCacheStrategy.NONE the avatar is
        // never served from Glide's disk cache, so a new image at the same address shows on the
        // next load.
        val options = RequestOptions().centerCrop().placeholder(R.mipmap.icon_default1)
                .error(R.mipmap.icon_default1)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context!!).load(UserPreferenceTool.getInstance(context!!).head).apply(options).into(view.findViewById<CircleImageView>(R.id.img_userhead))
        // Concatenating with "" turns a null nickname into the visible text "null".
        view.findViewById<TextView>(R.id.tv_username).setText("" + UserPreferenceTool.getInstance(context).nickname)
        LogUtils.e("UserPreferenceTool.getInstance(context).sign" + UserPreferenceTool.getInstance(context).sign)
        // isEmpty is checked first, so a null signature never reaches equals. A blank signature or
        // the literal string "null" clears the field; for example, a stored "null" shows nothing,
        // while "hi" shows "hi".
        if (TextUtils.isEmpty(UserPreferenceTool.getInstance(context).sign) || UserPreferenceTool.getInstance(context).sign.equals("null")) {

            view.findViewById<TextView>(R.id.tv_usersign).setText("")
            LogUtils.e("UserPreferenceTool.getInstance(context) 设置为空")
        } else {
            LogUtils.e("UserPreferenceTool.getInstance(context) 设置正常")
            view.findViewById<TextView>(R.id.tv_usersign).setText("" + UserPreferenceTool.getInstance(context).sign)
        }

        // These counters use the same concatenation, so a null count is shown as "null".
        view.findViewById<TextView>(R.id.tv_collection).setText("" + UserPreferenceTool.getInstance(context).collectionNum)

        view.findViewById<TextView>(R.id.tv_coupon).setText("" + UserPreferenceTool.getInstance(context).couponNum)
        view.findViewById<TextView>(R.id.tv_jinbi).setText("" + UserPreferenceTool.getInstance(context).pointNum)
        // The footprint count is the number of entries FileHelper.readArray returns for a fixed
        // path on external storage.
        view.findViewById<TextView>(R.id.tv_footprint).setText("" + FileHelper.readArray("/sdcard/lovcae/SHOPTEMP").size);
    }

    override fun onResume() {
        // Runs on every resume, including a return from EditDataActivity, so the header is fetched
        // again each time.
        super.onResume()
        getUser()
        AllList()
    }

    fun getUser() {
        httpPresenter.getUser(LoginPreferenceTool.getInstance(context!!).token.toString(), result)
    }

    fun AllList() {
        httpPresenter.AllList(LoginPreferenceTool.getInstance(context).token.toString(), result)
    }

    // Shared by both requests. The header argument tells the replies apart.
    var result: HttpController.HttpResultBack<Any> = object : HttpController.HttpResultBack<Any> {
        // Failures are ignored, and the header keeps showing the stored values.
        override fun onFailure(code: Int, error: String, header: String?) {

        }

        override fun onSuccess(header: String?, any: Any?) {
            // Only the exact header "AllList" is skipped. Any other header, including null, goes
            // to the user branch.
            when (header) {
                "AllList" -> {
                    // The list response needs no handling here
                }
                else -> {
                    // A reply that arrives after the fragment has left its activity is dropped
                    if (context == null) return
                    // Saves the whole response, serialized by Gson, under the key "user_msg" in
                    // the store of the same name.
                    SharePresTools.getInstance(context, "user_msg").setStringShare("user_msg", Gson().toJson(any))
                    // Repeats the preference reads from creation on the existing rootView.
                    setBasicView(rootView)
                }
            }
        }

    }
}
