// Stand-in for the image sliders' SliderTransformer (no public source): pages slide as usual and fade towards the edges.
package pager.transformers.effects;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class SliderTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1 - Math.abs(position)));
    }
}
