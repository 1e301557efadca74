package com.dralabex.uikit;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dralabex.baselibrary.widget.PriceIntegralLayout;
import com.dralabex.uikit.edits.CodeEditView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The SMS code boxes as a user types and deletes, and the points + price row as the income pages fill it. */
@RunWith(RobolectricTestRunner.class)
public class InputAndPriceViewsTest {
    private static final int[] CELLS = {R.id.code0, R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5};
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Types into the box that has the focus, as the soft keyboard does: through its input connection. */
    private static void type(View root, String digits) {
        for (char c : digits.toCharArray()) {
            root.findFocus().onCreateInputConnection(new EditorInfo()).commitText(String.valueOf(c), 1);
        }
    }

    /** The soft keyboard's delete: removes the character before the cursor, or sends KEYCODE_DEL in an empty box. */
    private static void delete(View root) {
        EditText box = (EditText) root.findFocus();
        if (box.length() > 0) {
            box.onCreateInputConnection(new EditorInfo()).deleteSurroundingText(1, 0);
        } else {
            box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            root.findFocus().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
    }

    private static String cells(View root) {
        StringBuilder s = new StringBuilder();
        for (int id : CELLS) s.append('[').append(((EditText) root.findViewById(id)).getText()).append(']');
        return s.toString();
    }

    @Test
    public void typingFillsTheBoxesAndDeleteGoesBack() {
        CodeEditView code = new CodeEditView(activity);
        activity.setContentView(code);
        List<String> finished = new ArrayList<>();
        code.setOnCodeFinishListener(finished::add);
        code.findViewById(R.id.code0).requestFocus();

        type(code, "123456");
        assertEquals("[1][2][3][4][5][6]", cells(code));
        assertEquals(List.of("123456"), finished);

        delete(code);
        assertEquals("[1][2][3][4][5][]", cells(code));
        delete(code); // in the empty last box: back to the one before
        assertEquals(R.id.code4, code.findFocus().getId());
        delete(code);
        assertEquals("1234", code.getCodeText());

        type(code, "78");
        assertEquals("[1][2][3][4][7][8]", cells(code));
        assertEquals(List.of("123456", "123478"), finished);
    }

    /** The text of the row's visible parts, left to right. */
    private static String shown(ViewGroup row) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView t = (TextView) row.getChildAt(i);
            if (t.getVisibility() == View.VISIBLE) s.append(t.getText());
        }
        return s.toString();
    }

    @Test
    public void pointsAndPriceRow() {
        PriceIntegralLayout row = new PriceIntegralLayout(activity);
        row.setData("", "12.50"); // the income pages: no points
        assertEquals("¥12.50", shown(row));
        row.setData("10", "5.5");
        assertEquals("10金币+¥5.5", shown(row));
        row.setData("10", "0");
        assertEquals("10金币", shown(row));
        row.setData("0", "");
        assertEquals("¥0", shown(row));
        row.setData("10", "0", true); // price always shown
        assertEquals("10金币+¥0", shown(row));
    }
}
