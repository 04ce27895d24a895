/*
 * Lets the user type feedback, submits it as one JSON POST, and closes the hosting activity once
 * the server replies. ButterKnife binds the header and form views in onCreateView and releases
 * them in onDestroyView, so the view fields are only usable between those two callbacks. onClick
 * builds and sends the request under request code 101. The shared responseSuccess and responseFail
 * callbacks from BaseFragment pick out that code to hide the progress bar and act on the reply.
 */
package com.lorrovex.jianhuanxi.act.my.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.util.BooleanUtil;
import com.example.administrator.shawbeframe.util.StatusBarUtil;
import com.example.administrator.shawbeframe.util.ToastUtil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.base.BaseFragment;
import com.lorrovex.jianhuanxi.entity.BaseEntity;
import com.lorrovex.jianhuanxi.helper.HttpJSonHelper;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.util.SnackbarUtils;

import org.json.JSONObject;

public class ComplaintsFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it once, and after that
     * every bound view field is null.
     */
    Unbinder unbinder;

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;

    @BindView(R.id.edt_complaint)
    EditText edtComplaint;
    @BindView(R.id.btn_submit_complaint)
    Button btnSubmitComplaint;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_complaints, container, false);
        // Binding must happen here, because onViewCreated and onActivityCreated read the bound
        // header views right away.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The status bar is made immersive with dark icons, then StatusBarUtil pads the header
        // layout for it; the right header icon is hidden since onClick has no case for it.
        StatusBarUtil.immersive(getActivity());
        StatusBarUtil.darkMode(getActivity(),true);
        StatusBarUtil.setPaddingSmart(getContext(),relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        txvIncHeadCenterTitle.setText("意见反馈");
        Bundle bundle = getArguments();
    }

    @Override
    public void onDestroyView() {
        // Cancels Volley requests tagged with this fragment before the views are unbound, so no
        // submit reply is delivered after the view is gone.
        VolleyHelper.getVolleyHelper(getContext()).cancelAll(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.imv_inc_head_left,R.id.btn_submit_complaint})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_submit_complaint://提交
                String complaint = edtComplaint.getText().toString();
                // Submits only when BooleanUtil.isNull rejects the typed text; otherwise a
                // snackbar asks for content and nothing is sent.
                if (!BooleanUtil.isNull(complaint)) {
                    showProgressBar(null);

                    // Code 101 picks the endpoint from HttpUrlHelper and is also the request code
                    // that responseSuccess and responseFail switch on, so these uses must stay
                    // equal. The fragment is passed both as the tag used by cancelAll and as the
                    // response listener.
                    String url = HttpUrlHelper.getUrl(101);
                    JSONObject object = HttpJSonHelper.getComplaint(0,complaint);
                    VolleyHelper.getVolleyHelper(getContext()).postJsonObjectRequest(this,101,url,object,this);
                }else {
                    SnackbarUtils.Short(v,"输入意见反馈内容").info().show();
                }
                break;
            case R.id.imv_inc_head_left:
                hideKeyboardBack();
                break;
        }
    }

    @Override
    public void responseFail(int requestCode, String message) {
        super.responseFail(requestCode, message);
        // Only code 101 is handled. A failure just removes the progress bar shown in onClick and
        // leaves the typed text in place, so the user can submit again.
        switch (requestCode){
            case 101:
                dismissProgressBar();
                break;
        }
    }

    @Override
    public void responseSuccess(int requestCode, String response) {
        super.responseSuccess(requestCode, response);
        switch (requestCode){
            case 101:
                // The progress bar is removed before the result is checked. If parsing gives null,
                // the screen stays open. Otherwise the server's message is toasted and the hosting
                // activity is finished.
                BaseEntity baseEntity = GsonHelper.getGsonHelper().fromJson(response, BaseEntity.class);
                dismissProgressBar();
                if (baseEntity != null) {
                    ToastUtil.showShort(getContext(),baseEntity.getMessage());
                    getActivity().finish();
                }
                break;
        }
    }
}
