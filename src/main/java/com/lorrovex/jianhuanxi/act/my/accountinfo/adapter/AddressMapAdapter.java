/*
 * Lists place-search results (PoiItem) and returns the tapped one to the host activity as a result
 * before finishing it. The result carries address text, a district code under "ad_code", and
 * latitude and longitude. Values passed in through setAddress and setAdCode override each item's
 * own values, both in the row text and in the result. If neither the adapter nor the tapped item
 * has a district code, the point is first reverse-geocoded asynchronously, and the result is sent
 * from that callback.
 */
package com.lorrovex.jianhuanxi.act.my.accountinfo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.holder.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddressMapAdapter extends RecyclerViewAdapter<AddressMapAdapter.AddressAdapterViewHolder>
{
    /**
     * Holds the current search results; it is never null and is refilled by addItems or emptied by
     * clear.
     */
    private ArrayList<PoiItem> resultBeans;
    private ModuleFragment fragment;
    /**
     * When non-empty, this becomes the second line of every row and the prefix of the returned
     * address.
     */
    private String address;
    /**
     * When non-empty, it is returned as "ad_code" for any tapped row and also skips the
     * reverse-geocode lookup.
     */
    private String adCode;

    public AddressMapAdapter(ModuleFragment fragment)
    {
        resultBeans = new ArrayList<>();
        this.fragment = fragment;
    }

    @Override
    public AddressAdapterViewHolder newCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new AddressAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_address_map_list, parent, false));
    }

    @Override
    public void newBindViewHolder(AddressAdapterViewHolder holder, int position)
    {
        PoiItem entity = getItem(position);
        if (entity != null)
        {
            holder.txvAddress1.setText(entity.getTitle());
            // With no adapter address, province, city and district names are joined with no
            // separator, so "A", "B" and "C" give "ABC".
            if (TextUtils.isEmpty(address))
                holder.txvAddress2.setText(entity.getProvinceName() + entity.getCityName() + entity.getAdName());
            else
                holder.txvAddress2.setText(address);
        }
    }

    public int getRealItemCount()
    {
        return resultBeans.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        if (getRealItemCount() <= 0)
        {
            return -1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount()
    {
        // Reports one row while the list is empty; any nonzero size is reported unchanged.
        if (getRealItemCount() <= 0)
        {
            return 1;
        }
        return getRealItemCount();
    }

    public PoiItem getItem(int position)
    {
        return resultBeans.get(position);
    }

    public void clear()
    {
        // Unlike addItems, this only empties the list and refreshes, without calling hintNoData.
        resultBeans.clear();
        notifyDataSetChanged();
    }

    public void addItems(List<PoiItem> entities)
    {
        // Replaces the old results; addItemsMore appends instead and ignores a null list.
        resultBeans.clear();
        hintNoData();
        addItemsMore(entities);
        notifyDataSetChanged();
    }

    public void addItemsMore(List<PoiItem> entities)
    {
        if (entities != null)
        {
            resultBeans.addAll(entities);
        }
        notifyDataSetChanged();
    }

    protected class AddressAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        @BindView(R.id.txv_address1)
        TextView txvAddress1;
        @BindView(R.id.txv_address2)
        TextView txvAddress2;

        public AddressAdapterViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            int position = getAdapterPosition();
            // NO_POSITION is returned while the adapter is mid-update, and such a tap is dropped.
            if (position == RecyclerView.NO_POSITION)
                return;
            PoiItem entity = getItem(position);
            if (entity != null)
            {
                // The lookup runs only when both codes are empty; otherwise backTo picks the
                // adapter code first, then the item's.
                if (TextUtils.isEmpty(adCode) && TextUtils.isEmpty(entity.getAdCode()))
                {
                    GeocodeSearch geocoderSearch = new GeocodeSearch(fragment.getContext());
                    geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener()
                    {

                        @Override
                        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i)
                        {
                            // On failure the item keeps its empty code, but the place is still
                            // returned.
                            if (i == AMapException.CODE_AMAP_SUCCESS)
                            {
                                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                                // The code is written into the PoiItem held in the list, so a
                                // later tap on this row skips the lookup.
                                entity.setAdCode(regeocodeAddress.getAdCode());
                            }
                            backTo(entity);
                        }

                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult, int i)
                        {

                        }
                    });
                    // Queries the item's own point with a radius of 200, in the GeocodeSearch.AMAP
                    // coordinate system.
                    RegeocodeQuery query = new RegeocodeQuery(entity.getLatLonPoint(), 200, GeocodeSearch.AMAP);
                    // The call returns at once and the result arrives in onRegeocodeSearched; each
                    // tap made before then starts another search.
                    geocoderSearch.getFromLocationAsyn(query);
                }
                else
                {
                    backTo(entity);
                }
            }
        }

        private void backTo(PoiItem entity)
        {
            Intent intent = new Intent();
            // With an adapter address, the text comes from this row's views, so address "X Road"
            // and title "Mall" give "X RoadMall".
            if (TextUtils.isEmpty(address))
                intent.putExtra("address", entity.getProvinceName() + entity.getCityName() + entity.getAdName() + entity.getTitle());
            else
                intent.putExtra("address", txvAddress2.getText().toString() + txvAddress1.getText().toString());
            if (TextUtils.isEmpty(adCode))
                intent.putExtra("ad_code", entity.getAdCode());
            else
                intent.putExtra("ad_code", adCode);
            // Latitude and longitude are returned as separate extras taken from the item's
            // LatLonPoint.
            intent.putExtra("lat", entity.getLatLonPoint().getLatitude());
            intent.putExtra("lng", entity.getLatLonPoint().getLongitude());
            fragment.getActivity().setResult(Activity.RESULT_OK, intent);
            fragment.getActivity().finish();
        }
    }

    /**
     * Read each time a row is bound and when a row is tapped; rows already on screen keep their
     * old text until they are bound again.
     */
    public void setAddress(String address)
    {
        this.address = address;
    }

    /**
     * Takes effect from the next tap, both for the returned "ad_code" and for deciding whether to
     * reverse-geocode.
     */
    public void setAdCode(String adCode)
    {
        this.adCode = adCode;
    }
}
