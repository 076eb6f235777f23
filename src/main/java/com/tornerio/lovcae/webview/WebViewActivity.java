/*
 * Shows either a web page from the "url" extra or an HTML fragment from the "text" extra, and lets
 * the page call back into the app. onCreate binds the views and runs initView, which sets up the
 * status bar and title and then hands the url to initWebView. initWebView enables JavaScript,
 * registers this activity as the page bridge "messageHandlers" and chooses the branch: a url is
 * loaded with a client that keeps same-host links inside the view, while without one the text is
 * wrapped in a styled HTML page. The bridge methods show toasts or open the search or
 * product-detail screens from a prefixed string. The base-class hooks return fixed values and the
 * request callbacks are empty, since page content comes only from the intent.
 */
package com.tornerio.lovcae.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tornerio.lovcae.R;
import com.tornerio.lovcae.config.CommonBaseActivity;
import com.tornerio.lovcae.searchmodule.SearchMainActivity;
import com.tornerio.lovcae.shopdetaiedmodule.ShopDetailMainActivity;
import com.gyf.barlibrary.ImmersionBar;

import org.jetbrains.annotations.Nullable;

/**
 * desc:webview 展示
 * putExtra("title","")-->标题
 * putExtra("url","")-->跳转url
 * putExtra("text","")-->无url时展示的html内容
 */
public class WebViewActivity extends CommonBaseActivity {

    @Override
    public void onRequest() {

    }

    @Override
    public void onSuccess(@Nullable String tag, @Nullable Object result) {

    }

    @Override
    protected boolean isRegistEventBus() {
        return false;
    }

    @Override
    protected boolean isSwipebackActivity() {
        return false;
    }

    @Override
    protected boolean isExit() {
        return false;
    }

    @Override
    protected boolean isPicScreen() {
        return false;
    }

    @Override
    protected boolean isScreen() {
        return false;
    }

    /**
     * Immersive mode is on and paired with the transparent colour below, while initView sets the
     * bar's font and navigation colour itself.
     */
    @Override
    protected boolean isImmersion() {
        return true;
    }

