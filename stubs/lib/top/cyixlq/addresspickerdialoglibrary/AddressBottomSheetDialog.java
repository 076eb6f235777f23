package top.cyixlq.addresspickerdialoglibrary;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import top.cyixlq.addresspickerdialoglibrary.bean.AddressItem;

/**
 * Stand-in for AddressPickerDialog (top.cyixlq.addresspickerdialoglibrary), which no registry serves: only the
 * members this app calls, with this app's three-argument EventListener.
 * A design BottomSheetDialog with a title, one tab per level and a list of the current level's items.
 * When a level is opened it asks for its items with onTabSelectChange(level, parentId, thrid): parentId is the id
 * of the item chosen on level 0 (null for level 0 itself), thrid the position chosen on the level before.
 * Choosing an item on the last level reports onResult(joined names, position on level 0, 1, 2).
 */
public class AddressBottomSheetDialog extends BottomSheetDialog {

    private static final int COLOR_SELECTED = 0xFFF0506E;
    private static final int COLOR_NORMAL = 0xFF333333;

    private int maxLevel = 3;
    private String tabDefaultText = "请选择";
    private EventListener listener;
    private int currentLevel;
    private boolean started;

    private final List<List<AddressItem>> levelItems = new ArrayList<>();
    private final int[] selectedPositions = new int[]{-1, -1, -1, -1, -1};
    private final Object[] selectedIds = new Object[5];
    private final String[] selectedNames = new String[5];

    private final TextView titleView;
    private final LinearLayout tabLayout;
    private final List<AddressItem> shownItems = new ArrayList<>();
    private final ArrayAdapter<AddressItem> adapter;

    public interface EventListener {
        /** 打开第 level 级，请求它的数据 */
        void onTabSelectChange(int level, Object parentId, int thrid);

        /** 最后一级选完 */
        void onResult(String address, int p0, int p1, int p2);
    }

    public AddressBottomSheetDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(COLOR_NORMAL);
        titleView.setPadding(0, dp(12), 0, dp(4));
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        HorizontalScrollView tabScroll = new HorizontalScrollView(context);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        tabScroll.addView(tabLayout);
        root.addView(tabScroll);

        View divider = new View(context);
        divider.setBackgroundColor(0xFFEEEEEE);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        adapter = new ArrayAdapter<AddressItem>(context, android.R.layout.simple_list_item_1, shownItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView text = (TextView) super.getView(position, convertView, parent);
                AddressItem item = getItem(position);
                text.setText(item.getAddress());
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                text.setTextColor(item.isChecked() ? COLOR_SELECTED : COLOR_NORMAL);
                return text;
            }
        };
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            listView.setNestedScrollingEnabled(true);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemChosen(position);
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(360)));

        setContentView(root);
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = Math.max(1, Math.min(maxLevel, selectedPositions.length));
    }

    public void setDialogTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setTabDefaultText(String tabDefaultText) {
        this.tabDefaultText = tabDefaultText;
    }

    public void setTabSelectChangeListener(EventListener listener) {
        this.listener = listener;
    }

    /** 填入第 level 级的数据 */
    public void setCurrentAddressList(List<AddressItem> list, int level) {
        while (levelItems.size() <= level) {
            levelItems.add(new ArrayList<AddressItem>());
        }
        List<AddressItem> items = new ArrayList<>();
        if (list != null) {
            items.addAll(list);
        }
        levelItems.set(level, items);
        if (level == currentLevel) {
            showLevel(level);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!started) {
            started = true;
            openLevel(0);
        }
    }

    private void openLevel(int level) {
        currentLevel = level;
        showLevel(level);
        if (listener != null) {
            Object parentId = level == 0 ? null : selectedIds[0];
            int thrid = level == 0 ? 0 : selectedPositions[level - 1];
            listener.onTabSelectChange(level, parentId, thrid);
        }
    }

    private void showLevel(int level) {
        currentLevel = level;
        shownItems.clear();
        if (level < levelItems.size()) {
            shownItems.addAll(levelItems.get(level));
        }
        adapter.notifyDataSetChanged();
        refreshTabs();
    }

    private void refreshTabs() {
        tabLayout.removeAllViews();
        for (int i = 0; i <= currentLevel || (i < maxLevel && selectedPositions[i] >= 0); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(selectedPositions[i] >= 0 ? selectedNames[i] : tabDefaultText);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(i == currentLevel ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setPadding(dp(14), dp(12), dp(14), dp(12));
            final int level = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(level);
                }
            });
            tabLayout.addView(tab);
        }
    }

    private void onItemChosen(int position) {
        int level = currentLevel;
        AddressItem chosen = shownItems.get(position);
        for (AddressItem item : shownItems) {
            item.setChecked(item == chosen);
        }
        selectedPositions[level] = position;
        selectedIds[level] = chosen.getId();
        selectedNames[level] = chosen.getAddress();
        // 后面各级重新选择
        for (int i = level + 1; i < selectedPositions.length; i++) {
            selectedPositions[i] = -1;
            selectedIds[i] = null;
            selectedNames[i] = null;
            if (i < levelItems.size()) {
                levelItems.get(i).clear();
            }
        }
        if (level + 1 < maxLevel) {
            openLevel(level + 1);
            return;
        }
        adapter.notifyDataSetChanged();
        refreshTabs();
        if (listener != null) {
            StringBuilder address = new StringBuilder();
            for (int i = 0; i < maxLevel; i++) {
                address.append(selectedNames[i]);
            }
            listener.onResult(address.toString(), selectedPositions[0],
                    Math.max(selectedPositions[1], 0), Math.max(selectedPositions[2], 0));
        }
    }

    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
