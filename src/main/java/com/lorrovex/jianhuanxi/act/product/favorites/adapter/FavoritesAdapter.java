/*
 * Feeds a RecyclerView with favorited products and handles taps on its rows. The fragment passed
 * to the constructor supplies the context, string resources, the Glide lifecycle and screen
 * switching. A favorites list drives the rows. A second list of cart lines is kept only so the
 * add-to-cart action can send the current quantity plus one. Replacing, appending and removing
 * favorites all go through methods that also notify the RecyclerView, which keeps the view in step
 * with the data.
 */
package com.lorrovex.jianhuanxi.act.product.favorites.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.product.detail.ProductDetailActivity;
import com.lorrovex.jianhuanxi.entity.RpCartsEntity;
import com.lorrovex.jianhuanxi.entity.RpFavoritesEntity;
import com.lorrovex.jianhuanxi.glide.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 商品列表-收藏列表
 * @filename FavoritesAdapter
 */
public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.FavoritesAdapterViewHolder> {

    /**
     * The Result beans.
     */
    private ArrayList<RpFavoritesEntity.ResultBean> resultBeans = new ArrayList<>();
    /**
     * Cart lines, searched by merchandise id in getCartBean and replaced as a whole by
     * setCartBeans.
     */
    private ArrayList<RpCartsEntity.ResultBean.ListBean> cartBeans = new ArrayList<>();

    private ModuleFragment fragment;
    private FavoritesListener favoritesListener;

    /**
     * Instantiates a new Favorites adapter.
     *
     * @param fragment the fragment
     */
    public FavoritesAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public FavoritesAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item layout. Inflating with attachToRoot false lets the
        // RecyclerView attach the view itself.
        return new FavoritesAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_small_merchandises_selection, parent, false));
    }

    @Override
    public void onBindViewHolder(FavoritesAdapterViewHolder holder, int position) {
        // getItem indexes the list directly, so position must lie within 0..size-1. The null check
        // only covers null entries stored in the list.
        RpFavoritesEntity.ResultBean resultBean = getItem(position);
        if (resultBean != null) {

            holder.txvItemIndexDate.setText(resultBean.getCreatedDate());

            RpFavoritesEntity.ResultBean.MerchandiseBean merchandiseBean = resultBean.getMerchandise();
            if (merchandiseBean != null) {
                // The retail price is turned into text with String.valueOf and passed as the
                // single argument of a money string resource.
                holder.txvItemIndexPresentPrice.setText(fragment.getString(R.string.money_icon_num, String.valueOf(merchandiseBean.getRetailPrice())));
                holder.txvItemIndexTitle.setText(merchandiseBean.getName());
                // Specification and unit are joined with a slash, e.g. "500g" and "bag" give
                // "500g/bag". A null part prints as "null".
                holder.txvItemIndexSpecification.setText(merchandiseBean.getSpecification() + "/" + merchandiseBean.getUnit());

                // Binding the request to the fragment lets Glide follow its lifecycle.
                // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
                // The placeholder shows while loading and the error image on failure, and
                // dontAnimate drops the fade so the rounded bitmap appears at once.
                GlideApp
                        .with(fragment)
                        .load(merchandiseBean.getCover())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.seize_a_seat)
                        .error(R.mipmap.load_fail)
                        .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(fragment.getContext(), 4)))
                        .dontAnimate()
                        .into(holder.imvItemIndexPicture);
            }
        }
    }

    /**
     * Gets real item count.
     *
     * @return the real item count
     */
    public int getRealItemCount() {
        // Only favorites count as rows; cart lines never add rows.
        return resultBeans.size();
    }

    @Override
    public int getItemCount() {
        return getRealItemCount();
    }

    /**
     * Gets item.
     *
     * @param position the position
     * @return the item
     */
    public RpFavoritesEntity.ResultBean getItem(int position) {
        return resultBeans.get(position);
    }

    /**
     * Add items.
     *
     * @param list the list
     */
    public void addItems(List<RpFavoritesEntity.ResultBean> list) {
        // Replaces the list by clearing first and then appending. E.g. a refresh of 10 items after
        // 30 were shown leaves 10. A null list leaves the adapter empty.
        resultBeans.clear();
        addItemsMore(list);
        notifyDataSetChanged();
    }

    /**
     * Add items more.
     *
     * @param list the list
     */
    public void addItemsMore(List<RpFavoritesEntity.ResultBean> list) {
        // A null list is ignored: nothing is added, but a full redraw is still requested.
        if (list != null) {
            resultBeans.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Remove selected item.
     *
     * @param curPosition the cur position
     */
    public void removeSelectedItem(int curPosition) {
        // remove(int) shifts later items down by one. notifyItemRemoved animates the gap, and the
        // range refresh then rebinds every remaining row so each holder sees its new position. An
        // out-of-range index throws.
        resultBeans.remove(curPosition);
        notifyItemRemoved(curPosition);
        int itemCount = getItemCount();
        if (itemCount > 0) {
            notifyItemRangeChanged(0, itemCount);
        }
    }

    /**
     * Gets cart bean.
     *
     * @param merchandiseId the merchandise id
     * @return the cart bean
     */
    public RpCartsEntity.ResultBean.ListBean getCartBean(int merchandiseId) {
        // Linear scan that returns the first cart line with a matching merchandise id, or null if
        // none matches. If ids repeat, the earlier entry wins.
        for (RpCartsEntity.ResultBean.ListBean listBean : cartBeans) {
            if (listBean.getMerchandiseId() == merchandiseId) {
                return listBean;
            }
        }

        return null;
    }

    /**
     * Sets cart beans.
     *
     * @param list the list
     */
    public void setCartBeans(List<RpCartsEntity.ResultBean.ListBean> list) {
        // Clears and then copies the entries into the adapter's own list. A null list simply
        // empties it.
        cartBeans.clear();

        if (list != null) {
            cartBeans.addAll(list);
        }

        notifyDataSetChanged();
    }

    /**
     * Sets favorites listener.
     *
     * @param favoritesListener the favorites listener
     */
    public void setFavoritesListener(FavoritesAdapter.FavoritesListener favoritesListener) {
        this.favoritesListener = favoritesListener;
    }

    /**
     * The interface Favorites listener.
     */
    public interface FavoritesListener {
        /**
         * On add cart.
         *
         * @param merchandiseId the merchandise id
         * @param quantity      the quantity
         */
        void onAddCart(int merchandiseId, int quantity);
    }

    /**
     * An inner, non-static class, so the click handler can reach the adapter's getItem,
     * getCartBean, listener and fragment.
     */
    protected class FavoritesAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The Imv item index picture.
         */
        @BindView(R.id.imv_item_index_picture)
        ImageView imvItemIndexPicture;
        /**
         * The Txv item index title.
         */
        @BindView(R.id.txv_item_index_title)
        TextView txvItemIndexTitle;
        /**
         * The Txv item index present price.
         */
        @BindView(R.id.txv_item_index_present_price)
        TextView txvItemIndexPresentPrice;
        /**
         * The Txv item index specification.
         */
        @BindView(R.id.txv_item_index_specification)
        TextView txvItemIndexSpecification;
        /**
         * The Txv item index date.
         */
        @BindView(R.id.txv_item_index_date)
        TextView txvItemIndexDate;
        /**
         * The Imv item index add cart.
         */
        @BindView(R.id.imv_item_index_add_cart)
        ImageView imvItemIndexAddCart;

        /**
         * Instantiates a new Favorites adapter view holder.
         *
         * @param itemView the item view
         */
        public FavoritesAdapterViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class. The fields stay
            // null until this call has run.
            ButterKnife.bind(this, itemView);
            // A tap anywhere on the row goes to onClick below.
            itemView.setOnClickListener(this);

            // The date view is forced visible so each favorite shows its saved date.
            txvItemIndexDate.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while a row is being removed or is not yet
            // laid out, so taps in that window are dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            RpFavoritesEntity.ResultBean resultBean = getItem(position);
            if (resultBean == null || resultBean.getMerchandise() == null) {
                return;
            }
            // The cart line is looked up before the switch. With no cart line, the quantity sent
            // is 1; otherwise it is the existing quantity plus one, e.g. 3 in the cart sends 4.
            RpCartsEntity.ResultBean.ListBean listBean = getCartBean(resultBean.getMerchandise().getId());
            switch (v.getId()) {
                case R.id.imv_item_index_add_cart:
                    if (favoritesListener != null) {
                        favoritesListener.onAddCart(resultBean.getMerchandise().getId(), listBean != null ? listBean.getQuantity() + 1 : 1);
                    }
                    break;

                default:
                    if (resultBean != null) {
                        // Puts the merchandise id under the key "productId" and asks the fragment
                        // to open ProductDetailActivity with this bundle.
                        Bundle bundle = new Bundle();
                        bundle.putInt("productId", resultBean.getMerchandise().getId());
                        fragment.onSwitchActivity(ProductDetailActivity.class, bundle);
                    }
                    break;
            }
        }
    }

}
