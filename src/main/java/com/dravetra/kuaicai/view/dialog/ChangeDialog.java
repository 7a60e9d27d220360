/*
 * Asks the user to confirm exchanging coins for a cash red packet, in a centred dialog that cannot
 * be cancelled. The constructor fills the prompt from the given amounts and wires Cancel to
 * dismiss. The confirm action comes from the caller through setChangeListener.
 */
package com.dravetra.kuaicai.view.dialog;

import android.app.Dialog;
import android.content.Context;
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

public class ChangeDialog extends Dialog {

    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_change_count)
    TextView tvChangeCount;

    private Dialog dialog;
    private Context context;
    private Window dialogWindow;
    private int money;
    private int coin;

    public ChangeDialog(@NonNull Context context, int money, int coin) {
        super(context);
        this.context = context;
        this.money = money;
        this.coin = coin;
        initView();
    }

    private void initView(){
        dialog = new Dialog(context, R.style.MyDialog);
        dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // Only the buttons close this dialog; outside taps and the back key are ignored.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_change, null);
        ButterKnife.bind(this, view);
        dialog.setContentView(view);

        // With coin 1000 and money 1, the prompt reads "1000金币兑换1元红包？". Both values are shown as
        // plain integers.
        tvChangeCount.setText(coin + "金币兑换" + money + "元红包？");

        tvCancel.setOnClickListener(view1 -> dismiss());
    }

    public void show(){
        if(dialog != null){
            dialog.show();
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT ;
            attributes.gravity = Gravity.CENTER ;
            dialogWindow.setAttributes(attributes);
        }
    }

    public void dismiss(){
        if(dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public void setChangeListener(View.OnClickListener listener){
        // The listener is not wrapped, so closing the dialog after the exchange is left to the
        // caller.
        tvChange.setOnClickListener(listener);
    }
}
