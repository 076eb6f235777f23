/*
 * Exercises the address screens for user 1 against the rows of the server's addresses table.
 * AlladdressListActivity lists the rows with the default first, deletes a row, and returns one in
 * select mode. It also starts AddAddressActivity to add or edit an address, and those changes are
 * then read back from server.state. Checks run both ways: from screen to table, and from table
 * back to a reloaded list. find walks a dialog's views to reach the region list and the confirm
 * button, and addressesOfUser1 filters the table by userId.
 */
package com.tornerio.lovcae;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Switch;

import com.google.gson.JsonObject;
import com.tornerio.lovcae.bean.AddressListJKBean;
import com.tornerio.lovcae.ownmodule.AddAddressActivity;
import com.tornerio.lovcae.ownmodule.AlladdressListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address list, picking an address, adding, editing and deleting one. */
public class AddressTest extends MineTestBase {

    /** The first view of that type under root (depth first), or null. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // The text is only compared when it is not null, and then root is cast to Button. So a
        // text may only be given with type Button or a subclass; ListView searches pass null.
        if (type.isInstance(root) && (text == null || text.equals(((Button) root).getText().toString()))) {
            return type.cast(root);
        }
        // Children are searched in order and the first hit returns at once, so the result is the
        // first match in depth-first order.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private List<JsonObject> addressesOfUser1() {
        // Filters by userId only, so rows inserted as copies of address 1 count as well, in table
        // order.
        return server.state.select("addresses", a -> a.get("userId").getAsInt() == 1);
    }

    @Test
    public void listShowsTheDefaultFirstAndDeletesARow() {
        loginAs("13800000001");
        // Address 1 loses its default flag and a copy under another name becomes the default. The
        // list must then put the copy first, although it comes later in the table.
        server.state.find("addresses", 1).addProperty("isDefault", 0);
        JsonObject other = server.state.find("addresses", 1).deepCopy();
        other.addProperty("username", "王五");
        other.addProperty("isDefault", 1);
        server.state.insert("addresses", other);
        AlladdressListActivity list = start(AlladdressListActivity.class);
        View root = list.getWindow().getDecorView();
        View first = row(root, R.id.rc_address, 0);
        assertEquals("王五", text(first, R.id.tv_name));
        assertTrue(first.findViewById(R.id.tv_default).isShown());
        View second = row(root, R.id.rc_address, 1);
        // The name field shows the consignee alone, while tv_address joins province, city,
        // district and street with spaces.
        assertEquals("李乐 浙江省 杭州市 西湖区 文三路100号", text(second, R.id.tv_name) + " " + text(second, R.id.tv_address));
        assertEquals(View.GONE, second.findViewById(R.id.tv_default).getVisibility());
        // Deleting the second row removes address 1 on the server; the adapter count drops from 2
        // to 1 once the reply is handled.
        second.findViewById(R.id.tv_delete).performClick();
        RecyclerView rows = list.findViewById(R.id.rc_address);
        waitUntil("the row deleted", () -> rows.getAdapter().getItemCount() == 1);
        assertNull(server.state.find("addresses", 1));
    }

    @Test
    public void selectModeReturnsTheTappedAddress() {
        loginAs("13800000001");
        AlladdressListActivity list = start(AlladdressListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlladdressListActivity.class)
                        .putExtra("isSelectAddress", true));
        // In select mode a tap on a row returns instead of opening the editor: result code 1001,
        // with the row's bean as the addressBean extra.
        row(list.getWindow().getDecorView(), R.id.rc_address, 0).findViewById(R.id.rl_root).performClick();
        assertTrue(list.isFinishing());
        assertEquals(1001, shadowOf(list).getResultCode());
        AddressListJKBean.AddressListBean bean = shadowOf(list).getResultIntent().getParcelableExtra("addressBean");
        assertEquals("李乐 13800000001 西湖区 文三路100号",
                bean.getUsername() + " " + bean.getPhone() + " " + bean.getRegion() + " " + bean.getAddress());
    }

    @Test
    public void addedAddressShowsInTheListAndIsTheDefault() {
        loginAs("13800000001");
        // Built with a controller rather than start, so the list can be paused while the add
        // screen works and resumed afterwards to reload.
        ActivityController<AlladdressListActivity> list = Robolectric.buildActivity(AlladdressListActivity.class).setup();
        View root = list.get().getWindow().getDecorView();
        row(root, R.id.rc_address, 0);
        list.get().findViewById(R.id.btn_address).performClick();
        list.pause();
        AddAddressActivity add = start(AddAddressActivity.class, nextStarted(list.get()));
        type(add, R.id.ed_name, "张三");
        type(add, R.id.ed_tel, "13600000006");
        // The region picker needs the region data the screen fetches, so the tap waits until
        // getAreanBean is set.
        waitUntil("the regions", () -> add.getAreanBean() != null);
        add.findViewById(R.id.edit_address).performClick();
        idle();
        ListView levels = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, null);
        // The dialog's one ListView is reused for each level: position 1 for the province, 1 for
        // the city, then 0 for the district. Idling between clicks lets each level refill before
        // the next one, and the three picks give 广东省深圳市南山区.
        for (int position : new int[]{1, 1, 0}) {
            levels.performItemClick(null, position, position);
            idle();
        }
        assertEquals("广东省深圳市南山区", text(add, R.id.edit_address));
        type(add, R.id.ed_address, "科技园1号");
        ((Switch) add.findViewById(R.id.sw_address)).setChecked(true);
        add.findViewById(R.id.btn_save).performClick();
        waitForToast("添加成功");
        assertTrue(add.isFinishing());

        List<JsonObject> addresses = addressesOfUser1();
        assertEquals(2, addresses.size());
        // The new row follows the existing one in the table, and its isDefault prints as 1 because
        // the switch was on.
        JsonObject added = addresses.get(1);
        assertEquals("张三 13600000006 广东省 深圳市 南山区 科技园1号 1", added.get("username").getAsString() + " "
                + added.get("phone").getAsString() + " " + added.get("province").getAsString() + " "
                + added.get("city").getAsString() + " " + added.get("region").getAsString() + " "
                + added.get("address").getAsString() + " " + added.get("isDefault"));
        // Making the new address the default clears the flag on the old one.
        assertEquals(0, addresses.get(0).get("isDefault").getAsInt());
        // Resuming reloads the list, so the new default moves to row 0 and the old address to row
        // 1.
        list.resume();
        waitUntil("the new address first", () -> "张三".equals(text(row(root, R.id.rc_address, 0), R.id.tv_name)));
        assertEquals("李乐", text(row(root, R.id.rc_address, 1), R.id.tv_name));
    }

    @Test
    public void editedAddressIsSavedAndDeletedFromItsScreen() {
        loginAs("13800000001");
        AlladdressListActivity list = start(AlladdressListActivity.class);
        // Outside select mode the same tap starts the editor; its Intent is kept so the editor can
        // be opened a second time later.
        row(list.getWindow().getDecorView(), R.id.rc_address, 0).findViewById(R.id.rl_root).performClick();
        Intent editing = nextStarted(list);
        AddAddressActivity edit = start(AddAddressActivity.class, editing);
        // The editor fills the name and region from the address, and the default switch from its
        // flag.
        assertEquals("李乐 浙江省 杭州市 西湖区", text(edit, R.id.ed_name) + " " + text(edit, R.id.edit_address));
        assertTrue(((Switch) edit.findViewById(R.id.sw_address)).isChecked());
        type(edit, R.id.ed_address, "文三路200号");
        edit.findViewById(R.id.btn_save).performClick();
        waitForToast("修改成功");
        JsonObject saved = server.state.find("addresses", 1);
        assertEquals("文三路200号 1", saved.get("address").getAsString() + " " + saved.get("isDefault"));
        // Editing updates address 1 in place, so user 1 still has exactly one address.
        assertEquals(1, addressesOfUser1().size());

        AddAddressActivity again = start(AddAddressActivity.class, editing);
        // Delete on the editor asks first; the dialog's 确定 button is found by its text and
        // confirms.
        again.findViewById(R.id.tv_delete).performClick();
        idle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, "确定").performClick();
        waitForToast("删除成功");
        assertTrue(addressesOfUser1().isEmpty());
    }

    @Test
    public void missingFieldsAreRefused() {
        loginAs("13800000001");
        AddAddressActivity add = start(AddAddressActivity.class);
        // Fields are checked in order: name, phone, region. Each refusal shows at once. The region
        // is refused although the street is filled, and nothing reaches the table.
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入收货人姓名", latestToast());
        type(add, R.id.ed_name, "张三");
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入手机号码", latestToast());
        type(add, R.id.ed_tel, "13600000006");
        type(add, R.id.ed_address, "科技园1号");
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择所在地区", latestToast());
        idle();
        assertEquals(1, addressesOfUser1().size());
    }
}
