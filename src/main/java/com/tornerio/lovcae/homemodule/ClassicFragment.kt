/*
 * Shows a two-pane category screen: a list of top-level categories beside a three-column grid
 * holding the selected category's children. onCreateView builds both adapters and starts one
 * category request under a loading indicator. The result callback fills the lists, selects the
 * first category and shows its title. A category tap moves the selection and refills the grid; a
 * child tap opens SearchMainActivity with that child's id.
 */
package com.tornerio.lovcae.homemodule

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.app.mylibrary.tools.DensityUtil
import com.tornerio.lovcae.R
import com.tornerio.lovcae.adapter.CatalogAdapter
import com.tornerio.lovcae.adapter.CatalogChildrenAdapter
import com.tornerio.lovcae.bean.ClassicBean
import com.tornerio.lovcae.config.CommonBaseActivity
import com.tornerio.lovcae.searchmodule.SearchMainActivity
import com.quavalia.myapplication.util.CommonUtil
import com.quavalia.supervise.net.HttpController
import com.quavalia.supervise.net.HttpPresenter

/**
 * 分类
 */
class ClassicFragment : Fragment(), CatalogAdapter.OnItemClickListener, CatalogChildrenAdapter.OnChildrenItemClick {

    // Getter renamed so it does not clash with Fragment.getActivity()
    @get:JvmName("getActivity_2")
    lateinit var activity: CommonBaseActivity

    /**
     * Both adapters are assigned in initFragmentView; the request callback and onItemClick refresh
     * them, so they must exist before either runs.
     */
    lateinit var catalogAdapter: CatalogAdapter
    lateinit var catalogChildrenAdapter: CatalogChildrenAdapter

    lateinit var rootVie: View
    var httpPresenter = HttpPresenter()
    /**
     * Top-level categories from the request; isSelect marks the one whose children the grid shows.
     */
    var catalogList = arrayListOf<ClassicBean.DataBean>()
    /**
     * Holds only the selected category's children, so its indexes match the grid's positions.
     */
    var childrenList = arrayListOf<ClassicBean.DataBean.ListBean>()

    override fun onChildrenClick(position: Int) {
        val intent = Intent(context, SearchMainActivity::class.java)
        intent.putExtra("isTwoCategoryId", true)
        // position indexes childrenList, which holds only the selected category's children. The
        // id goes through toInt(), so the extra is a whole-number string.
        intent.putExtra("categoryId", childrenList[position].categoryId.toInt().toString())
        context!!.startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The host must be a CommonBaseActivity, because loading is shown and hidden through it;
        // any other host makes this cast throw.
        activity = getActivity() as CommonBaseActivity
        // Inflate the layout for this fragment
        rootVie = inflater.inflate(R.layout.fragment_classic, container, false)
        initFragmentView(rootVie)
        setListener(rootVie)

        rootVie.findViewById<View>(R.id.viewtop).apply {
            (layoutParams as RelativeLayout.LayoutParams).apply {
                // The top spacer changes only when a status bar height is reported. Its height
                // becomes that height plus dip2px for 10dp, so a 72-pixel bar and a 30-pixel
                // result give 102 pixels.
                if (CommonUtil.getStatusBarHeight(this@ClassicFragment.context!!) > 0) {
                    height = CommonUtil.getStatusBarHeight(this@ClassicFragment.context!!) + DensityUtil.dip2px(this@ClassicFragment.context, 10f)
                }
            }
        }
        return rootVie
    }

    override fun onItemClick(position: Int) {
        Log.e("xxx", "position：$position")
        // Only the tapped index is selected and the rest are cleared; tapping 2 in a four-item
        // list leaves only item 2 selected.
        catalogList.forEachIndexed { index, dataBean ->
            when (index) {
                position -> {
                    dataBean.isSelect = true
                }
                else -> dataBean.isSelect = false
            }
        }
        // The grid's list is emptied first, so a category with a null list shows an empty grid
        // rather than the previous children.
        childrenList.clear()
        if (catalogList[position].list != null) {
            childrenList.addAll(catalogList[position].list)
        }
        view!!.findViewById<TextView>(R.id.tv_catalogtitle).text = "${catalogList[position].categoryName}"
        catalogAdapter.notifyDataSetChanged()
        catalogChildrenAdapter.notifyDataSetChanged()


    }


    fun initFragmentView(view: View) {
        // The request starts before the adapters below are created, and its callback refreshes
        // them.
        getList()
        view.findViewById<RecyclerView>(R.id.rc_title).layoutManager = LinearLayoutManager(context!!)
        catalogAdapter = CatalogAdapter(context!!, catalogList, this)
        view.findViewById<RecyclerView>(R.id.rc_title).adapter = catalogAdapter

        view.findViewById<RecyclerView>(R.id.rc_content).layoutManager = GridLayoutManager(context!!, 3)
        catalogChildrenAdapter = CatalogChildrenAdapter(context!!, childrenList, this)
        view.findViewById<RecyclerView>(R.id.rc_content).adapter = catalogChildrenAdapter

    }

    fun getList() {
        // Both callbacks of result hide this loading indicator.
        activity.showLoading()
        var http = "http://api.shop.example/mall/api/category/getList.json"
        httpPresenter.getList(http, result)
    }

    fun setListener(view: View) {
    }

    /**
     * Shared callback for the category request; it is set when the fragment is built, before
     * getList can pass it.
     */
    var result: HttpController.HttpResultBack<Any> = object : HttpController.HttpResultBack<Any> {
        override fun onFailure(code: Int, error: String, header: String?) {
            // A failure only hides the loading indicator, and the lists keep what they held.
            activity.dismissLoading()
        }

        // A reply that arrives without a view (before onCreateView returns or after the view is
        // gone) fills the lists alone.
        override fun onSuccess(header: String?, any: Any?) {
            activity.dismissLoading()
            // Only the getList reply is handled; other headers and non-ClassicBean payloads leave
            // the lists unchanged.
            when (header) {
                "getList" -> {
                    if (any is ClassicBean) {
                        if (any.data != null) {
                            // The new categories are appended to the lists without clearing them
                            // first.
                            catalogList.addAll(any.data)
                            if (catalogList.size > 0) {
                                catalogList[0].isSelect = true
                                view?.findViewById<TextView>(R.id.tv_catalogtitle)?.text = "${catalogList[0].categoryName}"
                                catalogAdapter.notifyDataSetChanged()
                                // The first category's children fill the grid only when its list
                                // is non-null.
                                if (catalogList[0].list != null) {
                                    childrenList.addAll(catalogList[0].list)
                                    catalogChildrenAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }


        }

    }


}
