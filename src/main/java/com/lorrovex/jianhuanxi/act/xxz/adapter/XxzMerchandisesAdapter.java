/*
 * Shows a list of merchandise entries as rows inside a fragment. addItems or addItemsMore loads
 * data into the backing list and triggers a full refresh. Binding then fills each row with prices,
 * title, paid-user count and a rounded cover image. Tapping a row opens ProductDetailActivity for
 * that entry's id. When the list is empty, the adapter still reports one row, with view type -1.
 */
package com.lorrovex.jianhuanxi.act.xxz.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.example.administrator.shawbeframe.util.RealUtil;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.product.detail.ProductDetailActivity;
import com.lorrovex.jianhuanxi.entity.RpMerchandisesEntity;
import com.lorrovex.jianhuanxi.glide.GlideRoundTransform;
import com.lorrovex.jianhuanxi.holder.RecyclerViewAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class XxzMerchandisesAdapter extends RecyclerViewAdapter<XxzMerchandisesAdapter.XxzMerchandisesAdapterViewHolder> {

    /**
     * Supplies the context for inflation, the string resources, Glide's lifecycle owner and the
     * activity switch on click.
     */
    private ModuleFragment fragment;
    /**
     * The backing list; positions used with getItem must fall within its size.
     */
    private ArrayList<RpMerchandisesEntity.ResultBean> resultBeans = new ArrayList<>();

    public XxzMerchandisesAdapter(ModuleFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public XxzMerchandisesAdapterViewHolder newCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new XxzMerchandisesAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_xxz_merchandises_selection, parent, false));
    }

    @Override
    public void newBindViewHolder(XxzMerchandisesAdapterViewHolder holder, int position) {
        final RpMerchandisesEntity.ResultBean resultBean = getItem(position);
        // A null entry leaves a recycled holder showing whatever it last displayed.
        if (resultBean == null) {
            return;
        }
        // Both prices are formatted with the same money_icon_num string resource, passing the
        // numeric value as text.
        holder.txvItemIndexOriginalPrice.setText(fragment.getString(R.string.money_icon_num, String.valueOf(resultBean.getOriginal_retail_price())));
        holder.txvItemIndexPresentPrice.setText(fragment.getString(R.string.money_icon_num, String.valueOf(resultBean.getRetail_price())));
        holder.txvItemIndexTitle.setText(resultBean.getName());
        // Lets long titles wrap instead of being cut to one line.
        holder.txvItemIndexTitle.setSingleLine(false);
        // Filled even though the holder constructor hides this view.
        holder.txvItemIndexSpecification.setText(resultBean.getSpecification() + "/" + resultBean.getUnit());
        int paid_users_count = resultBean.getPaid_users_count();
        String paidCount;
        // Counts of 10000 and above are shown in units of ten thousand: 12345 becomes 1.2345,
        // which goes to RealUtil.decimalReplace with 1 digit and HALF_UP rounding. A count of 9999
        // is printed as is.
        if (paid_users_count >= 10000) {
            paidCount = RealUtil.decimalReplace((double) paid_users_count / 10000, 1, BigDecimal.ROUND_HALF_UP) + "万人付款";
        } else {
            paidCount = paid_users_count + "人付款";
        }
        holder.txvItemIndexPaid.setText(paidCount);
        // Binding Glide to the fragment ties the request to its lifecycle. The placeholder shows
        // while loading and load_fail shows on error. GlideRoundTransform receives 4 for the
        // corners, and dontAnimate skips the fade as recycled rows are rebound.
        GlideApp.with(fragment).load(resultBean.getCover()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail)
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(fragment.getContext(), 4)))
                .dontAnimate().into(holder.imvItemIndexPicture);
    }

    /**
     * Number of real entries, as opposed to getItemCount, which never drops below 1.
     */
    public int getRealItemCount() {
        return resultBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // While the list is empty, every position reports -1; otherwise the base class decides the
        // type.
        if (getRealItemCount() <= 0) {
            // 没有数据时强制使用显示没有数据的item即getItemCount为1
            return -1;
        }

        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // For example, an empty list gives 1 and three entries give 3.
        if (getRealItemCount() <= 0) {
            // 没有数据时强制使用显示没有数据的item即getItemCount为1
            return 1;
        }

        return getRealItemCount();
    }

    protected class XxzMerchandisesAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_item_index_picture)
        ImageView imvItemIndexPicture;
        @BindView(R.id.txv_item_index_title)
        TextView txvItemIndexTitle;
        @BindView(R.id.txv_item_index_present_price)
        TextView txvItemIndexPresentPrice;
        @BindView(R.id.txv_item_index_specification)
        TextView txvItemIndexSpecification;
        @BindView(R.id.txv_item_index_original_price)
        TextView txvItemIndexOriginalPrice;
        @BindView(R.id.rl_item_index_original_price)
        RelativeLayout rlItemIndexOriginalPrice;
        @BindView(R.id.txv_item_index_paid)
        TextView txvItemIndexPaid;

        public XxzMerchandisesAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Visibility is set once per holder rather than on every bind, so every row hides the
            // specification and shows the paid count.
            txvItemIndexSpecification.setVisibility(View.GONE);
            txvItemIndexPaid.setVisibility(View.VISIBLE);
            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION occurs when the row was removed or the data changed before layout;
            // returning early avoids getItem(-1).
            final int layoutPosition = getAdapterPosition();
            if (layoutPosition == RecyclerView.NO_POSITION) {
                return;
            }
            RpMerchandisesEntity.ResultBean resultBean = getItem(layoutPosition);
            if (resultBean != null) {
                Bundle bundle = new Bundle();
                // The detail screen receives the entry id under productId and isXxz set to true.
                bundle.putInt("productId", resultBean.getId());
                bundle.putBoolean("isXxz", true);
                fragment.onSwitchActivity(ProductDetailActivity.class, bundle);
            }
        }
    }

    /**
     * ArrayList.get throws IndexOutOfBoundsException unless 0 <= position < getRealItemCount().
     */
    public RpMerchandisesEntity.ResultBean getItem(int position) {
        return resultBeans.get(position);
    }

    /**
     * Replaces the contents: the old entries are cleared, hintNoData runs, and then the new list
     * is appended; a null list leaves the adapter empty.
     */
    public void addItems(List<RpMerchandisesEntity.ResultBean> list) {
        resultBeans.clear();
        hintNoData();
        addItemsMore(list);
        notifyDataSetChanged();
    }

    public void addItemsMore(List<RpMerchandisesEntity.ResultBean> list) {
        // A null list is ignored; the entries' references are added to the backing list, not
        // copied.
        if (list != null) {
            resultBeans.addAll(list);
        }
        // Refreshes every row instead of notifying only the inserted range.
        notifyDataSetChanged();
    }
}
