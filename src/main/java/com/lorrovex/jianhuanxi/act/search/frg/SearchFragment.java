/*
 * Lets the user enter a search keyword or tap a saved one. It then either opens the matching
 * result fragment or hands the keyword back to the calling activity. The record type argument
 * picks the result fragment and also scopes the history that background tasks load, insert and
 * clear in SearchRecordTable. When research is true, the keyword is returned as an activity result
 * and the activity is finished. Otherwise it goes, together with from, in a Bundle to
 * onSwitchFragment. Loading, inserting and clearing history each run on an AsyncTask, and
 * onDestroyView cancels the stored tasks and this fragment's Volley requests.
 */
package com.lorrovex.jianhuanxi.act.search.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbeframe.controls.ClearAutoCompleteTextView;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbeframe.util.BooleanUtil;
import com.example.administrator.shawbeframe.util.ObsoleteReplaceUntil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.search.adapter.HistorySearchRecordAdapter;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.controls.DividerGridItemDecoration;
import com.lorrovex.jianhuanxi.sql.SearchRecordTable;
import com.lorrovex.jianhuanxi.util.SnackbarUtils;

import java.util.List;

/**
 * 搜索栏
 */

public class SearchFragment extends BaseFragment implements View.OnClickListener,TextView.OnEditorActionListener
        , HistorySearchRecordAdapter.HisRecordAdapterListener {

    @BindView(R.id.edt_auto_search)
    ClearAutoCompleteTextView edtAutoSearch;
    @BindView(R.id.lil_search)
    LinearLayout lilSearch;
    @BindView(R.id.recycler_view_history_record)
    RecyclerView recyclerViewHistoryRecord;
    Unbinder unbinder;

    /**
     * Record type read from the arguments, 0 by default; it keys every history query and picks the
     * result fragment in onViewCreated.
     */
    private int curRecordType = 0;
    /**
     * Class name of the fragment that shows results; it stays null when curRecordType is not 0, 1
     * or 2.
     */
    private String name = null;
    private HisTroyRecordAsy histroyRecordAsy;
    private HistorySearchRecordAdapter historySearchRecordAdapter;
    private DeleteHisRecordAsy deleteHisRecordAsy;
    /**
     * Passed through unchanged into the result fragment's arguments.
     */
    private int from;
    /**
     * True when opened to pick a new keyword for an existing result screen; the keyword then goes
     * back through setResult instead of opening a fragment.
     */
    private boolean research;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search,container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StatusBarUtil.darkMode(getActivity(),false);
        StatusBarUtil.setPaddingSmart(getContext(),lilSearch);
        edtAutoSearch.setOnEditorActionListener(this);

        historySearchRecordAdapter = new HistorySearchRecordAdapter(this);
        historySearchRecordAdapter.setHisRecordAdapterListener(this);
        // History entries are laid out three per row.
        recyclerViewHistoryRecord.setLayoutManager(new GridLayoutManager(getContext(),3));
        DividerGridItemDecoration dividerGridItemDecoration = new DividerGridItemDecoration(getContext()
                ,getResources().getDimensionPixelSize(R.dimen.dimen_14dp)
                ,ObsoleteReplaceUntil.getColor(getContext(),R.color.color_FFFFFF));
        recyclerViewHistoryRecord.addItemDecoration(dividerGridItemDecoration);
        recyclerViewHistoryRecord.setNestedScrollingEnabled(true);
        recyclerViewHistoryRecord.setAdapter(historySearchRecordAdapter);

        // Without arguments the defaults stay: type 0, from 0 and research false.
        Bundle arguments = getArguments();
        if(arguments != null) {
            curRecordType = arguments.getInt("curRecordType",0);
            from = arguments.getInt("from",0);
            research = arguments.getBoolean("research");
        }

        // Example: SearchInferiorsFragment starts this screen with curRecordType 2, so results are
        // routed to SearchInferiorsFragment.
        if(curRecordType == 0) {
            name = SearchMerchandisesFragment.class.getName();
        } else if(curRecordType == 1) {
            name = SearchShopsFragment.class.getName();
        } else if(curRecordType == 2) {
            name = SearchInferiorsFragment.class.getName();
        }
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // A new task is made for each load because an AsyncTask instance can run only once; the
        // field keeps the latest task so onDestroyView can cancel it.
        histroyRecordAsy = new HisTroyRecordAsy();
        histroyRecordAsy.execute(curRecordType);
    }

    @Override
    public void onNoFirstLoad() {
        super.onNoFirstLoad();
        // Later loads refresh the history only while the fragment is visible.
        if(isVisible()) {
            histroyRecordAsy = new HisTroyRecordAsy();
            histroyRecordAsy.execute(curRecordType);
        }
    }

    /**
     * Tapping a history item acts like search, except the keyword is not inserted again.
     */
    @Override
    public void hisRecordItem(String record) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword",record);
        bundle.putInt("from",from);
        if(research) {
            Intent intent = new Intent();
            intent.putExtra("keyword",record);
            getActivity().setResult(Activity.RESULT_OK,intent);
            AppManager.getAppManager().finishActivity(getActivity());
        } else {
            onSwitchFragment(name,bundle,true,true);
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed; returning false for other actions lets
        // the text view handle them as usual.
        boolean consumned = false;
        if(actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(v);
            consumned = true;
        }
        return consumned;
    }

    @Override
    public void onDestroyView() {
        // Running tasks and this fragment's Volley requests are cancelled before the view is torn
        // down, so their callbacks do not update a dismissed screen.
        if(histroyRecordAsy != null) {
            histroyRecordAsy.destroy();
        }
        if(deleteHisRecordAsy != null) {
            deleteHisRecordAsy.destroy();
        }
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.imv_back, R.id.txv_search, R.id.txv_clean_history_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                hideKeyboardBack();
                break;
            case R.id.txv_search:
                search(view);
                break;
            case R.id.txv_clean_history_record:
                // Clears every saved record of the current type; the task shows a progress message
                // while it deletes.
                deleteHisRecordAsy = new DeleteHisRecordAsy();
                deleteHisRecordAsy.execute(curRecordType);
                break;
        }
    }

    private void search(View view) {
        String keyWorld = edtAutoSearch.getText().toString();
        // When BooleanUtil.isNull accepts the text, only a snackbar is shown; nothing is saved or
        // opened.
        if(BooleanUtil.isNull(keyWorld)) {
            SnackbarUtils.Short(view,"请输入关键字").info().show();
        } else {
            // The save runs in the background without keeping the task, so onDestroyView neither
            // waits for it nor cancels it; it is started before the activity may be finished
            // below.
            new InsertHisRecordAsy().execute(keyWorld);
            Bundle bundle = new Bundle();
            bundle.putString("keyword",keyWorld);
            bundle.putInt("from",from);
            if(research) {
                Intent intent = new Intent();
                intent.putExtra("keyword",keyWorld);
                getActivity().setResult(Activity.RESULT_OK,intent);
                AppManager.getAppManager().finishActivity(getActivity());
            } else {
                onSwitchFragment(name,bundle,true,true);
            }
        }

    }

    /**
     * Loads the saved keywords of the given type off the main thread and hands them to the
     * adapter.
     */
    private class HisTroyRecordAsy extends AsyncTask<Integer,Integer,List<String>> {

        @Override
        protected List<String> doInBackground(Integer... integers) {
            int type = integers[0];
            List<String> hisRecord = SearchRecordTable.getSearchRecords(getContext(),type,0,9,true);
            // A cancelled result is dropped; AsyncTask then calls onCancelled instead of
            // onPostExecute.
            if(this.isCancelled()) {
                return null;
            }
            return hisRecord;
        }

        @Override
        protected void onPostExecute(List<String> aVoid) {
            super.onPostExecute(aVoid);
            if(aVoid != null){
                historySearchRecordAdapter.addItems(aVoid);
            }
        }

        /**
         * Cancels with interruption only while the task is running; a pending or finished task is
         * left as it is.
         */
        public void destroy() {
            if(getStatus() == Status.RUNNING) {
                cancel(true);
            }
        }
    }

    /**
     * Inserts the keyword under curRecordType as read when the task runs, and returns null.
     */
    private class InsertHisRecordAsy extends AsyncTask<String,Integer,Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {
            SearchRecordTable.insertSearchRecord(getContext(),strings[0],curRecordType);
            return null;
        }
    }

    private class DeleteHisRecordAsy extends AsyncTask<Integer,Integer,Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressBar("正在清除历史数据");
        }

        @Override
        protected Integer doInBackground(Integer... integers) {
            // Deletes the records of the type passed to execute, which is curRecordType at the
            // time of the click.
            Integer rows = SearchRecordTable.deleteTableData(getContext(),integers[0]);
            if(this.isCancelled()) {
                return null;
            }
            return rows;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // A non-null row count clears the shown history and hides the progress message.
            if(integer != null) {
                historySearchRecordAdapter.addItems(null);
                dismissProgressBar();
            }
        }

        /**
         * Same rule as the history task: only a running deletion is cancelled.
         */
        public void destroy() {
            if(getStatus() == AsyncTask.Status.RUNNING) {
                cancel(true);
            }
        }
    }
}
