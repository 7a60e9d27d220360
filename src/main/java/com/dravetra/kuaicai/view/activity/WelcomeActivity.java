/*
 * Shows a three-page intro pager with indicator dots, and an enter button on the last page that
 * saves the welcome flag and opens the main screen. initView builds the pages and adds three
 * outline dots to llDot. moveDots then measures the dot spacing once after layout and moves the
 * highlight dot ivLightDot by that spacing as the pages scroll. The dots and the highlight are
 * hidden while the third page is shown, and DepthPageTransformer animates the page changes.
 */
package com.dravetra.kuaicai.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.dravetra.kuaicai.R;
import com.dravetra.kuaicai.utils.SharedPreferencesUtil;
import com.dravetra.kuaicai.view.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity{
    @BindView(R.id.ll_dot)
    LinearLayout llDot;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_light_dot)
    ImageView ivLightDot;

    private List<View> mViewList;
    private ImageView mOne_dot;
    private ImageView mTwo_dot;
    private ImageView mThree_dot;
    private int mDistance;
    private ViewPagerAdatper mAdapter;
    private ImageView ivEnter;

    public static void luach(Context context){
        Intent intent = new Intent(context,WelcomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_welcome);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView() {
        mViewList = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        View view1 = inflater.inflate(R.layout.layout_welcome1, null);
        View view2 = inflater.inflate(R.layout.layout_welcome2, null);
        View view3 = inflater.inflate(R.layout.layout_welcome3, null);
        // The enter button sits in the third page's layout, so it is found here, before initEvent
        // attaches its listener.
        ivEnter = view3.findViewById(R.id.iv_enter);
        mViewList.add(view1);
        mViewList.add(view2);
        mViewList.add(view3);

        mAdapter = new ViewPagerAdatper(mViewList);
        mViewPager.setAdapter(mAdapter);
        addDots();
        moveDots();


        // Passing true reverses the drawing order, so the lower-indexed page is drawn over the
        // next page while it slides away and the next page grows underneath it.
        mViewPager.setPageTransformer(true,new DepthPageTransformer());
    }

    @Override
    protected void initEvent() {
        ivEnter.setOnClickListener(view->{
            // Stores the welcome flag as true before opening the main screen; finish() then
            // removes this activity from the back stack.
            SharedPreferencesUtil.saveBool(this,"welcome",true);
            MainActivity.luach(this);
            finish();
        });
    }

    @Override
    protected void obtainData() {

    }

    /**
     * Adapter over a fixed list of already inflated views. Each page object is the view itself,
     * which is why isViewFromObject compares by identity.
     */
    public class ViewPagerAdatper extends PagerAdapter{

        private List<View> mViewList;

        public ViewPagerAdatper(List<View> mViewList) {
            this.mViewList = mViewList;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the stored view instead of inflating it again, so destroyItem must remove it
            // before it can be added back.
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewList.get(position));
        }
    }

    /**
     * 添加小点
     */
    private void addDots(){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Puts a 50 px right margin after each dot; mDistance measures the real spacing later, so
        // the highlight's step follows any change to this margin.
        params.setMargins(0,0,50,0);
        mOne_dot = new ImageView(this);
        mOne_dot.setImageResource(R.drawable.circle_white_stroke);
        llDot.addView(mOne_dot,params);

        mTwo_dot = new ImageView(this);
        mTwo_dot.setImageResource(R.drawable.circle_white_stroke);
        llDot.addView(mTwo_dot,params);

        mThree_dot = new ImageView(this);
        mThree_dot.setImageResource(R.drawable.circle_white_stroke);
        llDot.addView(mThree_dot,params);
    }

    /**
     * 移动小点
     */
    private void moveDots(){
        ivLightDot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The spacing is the left edge of the second dot minus that of the first; for
                // example, a 20 px dot plus the 50 px margin gives 70. It is read after layout,
                // when getLeft holds real positions, and the listener removes itself so the
                // measurement runs only once.
                mDistance = llDot.getChildAt(1).getLeft() - llDot.getChildAt(0).getLeft();
                ivLightDot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The highlight follows the scroll fraction: at position 0 with offset 0.5 and
                // mDistance 70, its margin is 35 px. Until the first layout mDistance is 0, and
                // the highlight stays at the left edge.
                float leftMargin = (position+positionOffset)*mDistance;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivLightDot.getLayoutParams();
                params.leftMargin = (int) leftMargin;
                ivLightDot.setLayoutParams(params);

                // position is the page on the left side of a drag, so the indicators hide only
                // once the third page is fully in view. Dragging back from it drops position to 1
                // and shows them again.
                if (position==2){
                    llDot.setVisibility(View.GONE);
                    ivLightDot.setVisibility(View.GONE);
                }else {
                    llDot.setVisibility(View.VISIBLE);
                    ivLightDot.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Sets the resting offset for the selected page; for example, page 1 with
                // mDistance 70 gives 70 px.
                float leftMargin = position*mDistance;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivLightDot.getLayoutParams();
                params.leftMargin = (int) leftMargin;
                ivLightDot.setLayoutParams(params);
                if (position==2){
                    llDot.setVisibility(View.GONE);
                    ivLightDot.setVisibility(View.GONE);
                }else {
                    llDot.setVisibility(View.VISIBLE);
                    ivLightDot.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
    /**
     * Slides pages on the left normally, while the page on the right fades and shrinks from full
     * size toward MIN_SCALE.
     */
    public class DepthPageTransformer implements ViewPager.PageTransformer {
        private float MIN_SCALE = 0.75f;

        @SuppressLint("NewApi")
        public void transformPage(View view, float position) {

            int pageWidth = view.getWidth();

            // Pages more than one page width off-screen are made fully transparent.
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 0) { // [-1,0]
                // Use the default slide transition when moving to the left page
                view.setAlpha(1);
                view.setTranslationX(0);
                view.setScaleX(1);
                view.setScaleY(1);

            } else if (position <= 1) { // (0,1]
                view.setAlpha(1 - position);
                // Translating by minus position times the width cancels the pager's own slide, so
                // the right page stays in place while it fades. At position 0.5, alpha is 0.5 and
                // scale is 0.75 + 0.25 × 0.5 = 0.875.
                view.setTranslationX(pageWidth * -position);
                float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }
}
