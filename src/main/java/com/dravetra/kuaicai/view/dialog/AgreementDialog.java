/*
 * Presents the user agreement notice as a centred dialog that cannot be cancelled. Its body text
 * carries two red links without underlines, and each opens AgreementActivity with a different
 * title. The constructor builds the inner Dialog, binds the views, wires Cancel to dismiss and
 * builds the spanned text. The caller supplies the Sure action through setSureListener.
 */
package com.dravetra.kuaicai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.view.activity.AgreementActivity;

public class AgreementDialog extends Dialog {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private Dialog dialog;
    private Context context;
    private Window dialogWindow;

    public AgreementDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView(){
        dialog = new Dialog(context, R.style.MyDialog);
        dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // Neither outside touches nor the back key close this dialog, so the buttons are the only
        // way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_agreement, null);
        ButterKnife.bind(this, view);
        dialog.setContentView(view);

        // Cancel only closes the dialog; no callback reaches the caller.
        tvCancel.setOnClickListener(view1 -> dismiss());

        String agreementText = "感谢您信任并使用快拆产品与服务。依据相关法律要求，我们更新了“快拆用户注册协议与隐私政策”并建议您仔细阅读相关条款。点击“同意”即代表您已阅读、理解并接受《快拆用户注册协议》与《隐私政策》的全部内容。";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(agreementText);
        // The first 《 begins 《快拆用户注册协议》, which is ten characters counting both brackets; the span
        // below covers exactly that.
        int agreementStart = agreementText.indexOf("《");
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementActivity.luach(context, "用户服务协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Overriding updateDrawState replaces the default link look: the text turns
                // red_ff2147 and the underline is removed.
                ds.setColor(context.getResources().getColor(R.color.red_ff2147));
                ds.setUnderlineText(false);
            }
        }, agreementStart, agreementStart + 10, 0);

        // Length 6 covers 《隐私政策》. Any change to agreementText needs both offsets recounted, or
        // the links land on the wrong text.
        int privacyStart = agreementText.lastIndexOf("《");
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementActivity.luach(context, "隐私权政策");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.red_ff2147));
                ds.setUnderlineText(false);
            }
        }, privacyStart, privacyStart + 6, 0);
        //设置监听
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Taps reach the ClickableSpans only through the LinkMovementMethod set just above.
        // SPANNABLE keeps the spans attached to the text the view stores.
        tvContent.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    public void show(){
        if(dialog != null){
            dialog.show();
            // The attributes are set after show(), giving a full-width window centred on screen.
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT ;
            attributes.gravity = Gravity.CENTER ;
            dialogWindow.setAttributes(attributes);
        }
    }

    public void setSureListener(View.OnClickListener listener){
        tvSure.setOnClickListener(listener);
    }

    public void dismiss(){
        // Calling dismiss while the dialog is hidden has no effect.
        if(dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
