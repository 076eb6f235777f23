package top.cyixlq.addresspickerdialoglibrary.bean;

/** Stand-in for AddressPickerDialog (top.cyixlq.addresspickerdialoglibrary), which no registry serves: one item of a level. */
public class AddressItem {

    private String address;
    private Object id;
    private boolean checked;

    public AddressItem() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
