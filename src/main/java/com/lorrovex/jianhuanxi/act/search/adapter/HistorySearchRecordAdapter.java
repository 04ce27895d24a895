/*
 * Shows search history strings with a plain RecyclerView.Adapter, which has no empty or loading
 * row; addItems replaces the whole list. Each holder listens for taps on its own row and passes
 * the tapped text to the HisRecordAdapterListener set through setHisRecordAdapterListener.
 */
package com.lorrovex.jianhuanxi.act.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.lorrovex.jianhuanxi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 搜索-历史搜索记录，点击某条记录按该关键字搜索
 */
public class HistorySearchRecordAdapter extends RecyclerView.Adapter<HistorySearchRecordAdapter.ViewHolder> {

    private ModuleFragment fragment;
    private ArrayList<String> records = new ArrayList<>();
    /**
     * Optional; taps are ignored until it is set.
     */
    private HisRecordAdapterListener hisRecordAdapterListener;

    public HistorySearchRecordAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    public void setHisRecordAdapterListener(HisRecordAdapterListener hisRecordAdapterListener) {
        this.hisRecordAdapterListener = hisRecordAdapterListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the fragment's context, not the parent's.
        return new ViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_history_search_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Binding positions stay below getItemCount, so getItem returns a record here.
        holder.txvRecord.setText(getItem(position));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public String getItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            return records.get(position);
        }
        return null;
    }

    /**
     * 替换全部记录，传 null 时清空
     */
    public void addItems(List<String> items) {
        records.clear();
        if (items != null) {
            records.addAll(items);
        }
        notifyDataSetChanged();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_record)
        TextView txvRecord;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition of -1 while the list changes yields null and the tap is dropped;
            // taps are also dropped when no listener is set.
            String record = getItem(getAdapterPosition());
            if (record != null && hisRecordAdapterListener != null) {
                hisRecordAdapterListener.hisRecordItem(record);
            }
        }
    }

    public interface HisRecordAdapterListener {
        void hisRecordItem(String record);
    }
}
