package com.zalsabex.ui.view.buzz.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.buzz.bean.BBBuzzCircleInfo;
import com.zalsabex.buzz.manager.BBBuzzCircleManager;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.veltenex.data.RequestId;
import com.veltenex.notify.bus.BusEvent;
import com.veltenex.notify.bus.BusType;
import com.veltenex.notify.bus.MainThreadListener;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BadgeItem;

import java.util.ArrayList;

/**
 * The user's circles, one row each (name and member count); a tap on the name checks or unchecks
 * it, its info opens BTBuzzCircleInfoActivity on it. The add button opens BTBuzzAddCircleActivity;
 * done hands the checked circle ids back under "circle_list". The circles are synced each time the
 * screen shows, and shown again after each circle answer.
 */
public class BTBuzzChooseCircleView extends BBBaseCloseActionView {

    private final ArrayList<Integer> checked = new ArrayList<Integer>();

    private final MainThreadListener circlesChanged = new MainThreadListener() {
        @Override
        public void onEvent(BusEvent event) {
            showCircles();
        }
    };

    public BTBuzzChooseCircleView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buzz_choose_circle;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        m_actionBar.addActionItem(new BadgeItem() {
            @Override
            public int getDrawable() {
                return R.drawable.add_circle_btn;
            }

            @Override
            public void doAction(View view) {
                startActivity(BTBuzzAddCircleActivity.class);
            }
        });
        m_actionBar.addActionItem(new BadgeItem() {
            @Override
            public int getDrawable() {
                return R.drawable.titlebar_ic_done_a;
            }

            @Override
            public void doAction(View view) {
                Intent result = new Intent();
                result.putIntegerArrayListExtra("circle_list", new ArrayList<Integer>(checked));
                getActivity().setResult(Activity.RESULT_OK, result);
                finishActivity();
            }
        });
        register("on_operation_success", circlesChanged, BusType.NETWORK_BUS);
    }

    @Override
    public void onShowView() {
        super.onShowView();
        showCircles();
        BBBuzzNetworkAction.getInstance().syncCircle(new RequestId());
    }

    final void showCircles() {
        ViewGroup list = (ViewGroup) findViewById(R.id.circle_list);
        if (list == null) {
            return;
        }
        list.removeAllViews();
        ArrayList<Integer> known = new ArrayList<Integer>();
        for (final BBBuzzCircleInfo circle : BBBuzzCircleManager.getInstance().getCircles()) {
            final int circleId = circle.getCircleId();
            known.add(circleId);
            View row = LayoutInflater.from(getContext()).inflate(R.layout.bt_buzz_choose_circle_item_view, list, false);
            final TextView name = (TextView) row.findViewById(R.id.circle_name);
            name.setText(circle.getCircleName());
            name.setCompoundDrawablesWithIntrinsicBounds(checked.contains(circleId) ? R.drawable.circle_checked : R.drawable.circle_uncheck, 0, 0, 0);
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!checked.remove(Integer.valueOf(circleId))) {
                        checked.add(circleId);
                    }
                    name.setCompoundDrawablesWithIntrinsicBounds(checked.contains(circleId) ? R.drawable.circle_checked : R.drawable.circle_uncheck, 0, 0, 0);
                }
            });
            ((TextView) row.findViewById(R.id.circle_members)).setText(String.valueOf(BBBuzzCircleManager.getInstance().getReadonlyUsers(circleId).size()));
            row.findViewById(R.id.circle_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), BTBuzzCircleInfoActivity.class);
                    intent.putExtra(BTBuzzCircleInfoView.KEY_CIRCLE_ID, circleId);
                    getActivity().startActivity(intent);
                }
            });
            list.addView(row);
        }
        checked.retainAll(known);
        findViewById(R.id.empty_circle).setVisibility(known.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
