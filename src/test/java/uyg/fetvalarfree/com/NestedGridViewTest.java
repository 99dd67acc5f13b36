/*
 * Checks that NestedGridView measures its full content height inside a ScrollView, by comparing it
 * with a plain GridView measured under the same parent.
 */
package uyg.fetvalarfree.com;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ScrollView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uyg.fetvalarfree.colorpicker.NestedGridView;

@RunWith(RobolectricTestRunner.class)
public class NestedGridViewTest {

    final Context context = RuntimeEnvironment.getApplication();

    // Ten items in two columns inside a ScrollView that is 100 px high.
    int measuredHeight(GridView grid) {
        grid.setNumColumns(2);
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, Collections.nCopies(10, "renk")));
        ScrollView parent = new ScrollView(context);
        parent.addView(grid);
        // A ScrollView measures its child with an unspecified height, so the grid's own onMeasure
        // decides how tall it is.
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        return grid.getMeasuredHeight();
    }

    @Test
    public void measuresAllRowsInsideAScrollingParent() {
        // A plain GridView measures one row there.
        int row = measuredHeight(new GridView(context));
        // Ten items in two columns make five rows, so the nested grid must be five times the
        // one-row height.
        assertEquals(5 * row, measuredHeight(new NestedGridView(context, null)));
    }
}
