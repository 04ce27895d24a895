/*
 * Shows the app's cache size, clears the internal cache on request, and opens the feedback screen.
 * onActivityCreated fills the cache label. Tapping the clear row starts a ClearCacheAsy task that
 * deletes the cache off the main thread, then updates the same label and hides the progress bar.
 * The feedback row launches OtherActivity to host ComplaintsFragment. onDestroyView cancels a
 * running clear task before ButterKnife unbinds the views.
 */
package com.lorrovex.jianhuanxi.act.my.frg;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.other.OtherActivity;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.manager.AppDataManager;
import com.lorrovex.jianhuanxi.util.SnackbarUtils;

import java.lang.ref.WeakReference;

public class SystemSettingFragment extends BaseFragment implements View.OnClickListener {

    private static final int REFRESH_DATA = 0X000EA;//下拉刷新数据
    private static final int LOAD_MORE_DATA = 0x000EB;//加载更多数据
    /**
     * Holds the latest clear task started from onClick. Each tap replaces it, so only the most
     * recent task can be cancelled in onDestroyView.
     */
    private ClearCacheAsy clearCacheAsy;

    Unbinder unbinder;

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_clear_cache_num)
    TextView txvClearCacheNum;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_system_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(),true);
        StatusBarUtil.setPaddingSmart(getContext(),relIncHeadContent);
        txvIncHeadCenterTitle.setText("系统设置");

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reading the size can throw; the exception is only printed, and the label keeps its
        // layout text.
        try {
            String totalCacheSize = AppDataManager.getChacheSizeUnit(getContext());
            txvClearCacheNum.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancellation comes before unbind. With cancel(true), AsyncTask skips onPostExecute,
        // which would otherwise write to the nulled txvClearCacheNum.
        if (clearCacheAsy != null){
            clearCacheAsy.destroy();
            clearCacheAsy = null;
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.imv_inc_head_left, R.id.ll_clear_cache, R.id.ll_feedback})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left://左边返回
                onFallBack();
                break;
            case R.id.ll_clear_cache://清除缓存
                // Each tap creates a new task, because an AsyncTask instance can execute only
                // once. Tapping again while one runs starts another.
                clearCacheAsy = new ClearCacheAsy(getContext());
                clearCacheAsy.execute();
                break;
            case R.id.ll_feedback://意见反馈
                Class<OtherActivity> aClass = OtherActivity.class;
                Bundle bundle = new Bundle();
                // ComplaintsFragment is passed by class name with an empty bundle for
                // OtherActivity to host.
                onSwitchActivityToOtherFragment( aClass, ComplaintsFragment.class.getName(),bundle);
                break;
        }
    }

    /**
     * Non-static inner class, so it can reach the fragment's progress bar and label. It holds the
     * Context only weakly, but it still references the fragment.
     */
    private class ClearCacheAsy extends AsyncTask<Integer, Integer,Boolean> {

        private WeakReference<Context> weakReference;

        public ClearCacheAsy(Context context) {
            weakReference = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the progress bar shows before
            // clearing starts.
            showProgressBar();
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            // Runs on a worker thread. weakReference.get() may return null if the context has been
            // collected, and that value goes straight to cleanInternalCache.
            boolean result = AppDataManager.cleanInternalCache(weakReference.get());
            // A null result marks cancellation and pairs with the null check in onPostExecute.
            if (isCancelled()){
                return null;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Any non-null result, true or false, shows the completion snackbar, reads the new
            // size with getTotalCacheSizeUnit, and hides the progress bar.
            if (result != null) {
                Context context = weakReference.get();
                SnackbarUtils.Short(txvClearCacheNum,"清理完成").info().show();
                try {
                    txvClearCacheNum.setText(AppDataManager.getTotalCacheSizeUnit(context));
                } catch (Exception e) {
                    e.printStackTrace();
                }
               dismissProgressBar();
            }
        }

        public void destroy(){
            // Only a RUNNING task is cancelled; a PENDING or FINISHED task is left alone.
            // cancel(true) allows the worker thread to be interrupted.
            if (getStatus() == Status.RUNNING) {
                cancel(true);
            }
        }
    }
}
