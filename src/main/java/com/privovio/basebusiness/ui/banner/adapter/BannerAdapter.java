/*
 * Holds its own copy of the item list and shows one page per item. Subclasses create the holders
 * in onCreateHolder and fill them in onBindView, and each page's tap goes to the listener the
 * banner passes in.
 */
package com.privovio.basebusiness.ui.banner.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privovio.basebusiness.ui.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a Banner: one item a page. Subclasses create the page holders (onCreateHolder) and
 * fill them (onBindView); a tap on a page goes to the banner's OnBannerListener.
 */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final List<T> datas = new ArrayList<>();
    private OnBannerListener<T> listener;

    /**
     * Copies the given items, so later changes to the caller's list do not reach the adapter. A
     * null list gives an empty adapter.
     */
    public BannerAdapter(List<T> datas) {
        if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindView(VH holder, T data, int position, int size);

    public void setOnBannerListener(OnBannerListener<T> listener) {
        this.listener = listener;
    }

    public T getData(int position) {
        return datas.get(position);
    }

    public int getRealCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        final T data = datas.get(position);
        onBindView(holder, data, position, datas.size());
        // The tap reports the item bound here but the holder's position at the time of the tap.
        // The listener is also read at tap time, so a listener set after binding still gets taps.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBannerClick(data, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Same as getRealCount: each item is one page, so pager positions are item indices.
        return datas.size();
    }
}
