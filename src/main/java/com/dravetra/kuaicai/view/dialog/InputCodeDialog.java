/*
 * Wraps a separately styled inner Dialog that shows an inflated code-entry layout with a text
 * field and cancel and confirm buttons; this outer Dialog object only holds the bound view fields
 * and the public methods. The constructor builds and binds everything. Callers then attach click
 * handlers, call show, read the trimmed text with getCode and close it with dismiss.
 */
package com.dravetra.kuaicai.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravetra.kuaicai.R;

public class InputCodeDialog extends Dialog {

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private Dialog dialog;
    private Window dialogWindow;
    private Context context;

    public InputCodeDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // The inner dialog, not this instance, is the one shown; it gets the MyDialog style, a
        // transparent background and tap-outside cancelling.
        dialog = new Dialog(context, R.style.MyDialog);
        dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_input_code, null);
        // Binds the annotated fields of this object to views inside the inflated layout, so those
        // fields are usable only after this line.
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
    }

    public void setCancelClick(View.OnClickListener cancelClick) {
        tvCancel.setOnClickListener(cancelClick);
    }

    public void setSureClick(View.OnClickListener sureClick) {
        tvSure.setOnClickListener(sureClick);
    }

    public String getCode(){
        // Surrounding whitespace is dropped, so a blank field gives an empty string.
        return etCode.getText().toString().trim();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            // Full-screen width is applied to the window after it is shown.
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(params);
        }
    }

    public void dismiss() {
        // Only the inner dialog is closed, and only when it is visible, so repeated calls do
        // nothing.
        if (dialog.isShowing())
            dialog.dismiss();
    }
}
