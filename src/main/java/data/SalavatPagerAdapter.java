/*
 * Builds each ViewPager page on demand as a ScrollView wrapping one TextView. It reads the entry
 * list from the fragment and the font and theme modes from the fragment's static fields. The page
 * view itself serves as the key object, which is why isViewFromObject compares identity and
 * destroyItem removes the object it is given.
 */
package data;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import uyg.fetvalarfree.fragment.SalavatlarFragment;

/**
 * One page per entry of the fragment, drawn with the font, theme and layout mode that the
 * fragment read from the settings.
 */
public class SalavatPagerAdapter extends PagerAdapter {

    /**
     * Indexed by savedLayoutMode, so that mode must be 0, 1 or 2.
     */
    private static final int[] alignments = {Gravity.START, Gravity.CENTER_HORIZONTAL, Gravity.END};
    private final SalavatlarFragment fragment;

    public SalavatPagerAdapter(SalavatlarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.entries.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SalavatEntry entry = (SalavatEntry) fragment.entries.get(position);
        // Only themeMode 1 is dark; any other value gives black text on a white page.
        boolean dark = SalavatlarFragment.themeMode == 1;
        TextView text = new TextView(container.getContext());
        text.setText("KAYNAK:\n" + entry.source + "\n\nKONU:\n" + entry.topic + "\n\nSALAVAT:\n" + entry.salavat + "\n\nTÜRKÇE:\n" + entry.translation);
        // Sizes are in sp: fontMode 1 gives 14 + 4 = 18, and fontMode 2 gives 22.
        text.setTextSize(14 + 4 * SalavatlarFragment.fontMode);
        text.setTextColor(dark ? Color.WHITE : Color.BLACK);
        text.setGravity(alignments[fragment.savedLayoutMode]);
        text.setPadding(32, 32, 32, 32);
        ScrollView page = new ScrollView(container.getContext());
        page.setBackgroundColor(dark ? Color.BLACK : Color.WHITE);
        page.addView(text);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
