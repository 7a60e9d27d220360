/*
 * Shows one text page chosen by its title. luach puts the title into the intent. initView sets the
 * title as the heading, picks an asset file from it and reads the whole file as UTF-8 into
 * tvContent. Only an exact match on the privacy title loads the privacy file; any other title
 * loads the service file. Nothing is fetched, so obtainData is empty, and the back arrow closes
 * the screen.
 */
package com.dravetra.kuaicai.view.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.view.base.activity.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows one document by its title: the privacy policy (隐私权政策, assets/agreement/privacy.txt)
 * or the user agreement (assets/agreement/service.txt).
 */
public class AgreementActivity extends BaseActivity {

    private static final String KEY_TITLE = "title";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public static void luach(Context context, String title) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_agreement);
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra(KEY_TITLE);
        tvTitle.setText(title);
        // A missing title extra gives null, which fails the equals check and selects "service".
        String file = "隐私权政策".equals(title) ? "privacy" : "service";
        // try-with-resources closes the asset stream on success and on failure alike.
        try (InputStream in = getAssets().open("agreement/" + file + ".txt")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reading in 4 KB chunks until read returns -1 keeps a file of any length whole.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The text is decoded once, after all bytes are collected, so a multibyte character
            // split across two chunks still decodes correctly.
            tvContent.setText(out.toString("UTF-8"));
        } catch (IOException e) {
            // When the asset cannot be opened or read, the title is shown as the content so the
            // page is not left blank.
            tvContent.setText(title);
        }
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void initEvent() {
        ivBack.setOnClickListener(view -> finish());
    }
}
