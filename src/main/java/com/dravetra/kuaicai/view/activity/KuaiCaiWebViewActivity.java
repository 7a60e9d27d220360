/*
 * Shows one web page in a WebView. luach stores the address under KEY_URL, initView sets up the
 * WebView and its title callback, and obtainData loads that stored address.
 */
package com.dravetra.kuaicai.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.view.base.activity.BaseActivity;

/**
 * Web screen for the H5 pages (packet award, mall, phone-bill top-up); the title follows the page.
 */
public class KuaiCaiWebViewActivity extends BaseActivity {

    /**
     * Extra key shared by luach and obtainData. Both must use it, or getStringExtra returns null.
     */
    private static final String KEY_URL = "url";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    public static void luach(Context context, String url) {
        Intent intent = new Intent(context, KuaiCaiWebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_web_view);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Runs whenever the loaded page reports its title, so the header tracks the page
                // currently shown.
                tvTitle.setText(title);
            }
        });
    }

    @Override
    protected void obtainData() {
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    @Override
    protected void initEvent() {
        // Back closes the screen outright rather than stepping back through the WebView's history.
        ivBack.setOnClickListener(view -> finish());
    }
}
