/*
 * An abstract RecyclerView adapter that reserves view type -1 for a hint row. Depending on the
 * current state, that row shows a loading spinner, a no-data panel or an error panel. Every other
 * view type is passed to the subclass's newCreateViewHolder and newBindViewHolder. Subclasses must
 * return INFO_HINT_VIEW from getItemViewType where the hint row belongs, and keep their own types
 * away from -1. The hint setters only record the state, so callers must notify the adapter for a
 * visible hint row to redraw.
 */
package com.lorrovex.jianhuanxi.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrovex.jianhuanxi.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Extends the raw Adapter type, so the bind callback receives a plain ViewHolder and must cast it
 * to VH.
 */
public abstract class  RecyclerViewAdapter <VH extends RecyclerView.ViewHolder>  extends RecyclerView.Adapter {

    public static final int VIEW_STATE_LOADING = 1;
    public static final int VIEW_STATE_NO_DATA = 2;
    public static final int VIEW_STATE_ERROR = 3;

    public static final int INFO_HINT_VIEW = -1;

    @IntDef(value = {VIEW_STATE_LOADING, VIEW_STATE_NO_DATA, VIEW_STATE_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewState{

    }

    /**
     * Starts in the loading state, so a hint row bound before any setter is called shows the
     * spinner.
     */
    private int curViewState = VIEW_STATE_LOADING;


    public RecyclerViewAdapter() {
    }


    /**
     * 创造提示view的holder
     */
    private RecyclerView.ViewHolder createHintViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is used
        // only to resolve layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inc_recycler_view_hint, parent, false);
        return new HintViewHolder(view);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == INFO_HINT_VIEW) return createHintViewHolder(parent,viewType);
        else return newCreateViewHolder(parent, viewType);
    }

    public abstract  VH newCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Hint rows are recognised by holder class rather than by view type.
        if (holder instanceof HintViewHolder) {
            HintViewHolder hintViewHolder = (HintViewHolder) holder;
            // Each case sets all three panels so a recycled hint row does not keep the visibility
            // from its previous state. For example, after error and then loading, lilError is
            // hidden again. Any other state value leaves the visibility unchanged.
            switch (curViewState) {
                case VIEW_STATE_LOADING:
                    hintViewHolder.lilError.setVisibility(View.GONE);
                    hintViewHolder.lilNoData.setVisibility(View.GONE);
                    hintViewHolder.aviView.setVisibility(View.VISIBLE);
                    hintViewHolder.aviView.show();
                    break;
                case VIEW_STATE_NO_DATA:
                    hintViewHolder.aviView.setVisibility(View.GONE);
                    hintViewHolder.lilNoData.setVisibility(View.VISIBLE);
                    hintViewHolder.lilError.setVisibility(View.GONE);

                    hintViewHolder.aviView.hide();
                    break;
                case VIEW_STATE_ERROR:
                    hintViewHolder.lilError.setVisibility(View.VISIBLE);
                    hintViewHolder.lilNoData.setVisibility(View.GONE);
                    hintViewHolder.aviView.setVisibility(View.GONE);

                    hintViewHolder.aviView.hide();
                    break;
            }
        } else newBindViewHolder((VH) holder, position);
    }

    public abstract  void newBindViewHolder(@NonNull  VH holder, int position);

    public void setCurHintViewState(@ViewState int curViewState) {
        this.curViewState = curViewState;
    }


    public void hintLoading() {
        curViewState = VIEW_STATE_LOADING;
    }
    public void hintNoData() {
        curViewState = VIEW_STATE_NO_DATA;
    }
    public void hintError() {
        curViewState = VIEW_STATE_ERROR;
    }

    public static class HintViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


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


        public HintViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the seven fields through RecyclerViewAdapter$HintViewHolder_ViewBinding.
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void onClick(View v) {

        }
    }


}
