/*
 * Supplies rows for a RecyclerView that appears endless by reporting Integer.MAX_VALUE items and
 * wrapping each position onto the list with a modulo. Each row shows the entry's name and a fixed
 * suffix, parsed as HTML, and a center-cropped avatar loaded with Glide. An empty list reports no
 * rows at all.
 */
package com.alvenia.ielts.ui.adpater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alvenia.ielts.R;
import com.alvenia.ielts.bean.DanmuBean;

import java.util.List;

public class AutoPollAdapterOne extends RecyclerView.Adapter<AutoPollAdapterOne.BaseViewHolder> {
    private final List<DanmuBean> mData;

    public AutoPollAdapterOne(List<DanmuBean> data) {
        mData = data;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_danmu, parent, false);
        return new BaseViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The item count is unbounded, so positions wrap around the data for endless scrolling
        final int realPosition = position % mData.size();
        // For example, with four entries, position 9 gives 9 % 4 = 1, the second entry.
        DanmuBean data = mData.get(realPosition);

        String name = data.getName();
        // No markup is added, but the text still passes through fromHtml, so tags or entities
        // inside a name are parsed.
        String hasPickStr = name + "已领取";
        holder.tvContent.setText(HtmlCompat.fromHtml(hasPickStr, HtmlCompat.FROM_HTML_MODE_LEGACY));
        Glide.with(holder.imgPic.getContext())
                .load(data.getAvatar())
                .centerCrop()
                .into(holder.imgPic);
    }

    @Override
    public int getItemCount() {
        // An empty list reports zero items, so onBindViewHolder is never asked to take a modulo by
        // zero; otherwise the count is the largest int so scrolling never ends.
        return mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPic;
        TextView tvContent;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            imgPic = itemView.findViewById(R.id.ivHead);
            tvContent = itemView.findViewById(R.id.tvDanmuItem);
        }
    }
}
