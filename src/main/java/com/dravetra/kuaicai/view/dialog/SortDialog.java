/*
 * Side panel that lists sort options in a two-column grid and reports the tapped position to a
 * caller-supplied SelectListener. The constructor keeps the list, builds the inner MyDialog-styled
 * dialog, binds the RecyclerView and attaches a SortListAdapter whose item clicks come back to
 * onItemClick. show slides the panel in at full height on the right edge. A tap, the back key or
 * an outside touch closes it.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.entity.SortListEntity;
import com.dravetra.kuaicai.view.adapter.SortListAdapter;

import java.util.List;

public class SortDialog extends Dialog implements BaseQuickAdapter.OnItemClickListener {
    private Context context;
    private Dialog dialog;
    private Window dialogWindow;
    /**
     * Passed to the adapter unchanged, so the position reported to the listener is an index into
     * this list.
     */
    private List<SortListEntity> sorts;
    private SortListAdapter mAdapter;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    private SelectListener listener;

    public SortDialog(Context context, List<SortListEntity> sorts, SelectListener listener) {
        super(context);
        this.context = context;
        this.sorts = sorts;
        this.listener = listener;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.MyDialog);
        dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_sort, null);
        ButterKnife.bind(this, dialogView);
        dialog.setContentView(dialogView);

        // Two columns: positions 0 and 1 share the first row, and positions 2 and 3 share the
        // second.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        rvContent.setLayoutManager(manager);
        mAdapter = new SortListAdapter(R.layout.layout_list_sort, sorts);
        rvContent.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
            dialogWindow.setWindowAnimations(R.style.DialogRightAnim);
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // Height rather than width is stretched here, so the panel spans the screen vertically
            // along the right edge.
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.RIGHT;
            dialogWindow.setAttributes(params);
        }
    }

    @Override
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null listener is accepted; the panel still closes on a tap.
        if (listener != null) {
            listener.selectPosition(position);
        }
        // Dismissal comes after the callback, so the listener runs while the panel is still
        // showing.
        dismiss();
    }

    /**
     * Receives the zero-based adapter position of the tapped item.
     */
    public interface SelectListener {
        void selectPosition(int position);
    }
}
