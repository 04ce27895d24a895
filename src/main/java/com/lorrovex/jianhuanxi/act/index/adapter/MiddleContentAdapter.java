/*
 * Shows a set of entries, each with a local drawable and a name, in one of three row layouts
 * chosen by the type given at construction. Entries come in through addItems, which replaces the
 * list and redraws. A tap maps the row back to its entry and forwards both to the listener when
 * one is set.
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

import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.entity.MiddleContentBean;

import java.util.ArrayList;
import java.util.List;

public class MiddleContentAdapter extends RecyclerView.Adapter<MiddleContentAdapter.MiddleContentAdapterViewHolder> {

    private int type;
    private ModuleFragment fragment;
    private ArrayList<MiddleContentBean> entities = new ArrayList<>();
    private MiddleContentAdapterListener adapterListener;

    public MiddleContentAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * The single-argument constructor leaves type at 0. Type 0 or 3, for example, falls through to
     * item_middle_content, while 1 and 2 pick the two item_middle_content_5 variants.
     */
    public MiddleContentAdapter(ModuleFragment fragment,int type) {
        this.fragment = fragment;
        this.type=type;
    }


    @Override
    public MiddleContentAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // the item layout depends on the type given to the constructor
        MiddleContentAdapterViewHolder holder = new MiddleContentAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(type==1?R.layout.item_middle_content_5:type==2?R.layout.item_middle_content_5_less_padding: R.layout.item_middle_content, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MiddleContentAdapterViewHolder holder, final int position) {
        MiddleContentBean item = getItem(position);
        if (item != null) {
            holder.txvName.setText(item.getTypeName());
            // Icons are resource ids and are set synchronously, not loaded from a URL. A null
            // entry is skipped, and the row keeps its previous content.
            holder.imvIcon.setImageResource(item.getDrawableId());
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public MiddleContentBean getItem(int position) {
        return entities.get(position);
    }

    /**
     * A null argument clears the list; otherwise the new entries replace the current ones rather
     * than joining them.
     */
    public void addItems(List<MiddleContentBean> t) {
        entities.clear();
        if (t != null) {
            entities.addAll(t);
        }
        notifyDataSetChanged();
    }

    protected class MiddleContentAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_icon)
        ImageView imvIcon;
        @BindView(R.id.txv_name)
        TextView txvName;

        public MiddleContentAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // This guards against taps on a row whose position is not yet known after a data
            // change, which would otherwise pass -1 to getItem.
            if (adapterListener != null && position != RecyclerView.NO_POSITION) {
                adapterListener.MiddleContentItem(position, getItem(position));
            }
        }
    }

    public void setMiddleContentAdapterListener(MiddleContentAdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public interface MiddleContentAdapterListener {
        void MiddleContentItem(int position, MiddleContentBean shoppnfo);
    }

}
