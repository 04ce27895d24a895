/*
 * Shows a vertical list of categories with exactly one row drawn as selected. Data arrives only
 * through addItems, which replaces the whole list. The row whose index equals selectPosition gets
 * a white background, a visible left marker and blue text, and every other row is drawn plain. A
 * row click goes from the view holder to the registered listener and then moves the selection,
 * which redraws the whole list.
 */
package com.lorrovex.jianhuanxi.act.index.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.entity.RpCategoriesEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页分类适配器
 */

public class IndexMerchandisesCategoriesAdapter extends RecyclerView.Adapter<IndexMerchandisesCategoriesAdapter.MerchandisesCategoriesAdapterViewHolder> {
    private ArrayList<RpCategoriesEntity.ResultBean> entities = new ArrayList<>();
    private ModuleFragment fragment;
    private MerchandisesCategoriesAdapterListener adapterListener;//点击事件
    /**
     * Starts at 0, so the first row is highlighted before any click. addItems does not reset it,
     * so after a reload the same index stays selected even if the list is shorter.
     */
    private int selectPosition;

    public IndexMerchandisesCategoriesAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public MerchandisesCategoriesAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MerchandisesCategoriesAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_merchandises_categories, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MerchandisesCategoriesAdapterViewHolder holder, int position) {
        // getItem throws for an index out of range, so the null check only guards against null
        // elements inside the list.
        RpCategoriesEntity.ResultBean entity = getItem(position);
        if (entity != null) {
            holder.txvName.setText(entity.getName());
            // Both branches set all three properties because recycled holders keep whatever
            // styling their last row had.
            if (position==selectPosition){
                holder.rlCategories.setBackgroundColor(fragment.getResources().getColor(R.color.white));
                holder.vLeft.setVisibility(View.VISIBLE);
                holder.txvName.setTextColor(fragment.getResources().getColor(R.color.color_26ABF5));
            }else {
                holder.rlCategories.setBackgroundColor(fragment.getResources().getColor(R.color.transparent));
                holder.vLeft.setVisibility(View.GONE);
                holder.txvName.setTextColor(fragment.getResources().getColor(R.color.color_666666));
            }

        }
    }

    @Override
    public int getItemCount() {
        // With an empty list nothing is drawn, whatever selectPosition holds.
        return entities.size();
    }

    public RpCategoriesEntity.ResultBean getItem(int position) {
        return entities.get(position);
    }

    /**
     * Replaces rather than appends. Null clears the list, and the redraw still runs so old rows
     * disappear.
     */
    public void addItems(List<RpCategoriesEntity.ResultBean> beans) {
        entities.clear();
        if (beans != null) {
            entities.addAll(beans);
        }
        notifyDataSetChanged();
    }

    protected class MerchandisesCategoriesAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.v_left)
        View vLeft;
        @BindView(R.id.txv_name)
        TextView txvName;
        @BindView(R.id.rl_categories)
        RelativeLayout rlCategories;

        public MerchandisesCategoriesAdapterViewHolder(View itemView) {
            super(itemView);
            // Views must be bound before the click listener is attached, because onClick reads
            // them through the adapter.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is NO_POSITION while a row is being removed or re-laid out, and
            // such clicks are ignored.
            int position = getAdapterPosition();
            // The selection only moves when a listener is registered. The listener is told about
            // the click before the highlight changes.
            if (adapterListener != null && position != RecyclerView.NO_POSITION) {
                adapterListener.onCategoriesClick(position, getItem(position));
                setSelectPosition(position);
            }
        }
    }

    public interface MerchandisesCategoriesAdapterListener {
        void onCategoriesClick(int position, RpCategoriesEntity.ResultBean resultBean);
    }

    public void setMerchandisesCategoriesAdapterListener(MerchandisesCategoriesAdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * There is no bounds check. A value outside 0 to count−1, for example −1, highlights no row.
     * Every call redraws the whole list.
     */
    public void setSelectPosition(int selectPosition){
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

}
