/*
 * Search landing screen. It shows two label lists, one of previously saved search terms read from
 * the SEARCHTA file and one of hot keywords fetched over HTTP. Picking a label, or tapping the
 * search text, starts SearchMainActivity with the term in the "keyWord" extra. onCreate binds
 * views and fills the saved-terms list. initData sends the hot-word request, and its result comes
 * back through onSuccess, which stores the bean and draws the discovery labels. A submitted query
 * is also written to the file when it is not already stored there.
 */
package com.tornerio.lovcae.searchmodule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.bean.SearchMainHotKeyBean;
import com.tornerio.lovcae.config.CommonBaseActivity;
import com.tornerio.lovcae.tools.FileHelper;
import com.tornerio.lovcae.tools.LogUtils;
import com.donkingliang.labels.LabelsView;
import com.gyf.barlibrary.ImmersionBar;
import com.quavalia.supervise.net.HttpPresenter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

//搜索首页
public class SearchIndexActivity extends CommonBaseActivity {

    @BindView(R.id.tvMainSearchSearch)
    TextView tvMainSearchSearch;
    @BindView(R.id.lsvMainSearchTemp)
    LabelsView lsvMainSearchTemp;
    @BindView(R.id.lsvMainSearchDiscovery)
    LabelsView lsvMainSearchDiscovery;
    @BindView(R.id.svMainSearchEdit)
    SearchView svMainSearchEdit;

    /**
     * Last hot-keyword response. It stays null until a "keywordGetList" success arrives, and
     * getData draws nothing while it is null.
     */
    SearchMainHotKeyBean hotKeyBean;

    @Override
    protected int layoutId() {
        return R.layout.activity_search_index;
    }

    /**
     * Returns false, like every other boolean flag override here except isImmersion, which returns
     * true.
     */
    @Override
    protected boolean isScreen() {
        return false;
    }

    @Override
    protected boolean isPicScreen() {
        return false;
    }

    @Override
    protected boolean isRegistEventBus() {
        return false;
    }

    @Override
    protected boolean isExit() {
        return false;
    }

    @Override
    protected void initData() {
        // The presenter is created only when none exists yet, so repeated initData calls reuse one
        // instance.
        if (httpPresenter == null) {
            httpPresenter = new HttpPresenter();
        }
        // This activity is passed as the callback, and a successful result arrives in onSuccess
        // under the method name "keywordGetList".
        httpPresenter.getHotWords("http://api.mall.example//mall/api/keyword/getlist", this);
    }

    @Override
    public void onRequest() {

    }

    @Override
    public void onSuccess(@Nullable String methed, @Nullable Object successData) {
        // A method name other than "keywordGetList" leaves hotKeyBean unchanged, but getData still
        // runs and redraws the labels from the last stored bean.
        switch (methed) {
            case "keywordGetList":
                hotKeyBean = (SearchMainHotKeyBean) successData;
                break;
        }
        getData();
    }

    private void getData() {
        if (hotKeyBean !=null) {
            initHotKeys(hotKeyBean.getData());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initview, because initview and its helpers call methods on the
        // bound views.
        ButterKnife.bind(this);
        initview();
    }
    private void initSearchView() {
        svMainSearchEdit.setIconifiedByDefault(false);//背景不设置隐藏
        svMainSearchEdit.setSubmitButtonEnabled(false);//不显示提交按钮
    }

    private void initview() {
        initSearchView();
        List<String> hotKeys = new ArrayList<>();
        initTempData();
        // Gives the status bar dark icons and sets the navigation bar color, independent of the
        // isImmersion and setImmersionColor overrides.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorAccent)
                .init();

    }

    /**
     * Replaces the discovery labels with the given list and routes a tap on any label to the
     * search screen.
     */
    private void initHotKeys(List<String> hotKey) {
        lsvMainSearchDiscovery.setLabels(hotKey);
        lsvMainSearchDiscovery.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                LogUtils.e("onLabelClick" + position + data);
                // The label data is the String taken from the list passed to setLabels, so the
                // cast holds.
                gotoSearchMain((String) data);
            }
        });
        lsvMainSearchDiscovery.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                LogUtils.e("onLabelSelectChange" + position + data);
            }
        });

    }

    private void initTempData() {
        List<String> datas = new ArrayList<>();
        // The saved terms are read afresh each time this runs, so the list reflects the file's
        // contents as of view setup.
        ArrayList arrayList = FileHelper.readArray("/sdcard/lovcae/SEARCHTA");
        lsvMainSearchTemp.setLabels(arrayList);
        lsvMainSearchTemp.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
            }
        });
        // Opening a saved term happens on selection change, not on click, and the isSelect value
        // is ignored, so both selecting and deselecting a label start the search screen.
        lsvMainSearchTemp.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                gotoSearchMain((String) data);
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.tvMainSearchSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                //返回
                finish();
                break;
            case R.id.tvMainSearchSearch:
                // The search screen is started first, and the query is saved afterwards while this
                // activity is still running.
                gotoSearchMain(svMainSearchEdit.getQuery().toString());
                //查询有无数据
                boolean isExit = false;
                ArrayList oldArrayList = FileHelper.readArray("/sdcard/lovcae/SEARCHTA");
                // The match is exact and case-sensitive, and the loop checks every stored term.
                // For stored ["shoes", "bag"], the query "bag" sets isExit and nothing is written,
                // while "Bag" would be written.
                for (Object o : oldArrayList) {
                    if (svMainSearchEdit.getQuery().toString().equals(o)) {
                        isExit = true;
                    }
                }
                if (!isExit) {
                    //保存临时搜索词
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(svMainSearchEdit.getQuery().toString());
                    // Only the new term is passed in a one-element list, and how it joins the
                    // existing file contents is left to FileHelper.writeArrayWithTemp.
                    FileHelper.writeArrayWithTemp(arrayList, "/sdcard/lovcae/", "SEARCHTA");
                }
                break;
        }
    }

    private void gotoSearchMain(String keyWord) {
        LogUtils.e("SearchIndexActivitykeyWord  " + keyWord);
        // The keyword travels as the "keyWord" extra, which is the same key for every entry point
        // on this screen.
        startActivity(new Intent()
                .setClass(this, SearchMainActivity.class)
                .putExtra("keyWord", keyWord));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected boolean isImmersion() {
        return true;
    }

    @Override
    protected int setImmersionColor() {
        return R.color.white;
    }

    @Override
    protected boolean isSwipebackActivity() {
        return false;
    }
}
