/*
 * Runs the launch screen. It first checks privacy consent, then either sends the user to the guide
 * pages or requests a splash advert and shows it behind a skip control before opening
 * IndexActivity. Consent comes back through promptConfirm or promptCancel, and the advert through
 * responseSuccess or responseFail with request code 8. Both advert outcomes lead to
 * startCountDown. The countdown is a handler message that reschedules itself. The skip click and
 * onDestroy share that handler queue, and clearing its messages is what stops a later automatic
 * switch.
 */
package com.lorrovex.jianhuanxi.act.start;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.shawbeframe.helper.GsonHelper;
import com.example.administrator.shawbeframe.helper.LogHelper;
import com.example.administrator.shawbeframe.util.RandomUntil;
import com.example.administrator.shawbevolley.helper.VolleyHelper;
import com.lorrovex.jianhuanxi.GlideApp;
import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.dialog.YinsiPromptDialog;
import com.lorrovex.jianhuanxi.act.index.IndexActivity;
import com.lorrovex.jianhuanxi.base.BaseActivity;
import com.lorrovex.jianhuanxi.entity.RpAdvertisementsEntity;
import com.lorrovex.jianhuanxi.helper.HttpUrlHelper;
import com.lorrovex.jianhuanxi.helper.UserHelper;
import com.youth.banner.WeakHandler;

import java.util.List;

/**
 * 进首页 启动图和广告位activity
 */
public class  StartActivity extends BaseActivity implements View.OnClickListener, YinsiPromptDialog.TextPromptDialogListener{

    @BindView(R.id.imv_advert)
    ImageView imvAdvert;
    @BindView(R.id.txv_advert_count_down)
    TextView txvAdvertCountDown;
    @BindView(R.id.rel_count_down)
    RelativeLayout relCountDown;

    /**
     * Remaining countdown ticks. The value is decremented before the check, so 3 gives about three
     * seconds after startCountDown.
     */
    private int delayMills = 3;
    private Bundle bundle;

    private WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    // Trace from 3: the first tick leaves 2 and reschedules, the second leaves 1
                    // and reschedules, and the third reaches 0 and switches to IndexActivity with
                    // the launch bundle.
                    delayMills--;
                    if(delayMills>0){
                        txvAdvertCountDown.setText(getString(R.string.skip));
                        handler.sendEmptyMessageDelayed(0,1000);
                    }else{
                        onSwitchActivity(IndexActivity.class,bundle,true);
                    }
                    break;
                case 1:
                    onSwitchActivity(IndexActivity.class,bundle,true);
                    break;
            }
            return true;
        }
    });

    /**
     * 重复打开解决办法:
     * 判断activity是否为任务栈的根,不是则直接关闭
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is started again on top of an existing task, it is not the task root,
        // so it closes instead of running the launch flow a second time.
        if(!isTaskRoot()){
            finish();
            return;
        }
        bundle = getArguments();
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        LogHelper.getLogHelper().setIsDebug(true);
        // Nothing further starts until consent is recorded. Without consent, the dialog reports
        // back to this activity as its listener.
        if(UserHelper.getIsAccept(this)){
            startApp();
        }else{
            Bundle args = new Bundle();
            args.putString("cancel","不同意");
            args.putString("confirm","同意");
            YinsiPromptDialog.showTextPromptFragment(this,getSupportFragmentManager(),args,this,isResume());
        }
        relCountDown.setBackground(null);
    }

    /**
     * 首次打开(或新版本)进引导页,否则请求启动页广告
     * */
    private void startApp(){
        // When getIsOpen is false, the guide pages replace this screen and no advert is requested.
        if(!UserHelper.getIsOpen(this)){
            onSwitchActivity(GuidePagesActivity.class,null,true);
            return;
        }
        String url =  HttpUrlHelper.getUrl(8)+"?equal[type]=1";
        // Request code 8 is the value responseSuccess and responseFail check for.
        VolleyHelper.getVolleyHelper(this).getJsonObjectRequest(this, 8,url,this);
    }

    /**
     * 同意服务协议和隐私政策
     * */
    @Override
    public void promptConfirm(Integer curCode) {
        UserHelper.setIsAccept(this);
        startApp();
    }

    /**
     * 不同意则退出
     * */
    @Override
    public void promptCancel(Integer curCode) {
        finish();
    }


    @Override
    protected void onDestroy() {
        VolleyHelper.getVolleyHelper(this).cancelAll(this);
        // Clearing pending messages stops a countdown tick from switching activities after this
        // one is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.rel_count_down,R.id.imv_advert})
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.rel_count_down){
            // Pending ticks are dropped first so the countdown cannot trigger a second switch
            // after the skip.
            handler.removeCallbacksAndMessages(null);
            onSwitchActivity(IndexActivity.class,bundle,true);
        }
    }

    @Override
    public void responseFail(int requestCode, String json) {
        super.responseFail(requestCode, json);
        if(requestCode == 8){
            // A failed advert request still runs the countdown, so the user reaches IndexActivity
            // without an advert.
            startCountDown();
        }
    }

    @Override
    public void responseSuccess(int requestCode, String json) {
        super.responseSuccess(requestCode, json);
        if(requestCode == 8){
            relCountDown.setBackground(null);
            RpAdvertisementsEntity entity = GsonHelper.getGsonHelper().fromJson(json,RpAdvertisementsEntity.class);
            String url = "";
            if(entity!=null){
                List<RpAdvertisementsEntity.ResultBean> list = entity.getResult();
                if(list!=null&&list.size()>0){
                    // One advert is picked by the index RandomUntil returns for the list size. A
                    // missing or empty list leaves imvAdvert unchanged.
                    int position = RandomUntil.getNum(list.size());
                    RpAdvertisementsEntity.ResultBean resultBean = list.get(position);
                    String image = resultBean.getImage();
                    url = image;
                    // Glide caches the image on disk and falls back to start_00 if loading fails.
                    GlideApp.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().error(R.mipmap.start_00).into(imvAdvert);
                }
            }
            startCountDown();
        }
    }

    /**
     * 开始倒计时
     * */
    private void startCountDown(){
        // Shows the skip control and schedules the first tick one second out. The handler then
        // reschedules itself until delayMills reaches zero.
        relCountDown.setVisibility(View.VISIBLE);
        txvAdvertCountDown.setText(getString(R.string.skip));
        handler.sendEmptyMessageDelayed(0,1000);
    }

}
