/*
 * Shows a list of image paths from the intent in a full-screen ViewPager, with Glide loading each
 * page, plus a current-page and total counter and a delete button. The page listener and the
 * delete handler both keep position as the index of the shown image, and delete removes that image
 * from the same list the adapter counts. Leaving by the back key or back button returns result 103
 * with the remaining paths, while deleting the last image returns 104 and finishes. Extra vctype 1
 * hides the delete button and numGone hides the counter.
 */
package com.android.zdq.utils.imageSelect;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.zdq.R;
import com.android.zdq.base.BaseActivity;
import com.android.zdq.utils.UIUtil;
import com.android.zdq.utils.imageSelect.photo.PhotoView;
import com.android.zdq.utils.imageSelect.photo.PhotoViewAttacher;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SelectPicShowActivity extends BaseActivity {
	private ViewPager pager;
	private int currentPager = 0;
	private MyPagerAdapter pagerAdapter;
	private List<String> images = new ArrayList<String>();
	/**
	 * Index of the image on screen, set from the intent, by page swipes and by deletion.
	 */
	private int position;
    private boolean numGone;
	private Button mBtn_del_pic;
	private int vcType = 0;
	private TextView mTxtCurrentCount;
	private TextView tv_divider;
	private TextView mTxtAllCount;
	@Override
	protected void initContentView(@Nullable Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_select_pic_gallery);
		vcType = getIntent().getIntExtra("vctype",0);
		position = getIntent().getIntExtra("position", 0);
        numGone = getIntent().getBooleanExtra("numGone", false);
		// Replaces the initial empty list; this same list object is passed on as paths, so
		// removals in the delete handler change what the adapter counts.
		images = getIntent().getStringArrayListExtra("images");
		findView(images, position);
	}

	private void findView(final List<String> paths, int index) {
		mTxtCurrentCount = (TextView) findViewById(R.id.txt_current_count);
		tv_divider = (TextView) findViewById(R.id.tv_divider);
		mTxtAllCount = (TextView) findViewById(R.id.txt_all_count);
        if(numGone){
            mTxtAllCount.setVisibility(View.GONE);
			mTxtCurrentCount.setVisibility(View.GONE);
			tv_divider.setVisibility(View.GONE);
        }
		mBtn_del_pic = (Button) findViewById(R.id.del_select_pic);
		// The counter is 1-based, so index 0 of five paths reads 1 and 5.
		mTxtCurrentCount.setText(String.valueOf(index + 1));
		mTxtAllCount.setText(String.valueOf(paths.size()));
		position = index;
		pager = (ViewPager) findViewById(R.id.viewpage);
		pagerAdapter = new MyPagerAdapter();
		pager.setAdapter(pagerAdapter);
		pager.setCurrentItem(index);
		pager.setOnPageChangeListener(new MyPageChangeListener());
		mBtn_del_pic.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (paths.isEmpty()) return;
				paths.remove(position);
				mTxtAllCount.setText(String.valueOf(paths.size()));
				if (paths.size() == 0) {
					// 所有图片已删除
					setResult(104);
                    finish();
				}
				// After removing the last of three images, position 2 equals the new size 2 and
				// steps back to 1, so it still names an existing image.
				if (position == paths.size()) {
					position = position - 1;
				}
				// Because getItemPosition returns POSITION_NONE, this rebuilds every page instead
				// of keeping views for removed images.
				pagerAdapter.notifyDataSetChanged();

			}
		});
		if (vcType == 1) {
			mBtn_del_pic.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key returns result 103, the same as the back button, with the remaining images.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.putStringArrayListExtra("images", (ArrayList<String>) images);
			setResult(103, intent);
		}
		return super.onKeyDown(keyCode, event);
	}

	public void back(View v) {
		Intent intent = new Intent();
		// The list holds the paths left after any deletions.
		intent.putStringArrayListExtra("images", (ArrayList<String>) images);
		setResult(103, intent);
		this.finish();

	}

	class MyPagerAdapter extends PagerAdapter {
		private LayoutInflater inflater;
		public MyPagerAdapter() {
			inflater = getLayoutInflater();
		}

		@Override
		public int getItemPosition(Object object) {
			// Reporting every page as changed makes notifyDataSetChanged destroy and recreate all
			// pages after a delete.
			return POSITION_NONE;
		}

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			// The layout is inflated without attaching and then added to the container at index 0;
			// the layout itself is the key object matched in isViewFromObject.
			View imageLayout = inflater.inflate(
					R.layout.item_pager_photo_image, view, false);
			PhotoView imageView = (PhotoView) imageLayout
					.findViewById(R.id.image);
			final ProgressBar spinner = (ProgressBar) imageLayout
					.findViewById(R.id.loading);
			// Tapping the photo closes the viewer.
			imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

				@Override
				public void onPhotoTap(View view, float x, float y) {
					SelectPicShowActivity.this.finish();
				}
			});
			Glide.with(UIUtil.getContext()).load(images.get(position)).into(imageView);
			view.addView(imageLayout, 0);

			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	public class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {

			// Keeps position in step with the page shown, so the delete button removes that image
			// and the counter shows it 1-based.
			currentPager = arg0;
			position = currentPager;
			mTxtCurrentCount.setText(String.valueOf(position + 1));

		}

	}
}
