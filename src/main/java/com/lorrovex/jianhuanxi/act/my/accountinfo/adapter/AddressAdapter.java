/*
 * Shows the user's saved addresses in a RecyclerView and acts on taps. addItems replaces the
 * backing list, while addItemsMore appends to it. When the list is empty, the adapter reports one
 * row of view type -1 instead of none. The edit icon opens EditAddressFragment in OtherActivity
 * with the row's entity serialized as JSON. When the adapter was built with a nonzero type,
 * tapping a row hands that address back to the calling activity as its result and finishes the
 * activity.
 */
package com.lorrovex.jianhuanxi.act.my.accountinfo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.my.accountinfo.EditAddressFragment;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.entity.RpAddressEntity;
import com.lorrovex.jianhuanxi.holder.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerViewAdapter<AddressAdapter.AddressAdapterViewHolder>
{
    /**
     * Backing list for every position lookup; it is created empty in both constructors and is
     * never null.
     */
    private ArrayList<RpAddressEntity.ResultBean> resultBeans;
    private ModuleFragment fragment;
    /**
     * Defaults to 0 with the one-argument constructor, where rows react only to the edit icon; any
     * other value also makes the whole row a picker.
     */
    private int type;

    public AddressAdapter(ModuleFragment fragment)
    {
        resultBeans = new ArrayList<>();
        this.fragment = fragment;
    }

    public AddressAdapter(ModuleFragment fragment, int type)
    {
        resultBeans = new ArrayList<>();
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public AddressAdapterViewHolder newCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new AddressAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_address_list, parent, false));
    }

    @Override
    public void newBindViewHolder(AddressAdapterViewHolder holder, int position)
    {
        RpAddressEntity.ResultBean entity = getItem(position);
        if (entity != null)
        {
            holder.txvName.setText(entity.getName());
            // Concatenating with "" turns whatever getPhone returns into text before it is shown.
            holder.txvPhone.setText("" + entity.getPhone());
            // Address and detail are shown with a space between them; a null part prints as
            // "null".
            holder.txvAddress.setText(entity.getAddress() + " " + entity.getDetail());
            // The default label appears only on the entry flagged as default.
            holder.txvDefault.setVisibility(entity.isIsDefault() ? View.VISIBLE : View.GONE);
        }
    }

    public int getRealItemCount()
    {
        return resultBeans.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // An empty list gets view type -1 for its single reported row, keeping it apart from real
        // item types.
        if (getRealItemCount() <= 0)
        {
            return -1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount()
    {
        // Reports 1 instead of 0 when empty, so 0 entries gives 1 row and 3 entries gives 3 rows.
        if (getRealItemCount() <= 0)
        {
            return 1;
        }
        return getRealItemCount();
    }

    public RpAddressEntity.ResultBean getItem(int position)
    {
        return resultBeans.get(position);
    }

    public void addItems(List<RpAddressEntity.ResultBean> entities)
    {
        // Clears the old data before appending, so this replaces the list; use addItemsMore to
        // page in more rows.
        resultBeans.clear();
        hintNoData();
        addItemsMore(entities);
        notifyDataSetChanged();
    }

    public void addItemsMore(List<RpAddressEntity.ResultBean> entities)
    {
        // A null list appends nothing, but the adapter is still refreshed.
        if (entities != null)
        {
            resultBeans.addAll(entities);
        }
        notifyDataSetChanged();
    }

    protected class AddressAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        @BindView(R.id.txv_name)
        TextView txvName;
        @BindView(R.id.txv_phone)
        TextView txvPhone;
        @BindView(R.id.txv_address)
        TextView txvAddress;
        @BindView(R.id.imv_edit)
        ImageView ImvEdit;
        @BindView(R.id.txv_default)
        TextView txvDefault;

        public AddressAdapterViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ImvEdit.setOnClickListener(this);
            // Reads the outer adapter's type when the holder is created, so type must be set
            // before rows are inflated.
            if (type != 0)
            {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v)
        {
            int position = getAdapterPosition();
            // The position is checked against the real count, because it is NO_POSITION (-1)
            // during updates and 0 for the single empty-list row; both cases give null.
            RpAddressEntity.ResultBean entity = position >= 0 && position < getRealItemCount() ? getItem(position) : null;
            if (v.getId() == R.id.imv_edit)
            {
                if (entity != null)
                {
                    Bundle bundle = new Bundle();
                    // The whole entity travels as JSON under the key "data" for the edit screen to
                    // read back.
                    bundle.putString("data", GsonHelper.getGsonHelper().toJson(entity));
                    fragment.onSwitchActivityToOtherFragment(OtherActivity.class, EditAddressFragment.class.getName(), bundle);
                }
            }
            else
            {
                // In picker mode, a real entry returns RESULT_OK with its id, name, phone and
                // address, and otherwise RESULT_CANCELED; either way the activity then finishes.
                Intent intent = new Intent();
                if (entity != null)
                {
                    intent.putExtra("addressId", entity.getId());
                    intent.putExtra("name", entity.getName());
                    intent.putExtra("phone", entity.getPhone());
                    // Unlike the row text, address and detail are joined here with no space.
                    intent.putExtra("address", entity.getAddress() + entity.getDetail());
                    fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                }
                else
                {
                    fragment.getActivity().setResult(Activity.RESULT_CANCELED);
                }
                fragment.getActivity().finish();
            }
        }

    }
}
