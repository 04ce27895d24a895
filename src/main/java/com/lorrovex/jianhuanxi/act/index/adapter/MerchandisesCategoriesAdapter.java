/*
 * Shows product categories as rows with an icon and a name, loading each icon from its URL through
 * Glide tied to the hosting fragment. The caller fills the list through addItems, which replaces
 * all entries and redraws. RecyclerView then inflates rows in onCreateViewHolder and fills them in
 * onBindViewHolder. A tap is mapped back to the row's current position and entry, and both are
 * passed to the listener if one is set.
 */
package com.lorrovex.jianhuanxi.act.index.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.entity.RpCategoriesEntity;

import java.util.ArrayList;
import java.util.List;

public class MerchandisesCategoriesAdapter extends RecyclerView.Adapter<MerchandisesCategoriesAdapter.MerchandisesCategoriesAdapterViewHolder> {

    private int type;
    private ModuleFragment fragment;
    /**
     * The adapter owns this list: addItems copies the entries into it rather than keeping the
     * caller's list, so later changes to that list are not seen here.
     */
    private ArrayList<RpCategoriesEntity.ResultBean> entities = new ArrayList<>();
    private MerchandisesCategoriesAdapterListener adapterListener;

    public MerchandisesCategoriesAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }
    public MerchandisesCategoriesAdapter(ModuleFragment fragment,int type) {
        this.fragment = fragment;
        this.type=type;
    }


    @Override
    public MerchandisesCategoriesAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MerchandisesCategoriesAdapterViewHolder holder = new MerchandisesCategoriesAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_middle_content_categories, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MerchandisesCategoriesAdapterViewHolder holder, final int position) {
        RpCategoriesEntity.ResultBean item = getItem(position);
        // A null entry leaves the recycled row showing whatever it held before.
        if (item != null) {
            holder.txvName.setText(item.getName());
            // The placeholder shows while the image loads, and the same drawable is used if the
            // load fails. DiskCacheStrategy.ALL keeps both the source image and the resized image
            // on disk.
            GlideApp.with(fragment).load(item.getIcon_url()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_account_circle_gray_24dp).error(R.drawable.ic_account_circle_gray_24dp)
                    .into(holder.imvIcon);
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public RpCategoriesEntity.ResultBean getItem(int position) {
        return entities.get(position);
    }

    /**
     * This replaces the entries rather than appending to them. A null list empties the adapter,
     * and the full-refresh notify redraws every row.
     */
    public void addItems(List<RpCategoriesEntity.ResultBean> t) {
        entities.clear();
        if (t != null) {
            entities.addAll(t);
        }
        notifyDataSetChanged();
    }

    protected class MerchandisesCategoriesAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_icon)
        ImageView imvIcon;
        @BindView(R.id.txv_name)
        TextView txvName;

        public MerchandisesCategoriesAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION comes back while a row is being removed or right after a data change,
            // before layout catches up. In that case the tap is dropped instead of indexing the
            // list with -1.
            if (adapterListener != null && position != RecyclerView.NO_POSITION) {
                adapterListener.onCategoriesClick(position, getItem(position));
            }
        }
    }

    public void setMerchandisesCategoriesAdapterListener(MerchandisesCategoriesAdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public interface MerchandisesCategoriesAdapterListener {
        void onCategoriesClick(int position, RpCategoriesEntity.ResultBean shoppnfo);
    }

}
