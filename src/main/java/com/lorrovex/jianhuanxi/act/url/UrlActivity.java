/*
 * Shows one web page, or an inline image tag, in a WebView below a header bar. onCreate sets up
 * the WebView and attaches both clients. It then reads a bundle stored under KeyHelper.getKey(0)
 * in the launching intent to choose the content and an optional fixed title. As a page loads, the
 * two clients drive the progress bar and the header title, and the shared titleCustom field
 * overrides the page's own title when it is non-empty. Back presses walk the WebView history
 * before the activity closes, and the lifecycle callbacks are forwarded to the WebView.
 */
package com.lorrovex.jianhuanxi.act.url;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.shawbeframe.helper.KeyHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.base.BaseActivity;

public class UrlActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.web_view_progressbar)
    ProgressBar webViewProgressbar;
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Title taken from the launching bundle, or empty. It is written once in onCreate and read by
     * both clients, and when empty the header falls back to the title the page reports.
     */
    private String titleCustom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url);
        ButterKnife.bind(this);

        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, true);
        StatusBarUtil.setPaddingSmart(this, relIncHeadContent);

        imvIncHeadRight.setVisibility(View.GONE);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);                            //支持js
        settings.setJavaScriptCanOpenWindowsAutomatically(true);        //支持通过JS打开新窗口
        settings.setUseWideViewPort(true);                              //将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true);                         //缩放至屏幕的大小
        settings.setSupportZoom(true);                                  //支持缩放，默认为true。是下面那个的前提。
        settings.setBuiltInZoomControls(true);                          //设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setDisplayZoomControls(false);                         //隐藏原生的缩放控件
        settings.setDomStorageEnabled(true);                            //开启DOM形式存储
        settings.setGeolocationEnabled(true);                           //支持定位
        settings.setAllowFileAccess(true);                              //支持文件读取
        settings.setLoadsImagesAutomatically(true);                     //支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");           //设置编码格式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);               //设置缓存
        // Both clients are attached before anything is loaded below, so the first onPageStarted
        // and progress events already reach the progress bar.
        webView.setWebChromeClient(mWebChromeClient);
        webView.setWebViewClient(mWebViewClient);

        Intent intent = getIntent();
        if (intent != null) {
            // If the intent carries no bundle under this key, nothing is loaded and the page stays
            // blank.
            Bundle bundle = intent.getBundleExtra(KeyHelper.getKey(0));
            if (bundle != null) {
                // The address falls back to this default only when the bundle has no "url" entry.
                String url = bundle.getString("url", "https://www.baidu.com/");
                titleCustom = bundle.getString("title", "");
                // A value beginning with "<img" is treated as markup, not as an address, and is
                // loaded as data. For example "<img src=x>" becomes "<html><center><img
                // src=x></html>". The check is case-sensitive, so "<IMG" goes to loadUrl instead.
                if (url.startsWith("<img"))
                    webView.loadDataWithBaseURL("", "<html><center>" + url + "</html>", "text/html", "utf-8", "");
                else webView.loadUrl(url);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarding pause and resume lets the WebView pause its work while the activity is not in
        // the foreground.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, and the field is cleared so the
        // destroyed instance cannot be used again.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.imv_inc_head_left)
    @Override
    public void onClick(View v) {
        // Only the left header icon is routed here.
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                fallBack();
                break;
        }
    }

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // newProgress runs from 0 to 100 and maps straight onto the bar.
            webViewProgressbar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A non-empty custom title always wins over the title the page reports.
            if (!TextUtils.isEmpty(titleCustom))
                txvIncHeadCenterTitle.setText(titleCustom);
            else txvIncHeadCenterTitle.setText(title);
        }
    };

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            webViewProgressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The title is applied again when the page finishes, so the header still gets one if
            // onReceivedTitle never fired, for example for markup loaded as data.
            webViewProgressbar.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(titleCustom))
                txvIncHeadCenterTitle.setText(titleCustom);
            else txvIncHeadCenterTitle.setText(view.getTitle());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning the default result lets the WebView follow links itself instead of handing
            // them to another app.
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    @Override
    public void onBackPressed() {
        // Each back press steps back one page in the WebView history. The activity closes only
        // when no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
