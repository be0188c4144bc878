/*
 * Presses the calculator's on-screen keys by their labels and checks the input line, the result
 * box and the history list. The history list is read through its RecyclerView holders. The tests
 * cover operator precedence, brackets, percent, implicit multiplication, replacing an operator,
 * deleting and clearing. They also cover the toasts shown for an over-long or malformed formula.
 */
package com.vr9.cv62.tvl.more.calculator;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    /**
     * A fresh activity is built before each test, so history never carries over from one test to
     * the next.
     */
    CalculatorActivity a;

    @Before
    public void setUp() {
        a = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
    }

    /** Presses the keys whose labels are the characters of keys. */
    void type(String keys) {
        for (char c : keys.toCharArray()) {
            key(String.valueOf(c)).performClick();
        }
    }

    /**
     * findViewsWithText matches any label that contains the text, ignoring case, so only a Button
     * whose whole label is equal is returned. A missing key fails the test instead of returning
     * null.
     */
    Button key(String label) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v instanceof Button && ((Button) v).getText().toString().equals(label)) return (Button) v;
        }
        throw new AssertionError("no key " + label);
    }

    /**
     * The list is measured and laid out at 480×800 before the lookup, because a RecyclerView that
     * has not been laid out has no holders. A row outside that area would still give null.
     */
    String row(int position, int id) {
        a.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        a.recyclerView.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = a.recyclerView.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void evaluatesAndKeepsHistory() {
        type("1＋2×3=");
        // 1＋2×3 giving 7 shows × binds tighter than ＋. Results are shown as doubles after an =
        // sign.
        assertEquals("=7.0", a.contentBox.getText().toString());
        type("2×(1＋(3－1))=");
        assertEquals("=6.0", a.contentBox.getText().toString());
        // Each evaluated formula adds one history row, oldest at position 0.
        assertEquals(2, a.historyAdapter.getItemCount());
        assertEquals("1＋2×3", row(0, R.id.tv_formula));
        assertEquals("=7.0", row(0, R.id.tv_result));
        assertEquals("2×(1＋(3－1))", row(1, R.id.tv_formula));
        assertEquals("=6.0", row(1, R.id.tv_result));

        // A second operator replaces the first.
        type("8－×2=");
        assertEquals("8×2", a.show_input_tv.getText().toString());
        assertEquals("=16.0", a.contentBox.getText().toString());

        // % takes a hundredth of its number; a number right before or after a bracket multiplies it
        type("100÷50%=");
        // 50% is 0.5, and 100÷0.5 is 200. Below, 2(3＋1) and (3＋1)2 both read as 2×4.
        assertEquals("=200.0", a.contentBox.getText().toString());
        type("2(3＋1)=");
        assertEquals("=8.0", a.contentBox.getText().toString());
        type("(3＋1)2=");
        assertEquals("=8.0", a.contentBox.getText().toString());
    }

    @Test
    public void editsAndRefusesBadFormulas() {
        type("12");
        key("删除").performClick();
        // Delete removes the last character, and deleting the only one leaves 0 instead of an
        // empty line.
        assertEquals("1", a.show_input_tv.getText().toString());
        key("删除").performClick();
        assertEquals("0", a.show_input_tv.getText().toString());

        type("111111111111111111111111111111111111111111111111111=");
        // A run of ones this long exceeds the length limit, so a toast appears instead of a
        // result.
        assertEquals("计算式过长，无法计算！", ShadowToast.getTextOfLatestToast());
        key("C").performClick();
        assertEquals("0", a.show_input_tv.getText().toString());

        type("1＋=");
        // A formula ending in an operator is rejected with a toast.
        assertEquals("您输入的表达式有误！", ShadowToast.getTextOfLatestToast());

        // after a result, clear and delete start a new entry and leave the finished one as it was
        key("C").performClick();
        type("1＋2=");
        key("C").performClick();
        type("1＋23=");
        key("删除").performClick();
        type("=");
        // Deleting the 3 from 1＋23 leaves 1＋2, so = gives 3.
        assertEquals("=3.0", a.contentBox.getText().toString());
        assertEquals("1＋2", row(0, R.id.tv_formula));
        assertEquals("1＋23", row(1, R.id.tv_formula));
        assertEquals("=24.0", row(1, R.id.tv_result));
        assertEquals("1＋2", row(2, R.id.tv_formula));
    }
}
