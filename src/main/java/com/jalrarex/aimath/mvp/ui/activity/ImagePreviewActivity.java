/*
 * Full-screen image viewer that pages through a list of image URLs passed in the launching Intent.
 * onCreate sets the layout and calls initData, which reads the "image" URL list and the
 * "currentPosition" extra. It hands the list to the inner MyImageAdapter, jumps to the starting
 * page and keeps an "n/total" counter in step through a page-change listener. The adapter builds
 * one zoomable PhotoView per page, loads its URL with Glide, and leaves the screen through back
 * navigation when the image is tapped.
 */
package com.jalrarex.aimath.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.jalrarex.aimath.R;
import com.jalrarex.aimath.app.views.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *    desc   : 查看大图
 * </pre>
 */

public class ImagePreviewActivity extends AppCompatActivity {
    private TextView tvImageCount;
    private PhotoViewPager viewPagerPhoto;
    /**
     * Zero-based page index. The counter shows it plus one, so index 2 of 5 URLs reads "3/5".
     */
    private int currentPosition;//当前页
    private ArrayList<String> Urls;
    private MyImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //创建页面时调用
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏
        setContentView(R.layout.activity_image_preview);
        tvImageCount = findViewById(R.id.tv_image_count);
        viewPagerPhoto = findViewById(R.id.view_pager_photo);
        initData();
    }

    private void initData() {
        Intent intentMain = getIntent();
        //显示当前页数 &总页数
        currentPosition = intentMain.getIntExtra("currentPosition", 0);
        Urls = intentMain.getStringArrayListExtra("image");//获得activity传来的数据
        // The adapter keeps this same list reference, so the activity and the adapter share one
        // list.
        adapter = new MyImageAdapter(Urls, this);
        viewPagerPhoto.setAdapter(adapter);
        // Passing false skips the scroll animation, so the viewer opens directly on the requested
        // page instead of sliding there from page 0.
        viewPagerPhoto.setCurrentItem(currentPosition, false);
        tvImageCount.setText((currentPosition + 1) + "/" + Urls.size());
        viewPagerPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Kept in step with the pager so that the counter text and the field always agree.
                currentPosition = position;
                tvImageCount.setText((currentPosition + 1) + "/" + Urls.size());
            }
        });
    }

    class MyImageAdapter extends PagerAdapter {
        private List<String> imageUrls;
        private Activity activity;

        public MyImageAdapter(List<String> imageUrls, Activity activity) {
            this.imageUrls = imageUrls;
            this.activity = activity;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // ViewPager asks for pages lazily, only around the visible one, so a Glide load starts
            // only when a page comes near the screen.
            String url = imageUrls.get(position);
            PhotoView imageView = new PhotoView(activity);
            Glide.with(activity).load(url).into(imageView);
            // The adapter must add its own view to the container. destroyItem removes the same
            // view when the pager drops that page.
            container.addView(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("aaa", "onClick: ");
                    // Tapping anywhere on the image behaves like the back key, which closes the
                    // viewer.
                    activity.onBackPressed();

                }
            });

            // The view itself serves as the page key. isViewFromObject relies on this by comparing
            // identity.
            return imageView;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages rather than an exception inside the pager.
            return imageUrls != null ? imageUrls.size() : 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page is reported stale, so each live page is recreated and its image reloaded
            // after a change.
            return POSITION_NONE;  //必须要有该句，否则调用notifyDataSetChanged()后界面无变化。
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }


    @Override
    public void onBackPressed() {
        // Only delegates, so back keeps the default behaviour of finishing the activity.
        super.onBackPressed();
    }


}
