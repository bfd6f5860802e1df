/*
 * Shows one tab and one WhTaxiFragment per income channel passed in as JSON. initViews parses the
 * channels, adds or reuses a tagged fragment for each, builds a matching tab, and commits with
 * only the first fragment visible. select later shows one fragment and hides the rest, and
 * showTabs colours the tab at current. Subclasses can override orderType and title to reuse the
 * screen for another list.
 */
package com.quavotia.taxidriver.mvp.wallet.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.reflect.TypeToken;
import com.quavotia.lib_common.app.base.BaseActivity;
import com.quavotia.lib_common.app.base.IPresenter;
import com.quavotia.taxidriver.App;
import com.quavotia.taxidriver.R;
import com.quavotia.taxidriver.mvp.wallet.bean.WalletChannelBean;
import com.quavotia.taxidriver.mvp.wallet.ui.fragment.WhTaxiFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Income details: a tab and a WhTaxiFragment of in-transit orders per income channel (the
 * driver's own taxi orders, or Meituan's, code "1001").
 */
public class IncomeIngNew2Activity extends BaseActivity<IPresenter> {
    /**
     * The channel code that gives a fragment WhTaxiFragment.PAGE_MEITUAN_FLAG; every other code
     * gives PAGE_WH_TAXI_FLAG.
     */
    public static final String MEITUAN_CHANNEL = "1001";

    /**
     * fragments and tabs are filled in the same loop, so index i in each list belongs to the same
     * channel.
     */
    protected final List<WhTaxiFragment> fragments = new ArrayList<>();
    protected final List<TextView> tabs = new ArrayList<>();
    /**
     * Index of the visible channel; it stays 0 until a tab is tapped.
     */
    protected int current;

    /**
     * Callers pass the channel list already serialised as JSON; initViews parses it.
     */
    public static void startActivity(Context context, String transitChannelsJson) {
        Intent intent = new Intent(context, IncomeIngNew2Activity.class);
        intent.putExtra("channels", transitChannelsJson);
        context.startActivity(intent);
    }

    /**
     * The order type given to every fragment, so overriding it changes what every tab lists.
     */
    protected int orderType() {
        return WhTaxiFragment.ORDER_INCOME_FLAG;
    }

    protected String title() {
        return "收入明细";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_income_ing_new;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(com.xining.taxidriver.R.id.tv_basetitle)).setText(title());
        findViewById(com.xining.taxidriver.R.id.iv_basetitle_left).setOnClickListener(v -> finish());
        List<WalletChannelBean> channels = App.getmGson().fromJson(getIntent().getStringExtra("channels"),
                new TypeToken<List<WalletChannelBean>>() {
                }.getType());
        // A missing extra makes Gson return null and "[]" gives an empty list; either way a single
        // taxi channel with empty code and amount stands in, so at least one tab always exists.
        if (channels == null || channels.isEmpty()) {
            channels = new ArrayList<>();
            channels.add(new WalletChannelBean("", "出租车", ""));
        }
        LinearLayout tabRow = findViewById(R.id.ll_wallet_tabs);
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        for (WalletChannelBean channel : channels) {
            int pageType = MEITUAN_CHANNEL.equals(channel.getCode())
                    ? WhTaxiFragment.PAGE_MEITUAN_FLAG : WhTaxiFragment.PAGE_WH_TAXI_FLAG;
            // index is captured by the tab's click listener, so each tab selects its own fragment.
            int index = fragments.size();
            // Reuses a fragment the manager already holds under "wallet_<index>", such as one
            // restored after recreation, instead of adding a duplicate.
            WhTaxiFragment fragment = (WhTaxiFragment) getSupportFragmentManager().findFragmentByTag("wallet_" + index);
            if (fragment == null) {
                fragment = WhTaxiFragment.newInstance(pageType, orderType());
                tx.add(R.id.fl_wallet_content, fragment, "wallet_" + index);
            }
            // Only the first channel's fragment starts visible, which matches current being 0.
            if (!fragments.isEmpty()) {
                tx.hide(fragment);
            } else {
                tx.show(fragment);
            }
            fragments.add(fragment);
            TextView tab = new TextView(this);
            tab.setGravity(Gravity.CENTER);
            tab.setText(String.format("%s %s", channel.getName(), channel.getAmount()));
            tab.setOnClickListener(v -> select(index));
            // A width of zero with weight 1 splits the row equally among the tabs.
            tabRow.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
        // commitNow applies the adds and visibility changes synchronously, so the fragments are
        // attached before initViews returns.
        tx.commitNow();
        showTabs();
    }

    @Override
    protected void initData() {
    }

    /** Shows the channel's list and hides the others. */
    protected void select(int index) {
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == index) {
                tx.show(fragments.get(i));
            } else {
                tx.hide(fragments.get(i));
            }
        }
        tx.commitNow();
        // current is set after the commit so that showTabs colours the newly shown tab.
        current = index;
        showTabs();
    }

    private void showTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            // The selected tab gets the primary colour and the others the feedback text colour.
            tabs.get(i).setTextColor(ContextCompat.getColor(this, i == current ? R.color.colorPrimary : R.color.feedback_text));
        }
    }
}
