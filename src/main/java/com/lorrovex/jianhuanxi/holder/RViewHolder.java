/*
 * Groups three hint-state constants with NoDataViewHolder, a RecyclerView holder whose seven
 * annotated view fields are filled by ButterKnife when it is constructed. The constants hold the
 * same values (1 to 3) as the ones in RecyclerViewAdapter.
 */
package com.lorrovex.jianhuanxi.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrovex.jianhuanxi.R;
import com.wang.avi.AVLoadingIndicatorView;

public class RViewHolder {

    public static final int VIEW_STATE_LOADING = 1;
    public static final int VIEW_STATE_NO_DATA = 2;
    public static final int VIEW_STATE_ERROR = 3;

    public static class NoDataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        /**
         * The fields stay package-visible so the binding class in this package can assign them.
         */
        @BindView(R.id.imv_no_data)
        ImageView imvNoData;
        @BindView(R.id.txv_no_data)
        TextView txvNoData;
        @BindView(R.id.lil_no_data)
        LinearLayout lilNoData;
        @BindView(R.id.avi_view)
        AVLoadingIndicatorView aviView;
        @BindView(R.id.imv_error)
        ImageView imvError;
        @BindView(R.id.txv_error)
        TextView txvError;
        @BindView(R.id.lil_error)
        LinearLayout lilError;


        public NoDataViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through RViewHolder$NoDataViewHolder_ViewBinding. The
            // inflated item layout must contain all seven ids.
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
