/*
 * Displays the channel entries from the config response as a Glide-loaded picture plus a name.
 */
package com.dravetra.kuaicai.view.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.model.response.ConfigResponse;

import java.util.List;

public class ChannelListAdapter extends BaseQuickAdapter<ConfigResponse.Config.Channel, BaseViewHolder> {
    public ChannelListAdapter(int layoutResId, @Nullable List<ConfigResponse.Config.Channel> data) {
        super(layoutResId, data);
    }

    public ChannelListAdapter(@Nullable List<ConfigResponse.Config.Channel> data) {
        super(data);
    }

    public ChannelListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfigResponse.Config.Channel item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        // Glide loads the picture asynchronously, tied to the adapter's context lifecycle, and a
        // new load into the same ImageView replaces any pending one, which keeps recycled rows
        // from showing an earlier item's image.
        Glide.with(mContext)
                .load(item.getPic())
                .into(ivPic);
        helper.setText(R.id.tv_name, item.getName());
    }
}
