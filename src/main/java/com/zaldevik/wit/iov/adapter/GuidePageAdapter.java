/*
 * ViewPager adapter that inflates one guide_page_item view per GuidePageData entry and shows that
 * entry's image. The pager uses each view itself as the page key, so pages are added to and
 * removed from the container directly.
 */
package com.zaldevik.wit.iov.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zaldevik.wit.iov.R;
import com.zaldevik.wit.iov.bean.guide.GuidePageData;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {
  private final List<GuidePageData> pages;

  public GuidePageAdapter(List<GuidePageData> pages) {
    this.pages = pages;
  }

  @Override
  public int getCount() {
    // A null list counts as zero pages, so the pager shows nothing instead of failing.
    return pages == null ? 0 : pages.size();
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    View itemView = LayoutInflater.from(container.getContext())
        .inflate(R.layout.guide_page_item, container, false);
    ImageView imageView = itemView.findViewById(R.id.iv_guide_screenshot);

    GuidePageData pageData = pages.get(position);
    // An image resource id of 0 means no image, and the ImageView keeps whatever its layout sets.
    if (pageData.getImageResId() != 0) {
      imageView.setImageResource(pageData.getImageResId());
    }
    // The view is inflated with attachToRoot false and then added here, because PagerAdapter
    // requires instantiateItem to add the page to the container itself.
    container.addView(itemView);
    return itemView;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    // instantiateItem returns the view itself, so an identity check is enough to match a view to
    // its key.
    return view == object;
  }
}
