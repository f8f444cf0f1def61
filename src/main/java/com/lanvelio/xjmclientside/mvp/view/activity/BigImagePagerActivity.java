/*
 * Full-screen pager that shows one picture per page, with a row of indicator dots below it. start
 * keeps the albums in a static field, turns each album into a URL and sends the URLs and the
 * starting index through the Intent. onCreate then calls initPager, which reads them back and
 * builds the adapter, a page listener and the dots. The adapter loads each page with Glide behind
 * a spinner. It also reads the static albums by page index to decide whether the video controls
 * show, so the albums and the URL list must match in length and order. A tap on the picture, a tap
 * on the video bar, or Back closes the screen with a fade.
 */
package com.lanvelio.xjmclientside.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.VideoNavigator;
import com.lanvelio.xjmclientside.Utils.StatusBarUtils;
import com.lanvelio.xjmclientside.entity.PhotoAlbum;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Description :    图片浏览器
 */
public class BigImagePagerActivity extends BaseActivity {

    /**
     * Dots in page order: index i is the dot for page i, which onPageSelected relies on to select
     * one dot.
     */
    private List<View> guideViews = new ArrayList<>();
    private LinearLayout guideGroup;
    /**
     * Static so the adapter can read the albums given to start without passing them through the
     * Intent; it holds the last list passed and is shared by every instance.
     */
    private static List<PhotoAlbum> photoAlbums;

    /**
     * position is the page opened first and is not checked against the list size; for example,
     * three albums and position 2 open on the third picture.
     */
    public static void start(Activity starter, List<PhotoAlbum> photoAlbums, int position) {

        BigImagePagerActivity.photoAlbums = photoAlbums;
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < photoAlbums.size(); i++) {
            // A photo (type 1) shows its full picture, a video its cover.
            if (BigImagePagerActivity.photoAlbums.get(i).getType() == 1) {
                urls.add(photoAlbums.get(i).getVideo_url());
            }
            else {
                urls.add(photoAlbums.get(i).getUrl());
            }
        }
        // Only the URLs travel in the Intent; the adapter reaches the albums through the static
        // field.
        Intent intent = new Intent(starter, BigImagePagerActivity.class);
        intent.putStringArrayListExtra("imgurls", new ArrayList<>(urls));
        intent.putExtra("position", position);
        starter.startActivity(intent);
        // Opening fade; onKeyDown uses the same animation pair when closing.
        starter.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Adds one dot per URL to guideGroup and selects only the one at currentPostion; a null or
     * empty list adds nothing and leaves guideViews as it was.
     */
    private void addGuideDots(LinearLayout guideGroup, int currentPostion, ArrayList<String> urls) {
        if (urls != null && urls.size() > 0) {
            // Emptied first so that list indices again line up with page indices.
            guideViews.clear();

            for (int i = 0; i < urls.size(); i++) {
                View guideView = new View(this);
                guideView.setBackgroundResource(R.drawable.selector_guide_bg);
                // 设置引导页默认选中的页
                if (i == currentPostion) {
                    guideView.setSelected(true);
                } else {
                    guideView.setSelected(false);
                }

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        getResources().getDimensionPixelSize(
                                R.dimen.gudieview_width),
                        getResources().getDimensionPixelSize(
                                R.dimen.gudieview_heigh));
                // The 10 px left margin spaces the dots; the first dot gets it too.
                params.setMargins(10, 0, 0, 0);

                guideGroup.addView(guideView, params);
                guideViews.add(guideView);
            }
        }
    }

    /**
     * Order matters. The adapter is set before setCurrentItem, since a pager without an adapter
     * does not move. The dots come last and are already marked for pagerPosition, because any
     * page-change callback from setCurrentItem finds guideViews empty.
     */
    public void initPager() {
        StatusBarUtils.setTranslucentStatus(this);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        guideGroup = (LinearLayout) findViewById(R.id.guideGroup);
        // Defaults to the first page when no position was passed.
        int pagerPosition = getIntent().getIntExtra("position", 0);
        // May be null; setUrls then keeps its empty list and addGuideDots adds no dots.
        ArrayList<String> imgurls = getIntent().getStringArrayListExtra("imgurls");

        ImagePagerAdapter mAdapter = new ImagePagerAdapter(this);
        mAdapter.setUrls(imgurls);
        pager.setAdapter(mAdapter);
        // 设置ViewPager的页面变化监听器
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // 遍历当前引导页的集合，只把当前页设为选中状态
                for (int i = 0; i < guideViews.size(); i++) {
                    // Comparing each index to position leaves exactly one dot selected; moving to
                    // page 1 of 3 sets dots 0, 1, 2 to false, true, false.
                    guideViews.get(i).setSelected(i == position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        pager.setCurrentItem(pagerPosition);
        addGuideDots(guideGroup, pagerPosition, imgurls);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_image_pager);
        initPager();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes with the fade pair; returning true marks the key as handled so the default
        // Back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adapter over a list of URLs; each page is an inflated item_pager_image layout with a
     * PhotoView and the video controls.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private List<String> imageUrls = new ArrayList<>();
        private LayoutInflater inflater;
        private Context context;

        public ImagePagerAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * A null list is ignored, so imageUrls always holds a list; the given list is stored as
         * is.
         */
        public void setUrls(List<String> urls) {
            if (urls != null) {
                this.imageUrls = urls;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned; without this, pages scrolled
            // away would stay in the container.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imageUrls == null ? 0 : imageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, final int position) {
            // Not attached here because the layout is added to the container at the end of this
            // method.
            View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
            if (imageLayout != null) {
                PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);
                ImageView mIvVideo = (ImageView) imageLayout.findViewById(R.id.iv_video);
                LinearLayout mLlVideo = (LinearLayout) imageLayout.findViewById(R.id.ll_video);
                // When getType() is 1, the video icon and bar are hidden for this page. A viewer
                // restored after the process was killed has no albums and shows every page as a
                // picture.
                if (photoAlbums == null || photoAlbums.get(position).getType() == 1) {
                    mIvVideo.setVisibility(View.GONE);
                    mLlVideo.setVisibility(View.GONE);
                }
                else {
                    mIvVideo.setVisibility(View.VISIBLE);
                    mLlVideo.setVisibility(View.VISIBLE);
                }
                mIvVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VideoNavigator.openVideoDetail(BigImagePagerActivity.this, photoAlbums.get(position).getVideo_url());
                    }
                });
                mLlVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                    }
                });
                imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {
                        finish();
                        overridePendingTransition(R.anim.act_fade_in_center, R.anim.act_fade_out_center);
                    }
                });
                // A new spinner is centred over each page's image; both Glide callbacks hide it,
                // so a failed load does not leave it spinning.
                final ProgressBar spinner = new ProgressBar(context);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                layoutParams.gravity = Gravity.CENTER;
                spinner.setLayoutParams(layoutParams);
                ((FrameLayout) imageLayout).addView(spinner);

                String url = imageUrls.get(position);
                spinner.setVisibility(View.VISIBLE);

                // Caches on disk at every stage and shows a thumbnail at a tenth of full size
                // first; returning false from both callbacks lets Glide go on to set the image or
                // its error drawable itself.
                Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).thumbnail(0.1f).listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        spinner.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        spinner.setVisibility(View.GONE);
                        return false;
                    }
                }).into(imageView);

                view.addView(imageLayout, 0);
            }
            // The layout itself is the page key, which isViewFromObject matches by equality.
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        /**
         * No pager state is saved or restored; pages are rebuilt from the Intent's URLs.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }
    }
}