    @Override
    protected int setImmersionColor() {
        return android.R.color.transparent;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData() {

    }
    /**
     * Bound by ButterKnife in onCreate, although initWebView looks the same view up again by id.
     */
    @BindView(R.id.wv_webview)
    WebView wvWebview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first, then ButterKnife binds the views, and only after that does
        // initView read the intent and set up the WebView.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }
    private void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorAccent)
                .init();
        // A missing or empty title extra falls back to the default title "网页".
        if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            setTitle("网页");
        } else {
            setTitle(getIntent().getStringExtra("title"));
        }
        // The url may be null, which sends initWebView to the HTML-text branch.
        initWebView(getIntent().getStringExtra("url"));
    }

    private void initWebView(String url) {
        WebView wv = findViewById(R.id.wv_webview);
        // Makes this activity callable from page JavaScript under the name messageHandlers, and
        // only its @JavascriptInterface methods are reachable.
        wv.addJavascriptInterface(this, "messageHandlers");
        wv.getSettings().setJavaScriptEnabled(true);
        // The condition is strictly greater than 21, so this runs only on API 22 and above.
        if (Build.VERSION.SDK_INT > 21) {//解决loadUrl加载http网址显示问题
            wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Makes sure images are fetched along with the page.
        wv.getSettings().setBlockNetworkImage(false);//解决图片不显示问题
        // A null or empty url selects the text branch.
        if (!TextUtils.isEmpty(url)) {
            wv.loadUrl(url);
            // The client is only installed when a url is loaded, so HTML built from the text extra
            // keeps default link handling.
            wv.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Only the first page's host stays here with the page bridge; other links open outside
                    if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getIntent().getStringExtra("url")).getHost())) {
                        // The host is compared with the intent's url each time: with an original
                        // page on example.com, a link to example.com/b loads here, while a link to
                        // other.org goes to the else branch.
                        view.loadUrl(url);
                    } else {
                        // ACTION_VIEW hands the link to whatever app the system picks, outside
                        // this WebView.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                    // Returning true tells the WebView the navigation was already handled, so it
                    // does not load the url a second time itself.
                    return true;
                }
            });
        } else {
            wv.loadData(getIntent().getStringExtra("text"), "text/html", "UTF-8");
            // Wraps the text in the page built by getHtmlData; the null base URL means the
            // fragment has no origin to resolve relative links against.
            wv.loadDataWithBaseURL(null, getHtmlData(getIntent().getStringExtra("text")), "text/html", "utf-8", null);
        }
    }

    @JavascriptInterface
    public void JS_OCAction(String string) {
        // Shows whatever string the page passes in a short toast.
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void JS_OCAction() {
        // Overload that the page calls with no argument; it shows a fixed message.
        Toast.makeText(this, "1111", Toast.LENGTH_SHORT).show();
    }


    @JavascriptInterface
    public void JS_OCActionAndMessage(String string) {
        // Matched by prefix only: "cate:12" opens the search screen with categoryId "12" and
        // isTwoCategoryId true, and "good:88" opens product detail with goodId "88". replace
        // removes every occurrence of the tag, and a string such as "category" that starts with
        // the prefix but has no colon is passed on whole. Strings with neither prefix do nothing.
        if (string.startsWith("cate")) {//分类
            startActivity(new Intent().setClass(this, SearchMainActivity.class)
                    .putExtra("isTwoCategoryId", true)
                    .putExtra("categoryId", "" + string.replace("cate:","")));
        } else if (string.startsWith("good")) {//商品
            startActivity(new Intent().setClass(this, ShopDetailMainActivity.class)
                    .putExtra("goodId", "" + string.replace("good:","")));
        }
    }

    /**
     * Returns the head, the body and the end joined in that order, with bodyHTML inserted
     * unchanged; a null body becomes the text "null" through string concatenation.
     */
    private String getHtmlData(String bodyHTML) {
        // The embedded stylesheet resets browser defaults, then pads the body by 15px on each side
        // at 14px text, stretches images and videos to full width and caps iframes, embeds and
        // tables at 100%, so content fits the screen width.
        String head = "<html>" +
                "<head>" +
                "<style>" +
                "  \n\n/* Document\n   ========================================================================== */\n\n/**\n * 1. Correct the line height in all browsers.\n * 2. Prevent adjustments of font size after orientation changes in iOS.\n */\n\nhtml {\n  line-height: 1.15; /* 1 */\n  -webkit-text-size-adjust: 100%; /* 2 */\n}\n\n/* Sections\n   ========================================================================== */\n\n/**\n * Remove the margin in all browsers.\n */\n\nbody {\n  margin: 0;\n}\n\n/**\n * Correct the font size and margin on `h1` elements within `section` and\n * `article` contexts in Chrome, Firefox, and Safari.\n */\n\nh1 {\n  font-size: 2em;\n  margin: 0.67em 0;\n}\n\n/* Grouping content\n   ========================================================================== */\n\n/**\n * 1. Add the correct box sizing in Firefox.\n * 2. Show the overflow in Edge and IE.\n */\n\nhr {\n  box-sizing: content-box; /* 1 */\n  height: 0; /* 1 */\n  overflow: visible; /* 2 */\n}\n\n/**\n * 1. Correct the inheritance and scaling of font size in all browsers.\n * 2. Correct the odd `em` font sizing in all browsers.\n */\n\npre {\n  font-family: monospace, monospace; /* 1 */\n  font-size: 1em; /* 2 */\n}\n\n/* Text-level semantics\n   ========================================================================== */\n\n/**\n * Remove the gray background on active links in IE 10.\n */\n\na {\n  background-color: transparent;\n}\n\n/**\n * 1. Remove the bottom border in Chrome 57-\n * 2. Add the correct text decoration in Chrome, Edge, IE, Opera, and Safari.\n */\n\nabbr[title] {\n  border-bottom: none; /* 1 */\n  text-decoration: underline; /* 2 */\n  text-decoration: underline dotted; /* 2 */\n}\n\n/**\n * Add the correct font weight in Chrome, Edge, and Safari.\n */\n\nb,\nstrong {\n  font-weight: bolder;\n}\n\n/**\n * 1. Correct the inheritance and scaling of font size in all browsers.\n * 2. Correct the odd `em` font sizing in all browsers.\n */\n\ncode,\nkbd,\nsamp {\n  font-family: monospace, monospace; /* 1 */\n  font-size: 1em; /* 2 */\n}\n\n/**\n * Add the correct font size in all browsers.\n */\n\nsmall {\n  font-size: 80%;\n}\n\n/**\n * Prevent `sub` and `sup` elements from affecting the line height in\n * all browsers.\n */\n\nsub,\nsup {\n  font-size: 75%;\n  line-height: 0;\n  position: relative;\n  vertical-align: baseline;\n}\n\nsub {\n  bottom: -0.25em;\n}\n\nsup {\n  top: -0.5em;\n}\n\n/* Embedded content\n   ========================================================================== */\n\n/**\n * Remove the border on images inside links in IE 10.\n */\n\nimg {\n  border-style: none;\n  width: 100%;\n}\n\n/* Forms\n   ========================================================================== */\n\n/**\n * 1. Change the font styles in all browsers.\n * 2. Remove the margin in Firefox and Safari.\n */\n\nbutton,\ninput,\noptgroup,\nselect,\ntextarea {\n  font-family: inherit; /* 1 */\n  font-size: 100%; /* 1 */\n  line-height: 1.15; /* 1 */\n  margin: 0; /* 2 */\n}\n\n/**\n * Show the overflow in IE.\n * 1. Show the overflow in Edge.\n */\n\nbutton,\ninput { /* 1 */\n  overflow: visible;\n}\n\n/**\n * Remove the inheritance of text transform in Edge, Firefox, and IE.\n * 1. Remove the inheritance of text transform in Firefox.\n */\n\nbutton,\nselect { /* 1 */\n  text-transform: none;\n}\n\n/**\n * Correct the inability to style clickable types in iOS and Safari.\n */\n\nbutton,\n[type=\"button\"],\n[type=\"reset\"],\n[type=\"submit\"] {\n  -webkit-appearance: button;\n}\n\n/**\n * Remove the inner border and padding in Firefox.\n */\n\nbutton::-moz-focus-inner,\n[type=\"button\"]::-moz-focus-inner,\n[type=\"reset\"]::-moz-focus-inner,\n[type=\"submit\"]::-moz-focus-inner {\n  border-style: none;\n  padding: 0;\n}\n\n/**\n * Restore the focus styles unset by the previous rule.\n */\n\nbutton:-moz-focusring,\n[type=\"button\"]:-moz-focusring,\n[type=\"reset\"]:-moz-focusring,\n[type=\"submit\"]:-moz-focusring {\n  outline: 1px dotted ButtonText;\n}\n\n/**\n * Correct the padding in Firefox.\n */\n\nfieldset {\n  padding: 0.35em 0.75em 0.625em;\n}\n\n/**\n * 1. Correct the text wrapping in Edge and IE.\n * 2. Correct the color inheritance from `fieldset` elements in IE.\n * 3. Remove the padding so developers are not caught out when they zero out\n *    `fieldset` elements in all browsers.\n */\n\nlegend {\n  box-sizing: border-box; /* 1 */\n  color: inherit; /* 2 */\n  display: table; /* 1 */\n  max-width: 100%; /* 1 */\n  padding: 0; /* 3 */\n  white-space: normal; /* 1 */\n}\n\n/**\n * Add the correct vertical alignment in Chrome, Firefox, and Opera.\n */\n\nprogress {\n  vertical-align: baseline;\n}\n\n/**\n * Remove the default vertical scrollbar in IE 10+.\n */\n\ntextarea {\n  overflow: auto;\n}\n\n/**\n * 1. Add the correct box sizing in IE 10.\n * 2. Remove the padding in IE 10.\n */\n\n[type=\"checkbox\"],\n[type=\"radio\"] {\n  box-sizing: border-box; /* 1 */\n  padding: 0; /* 2 */\n}\n\n/**\n * Correct the cursor style of increment and decrement buttons in Chrome.\n */\n\n[type=\"number\"]::-webkit-inner-spin-button,\n[type=\"number\"]::-webkit-outer-spin-button {\n  height: auto;\n}\n\n/**\n * 1. Correct the odd appearance in Chrome and Safari.\n * 2. Correct the outline style in Safari.\n */\n\n[type=\"search\"] {\n  -webkit-appearance: textfield; /* 1 */\n  outline-offset: -2px; /* 2 */\n}\n\n/**\n * Remove the inner padding in Chrome and Safari on macOS.\n */\n\n[type=\"search\"]::-webkit-search-decoration {\n  -webkit-appearance: none;\n}\n\n/**\n * 1. Correct the inability to style clickable types in iOS and Safari.\n * 2. Change font properties to `inherit` in Safari.\n */\n\n::-webkit-file-upload-button {\n  -webkit-appearance: button; /* 1 */\n  font: inherit; /* 2 */\n}\n\n/* Interactive\n   ========================================================================== */\n\n/*\n * Add the correct display in Edge, IE 10+, and Firefox.\n */\n\ndetails {\n  display: block;\n}\n\n/*\n * Add the correct display in all browsers.\n */\n\nsummary {\n  display: list-item;\n}\n\n/* Misc\n   ========================================================================== */\n\n/**\n * Add the correct display in IE 10+.\n */\n\ntemplate {\n  display: none;\n}\n\n/**\n * Add the correct display in IE 10.\n */\n\n[hidden] {\n  display: none;\n}\n\n\n\n/*\u95bc\u5949\u4e9c\u9423\u70ac\u7a0a\u6fb6\u5a44\u78fb\u5a75\ue1c6\u62f7*/\nbody {\n  padding: 0 15px;\n  font-size: 14px;\n}\n\n\np {\n  padding: 0;\n  margin: 0\n}\n\np img {\n  width: 100%;\n  display: block;\n  padding: 0 !important;\n  margin: 0 !important;\n}\n\na {\n  text-decoration: none;\n  /*   display: inline-block;*/\n}\n\niframe {\n  max-width: 100%;\n  display: block;\n}\n\nvideo {\n  width: 100%;\n}\n\nembed, table {\n  max-width: 100% !important;\n}"//加载css样式
                +
                "</style>" +
                "</head>" +
                "<body>";
        // Closes the body and html tags opened in head.
        String end = "</body>" +
                "</html>";
        return head + bodyHTML + end;
    }
}
