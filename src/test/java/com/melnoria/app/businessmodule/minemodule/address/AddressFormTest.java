/*
 * Checks the add-address and edit-address forms under Robolectric. Each test fills the EditTexts
 * with fill and calls save, which taps save and returns the toast it raised, or null when none
 * came. The new-address test walks the checks in the form's order: detail empty, detail format,
 * then region. The edit test starts from a list-row bean under "bean" and checks the area text and
 * the default box, which writes "0" or "1" into that same bean. It then goes through the name and
 * phone checks up to a submit that passes.
 */
package com.melnoria.app.businessmodule.minemodule.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dralabex.baselibrary.bean.address.AddressBean;
import com.melnoria.app.R;
import com.melnoria.app.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address forms: what they refuse before anything is sent, and the default-address box. */
@RunWith(RobolectricTestRunner.class)
public class AddressFormTest {

    private static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps save and returns the toast it raised, or null when the form went through unrefused. */
    private static String save(Activity a) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes a tap again once the last one is through
        int before = ShadowToast.shownToastCount();
        Screens.tap(a.findViewById(R.id.tv_save));
        // No new toast means no check refused the form.
        if (ShadowToast.shownToastCount() == before) return null;
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    private static String text(Activity a, int res) {
        return a.getString(res);
    }

    @Test
    public void newAddressRefusesEmptyOrBadDetailAndMissingRegion() {
        // ManageAddressActivity and ChangeAddressActivity start it with no extras
        AddNewAddressActivity a = Robolectric.buildActivity(AddNewAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddNewAddressActivity.class)).setup().get();
        // A new address starts as not default.
        assertFalse(((CheckBox) a.findViewById(R.id.cb_check)).isChecked());

        assertEquals(text(a, R.string.address_cannot_be_empty), save(a));
        // Angle brackets in the detail are refused as a bad format.
        fill(a, R.id.et_address_detail, "建国路<88>号");
        assertEquals(text(a, R.string.address_format_error), save(a));
        // Spaces and digits in the detail are fine; name and phone are filled so that the missing
        // region is what gets refused next.
        fill(a, R.id.et_address_detail, "建国路88号 3单元");
        fill(a, R.id.et_name, "王芳");
        fill(a, R.id.et_phone, "13800000002");
        assertEquals(text(a, R.string.please_select_area), save(a));
    }

    @Test
    public void editRefusesNoNameAndBadPhoneSendsAFilledFormAndTogglesDefault() {
        AddressBean.DataBean.ShItemsBean bean = new AddressBean.DataBean.ShItemsBean();
        bean.setSh_id("21");
        bean.setSh_full_name("王芳");
        bean.setSh_mobile("13800000002");
        bean.setSh_province("北京市");
        bean.setSh_city("北京市");
        bean.setSh_area("朝阳区");
        bean.setSh_area_id("110105");
        bean.setSh_address("建国路88号");
        bean.setSh_is_default("1");
        // as ManageAddressActivity starts it: the list row under "bean"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditAddressActivity.class).putExtra("bean", bean);
        EditAddressActivity a = Robolectric.buildActivity(EditAddressActivity.class, intent).setup().get();

        // Province, city and area are joined with single spaces.
        assertEquals("北京市 北京市 朝阳区", ((TextView) a.findViewById(R.id.tv_area)).getText().toString());
        CheckBox isDefault = a.findViewById(R.id.cb_check);
        assertTrue(isDefault.isChecked());
        // The bean is read back from the activity's own intent, and the checkbox writes "0"/"1"
        // straight into that object.
        AddressBean.DataBean.ShItemsBean edited = (AddressBean.DataBean.ShItemsBean) a.getIntent().getSerializableExtra("bean");
        Screens.tap(isDefault);
        assertEquals("0", edited.getSh_is_default());
        Screens.tap(isDefault);
        assertEquals("1", edited.getSh_is_default());

        // A lone space counts as no consignee name.
        fill(a, R.id.et_name, " ");
        assertEquals(text(a, R.string.please_fill_consignee), save(a));
        fill(a, R.id.et_name, "王芳");
        // Refused in turn: 10 digits, a leading 12, 12 digits, and a letter.
        for (String bad : new String[]{"1380000000", "12800000002", "138000000021", "1380000000a"}) {
            fill(a, R.id.et_phone, bad);
            assertEquals(bad, text(a, R.string.wrong_format_phone_number), save(a));
        }
        // Blanks around a well-formed 11-digit 13x number are accepted.
        fill(a, R.id.et_phone, " 13900000003 ");
        assertEquals(null, save(a));
    }
}
