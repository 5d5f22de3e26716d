/*
 * Opens the exam screen as a logged-in seeded user and, after the backend replies, taps the
 * calculator button to show TwoYuanFragment, whose tip hides on a tap. Equal with no rows leaves
 * the equation empty. With three (x, y) rows it fills the figures and the fitted line, and the x
 * and y fields then solve for each other.
 */
package com.hj.jinkao.cfafrm.calculator.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.hj.jinkao.cfafrm.BackendRule;
import com.hj.jinkao.cfafrm.R;
import com.hj.jinkao.cfafrm.questions.ui.ModuleExamActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The exercise's calculator button opens the two-variable calculator, which computes from the rows entered. */
@RunWith(RobolectricTestRunner.class)
public class TwoYuanFragmentTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void row(TwoYuanFragment f, int i, String x, String y) {
        // Measuring and laying out the list creates its row views, so the row at index i exists to
        // be filled; doing it again after btnAdd brings in the new third row.
        f.rvParmars.measure(0, 0);
        f.rvParmars.layout(0, 0, 1000, 2000);
        View row = f.rvParmars.getChildAt(i);
        ((EditText) row.findViewById(R.id.et_x)).setText(x);
        ((EditText) row.findViewById(R.id.et_y)).setText(y);
    }

    @Test
    public void computesFromRowsAndSolvesXAndY() {
        backend.login("13800000001");
        Intent intent = new Intent(backend.context(), ModuleExamActivity.class).putExtra("chapterId", "c1011").putExtra("type", "moduleExam");
        ModuleExamActivity a = Robolectric.buildActivity(ModuleExamActivity.class, intent).setup().get();
        backend.idle();
        click(a.findViewById(R.id.ll_calculator));
        TwoYuanFragment f = (TwoYuanFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_calculator);
        assertEquals(View.VISIBLE, f.llTipTop.getVisibility());
        click(f.fragmentTwoYuan);
        assertEquals(View.GONE, f.llTipTop.getVisibility());

        click(f.btnEqual);
        assertEquals("", f.tvEquation.getText().toString());
        // The rows (1,3), (2,5) and (4,9) lie on y = 1 + 2x. The figures below follow from them: 7
        // is the sum of x, 5.6667 is 17/3, the mean of y, and 1.5275 is sqrt((16 + 1 + 25) / 9 /
        // 2), the sample standard deviation of x.
        row(f, 0, "1", "3");
        row(f, 1, "2", "5");
        click(f.btnAdd);
        row(f, 2, "4", "9");
        click(f.btnEqual);
        assertEquals("7.0000", f.tvXAmount.getText().toString());
        assertEquals("5.6667", f.tvYPrincipal.getText().toString());
        assertEquals("1.5275", f.tvXInterst.getText().toString());
        assertEquals("Y = 1.0000 + 2.0000X", f.tvEquation.getText().toString());

        f.tvX.setText("5");
        // On the line y = 1 + 2x, x 5 gives y 11, and y -1 solved back gives x -1.
        click(f.ivEqualY);
        assertEquals("11.0000", f.tvY.getText().toString());
        f.tvY.setText("-1");
        click(f.tvX);
        assertEquals("-1.0000", f.tvX.getText().toString());
    }
}
