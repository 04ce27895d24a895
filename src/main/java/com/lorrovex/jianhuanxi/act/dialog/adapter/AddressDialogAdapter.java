/*
 * Shows a list of address results as rows and marks the one whose id matches the selected id.
 * addItems replaces the whole list. A row tap reports the position and item to the registered
 * listener, then makes that item's id the selection, which redraws every row so the tick moves.
 * The fragment is held only to read colour resources while binding.
 */
package com.lorrovex.jianhuanxi.act.dialog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.entity.RpAddressEntity;

import java.util.ArrayList;
import java.util.List;

public class AddressDialogAdapter extends RecyclerView.Adapter<AddressDialogAdapter.AddressDialogAdapterViewHolder> {

    /**
     * The adapter owns this list. addItems copies entries into it rather than keeping the caller's
     * list.
     */
    private ArrayList<RpAddressEntity.ResultBean> entities = new ArrayList<>();

    private Fragment fragment;

    public AddressDialogAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public AddressDialogAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressDialogAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_dialog, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddressDialogAdapterViewHolder holder, int position) {
        RpAddressEntity.ResultBean entity = getItem(position);
        if (entity != null) {
            // Row text is the address followed directly by the detail, with no separator.
            holder.txvName.setText(entity.getAddress() + entity.getDetail());
            // selectId starts at 0, so before any selection only an entry with id 0 would show the
            // tick.
            if (entity.getId() == selectId) {
                holder.vLeft.setImageResource(R.mipmap.icon_tick_p);
                holder.txvName.setTextColor(fragment.getResources().getColor(R.color.color_333333));
            } else {
                holder.vLeft.setImageResource(R.mipmap.icon_address_gray);
                holder.txvName.setTextColor(fragment.getResources().getColor(R.color.color_666666));
            }
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public RpAddressEntity.ResultBean getItem(int position) {
        return entities.get(position);
    }

    /**
     * The list is cleared first, so passing null empties it. One full refresh is signalled instead
     * of per-item changes.
     */
    public void addItems(List<RpAddressEntity.ResultBean> data) {
        entities.clear();
        if (data != null) {
            entities.addAll(data);
        }
        notifyDataSetChanged();
    }

    protected class AddressDialogAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.v_left)
        ImageView vLeft;
        @BindView(R.id.txv_name)
        TextView txvName;

        public AddressDialogAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while the adapter is recomputing layout, such
            // as right after notifyDataSetChanged. Such taps are dropped.
            int position = getAdapterPosition();
            // With no listener set, a tap does nothing, and the selection does not change either.
            if (adapterListener != null && position != RecyclerView.NO_POSITION) {
                adapterListener.onAddressClick(position, getItem(position));
                setSelectId(getItem(position).getId());
            }

        }
    }

    private AddressDialogAdapterListener adapterListener;

    public void setAddressDialogAdapterListener(AddressDialogAdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public interface AddressDialogAdapterListener {
        void onAddressClick(int position, RpAddressEntity.ResultBean entity);
    }

    private int selectId;

    /**
     * Every row is redrawn because the position of the previously selected row is not tracked.
     */
    public void setSelectId(int selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }

}
