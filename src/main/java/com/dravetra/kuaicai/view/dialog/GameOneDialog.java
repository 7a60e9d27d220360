/*
 * Shows a cancelable popup that animates in at the top, with a configurable background, title,
 * body text, button label and a remaining-uses line. The constructor builds the inner Dialog and
 * binds the views. Callers set each piece through the setters, attach the button action with
 * btnClickListener and then call show. An outside touch or the back key closes the popup, but the
 * button does not unless its listener calls dismiss.
 */
package com.dravetra.kuaicai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.kuaicai.R;

public class GameOneDialog extends Dialog {

    private Dialog dialog;
    private Context context;
    private Window dialogWindow;


    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.tv_rent)
    TextView tvRent;

    public GameOneDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.MyDialog);
        dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);//触摸对话框以外的地方对话框是否消失(false不消失)
        dialog.setCancelable(true);//返回键是否关闭对话框(false不关闭)
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_dialog_game_one, null);
        ButterKnife.bind(this, inflate);
        dialog.setContentView(inflate);
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
            // The enter and exit animation style is applied to the inner window on every show.
            dialogWindow.setWindowAnimations(R.style.DialogDownAnim);
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            // Only gravity is changed, not width, so the window keeps the size given by its style
            // and layout.
            attributes.gravity= Gravity.TOP;
            dialogWindow.setAttributes(attributes);
        }
    }

    public void btnClickListener(View.OnClickListener listener){
        tvBtn.setOnClickListener(listener);
    }
    public void setllBg(int bg){
        // This takes a drawable or color resource id, not a raw color value.
        llBg.setBackgroundResource(bg);
    }
    public void setTitle(String title){
        tvTitle.setText(title);
    }
    public void setContent(String content){
        tvContent.setText(content);
    }
    public void setBtnContent(String btn){
        tvBtn.setText(btn);
    }
    public void setRent(int rent){
        // The count is joined into a fixed label: setRent(3) shows "今日剩余使用 3次".
        tvRent.setText("今日剩余使用 "+rent+"次");
    }


    @Override
    public void dismiss() {
        // Does nothing unless the inner dialog is showing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
