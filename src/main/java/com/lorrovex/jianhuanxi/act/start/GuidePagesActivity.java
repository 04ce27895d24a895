/*
 * Shows the three guide pages in a ViewPager and keeps a row of dot indicators in step with the
 * page the user lands on. onCreate binds the views, attaches a FrgPagerAdapter to the pager,
 * registers this activity as the page listener, and then gives the adapter the fragment class
 * names in display order. Each page change recolours the dots and hides the row on the last page,
 * where StartThirdFragment has its own start button.
 */
package com.lorrovex.jianhuanxi.act.start;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrovex.jianhuanxi.R;
import com.lorrovex.jianhuanxi.act.start.frg.StartOnceFragment;
import com.lorrovex.jianhuanxi.act.start.frg.StartSecondFragment;
import com.lorrovex.jianhuanxi.act.start.frg.StartThirdFragment;
import com.lorrovex.jianhuanxi.adapter.frgadapter.FrgPagerAdapter;
import com.lorrovex.jianhuanxi.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 * */
public class GuidePagesActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.lil_start_point)
    LinearLayout lilStartPoint;

    private FrgPagerAdapter frgPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_pages);
        ButterKnife.bind(this);
        frgPagerAdapter = new FrgPagerAdapter(getSupportFragmentManager(),viewPager);
        viewPager.setAdapter(frgPagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // The list order is the page order, so index 2 in onPageSelected is StartThirdFragment.
        frgPagerAdapter.addItems(getFrgNames(),null);
    }

    private List<String> getFrgNames(){
        List<String> list = new ArrayList<>();
        list.add(StartOnceFragment.class.getName());
        list.add(StartSecondFragment.class.getName());
        list.add(StartThirdFragment.class.getName());
        return list;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 2 is the last of the three pages: the dots are hidden there and shown again when
        // the user swipes back.
        if(position == 2){
            lilStartPoint.setVisibility(View.GONE);
        }else{
            lilStartPoint.setVisibility(View.VISIBLE);
        }
        for(int i=0;i<lilStartPoint.getChildCount();i++){
            // Every child of the dot row must be an ImageView, or this cast throws. The child
            // whose index equals the page gets the focus shape, so page 1 highlights the second
            // dot.
            ImageView imageView = (ImageView)lilStartPoint.getChildAt(i);
            imageView.setImageResource(i==position?R.drawable.shape_start_focus:R.drawable.shape_start_normal);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
