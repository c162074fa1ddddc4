package com.raldania.gongchengbing.tenant.element;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.gcb.source.ServerIcon;
import com.raldania.gongchengbing.gcb.util.XTime;
import com.raldania.gongchengbing.tenant.TenantRoute;
import com.raldania.gongchengbing.tenant.model.Tenant;
import com.raldania.library.utils.XString;
import com.raldania.library.utils.XUtil;
import com.raldania.library.utils.XViewHelper;

/**
 * Row holder for one rental request. A click passes whatever tenant was last bound, so bindData
 * must run before the row can be clicked.
 */
public class TenantVH extends RecyclerView.ViewHolder {

    private SimpleDraweeView is_supplier;
    private SimpleDraweeView status;
    private TextView title;
    private TextView price;
    private TextView priceUnit;
    private TextView beginWorkingDay;
    private TextView workingDay;
    private TextView updateTime;
    private TextView score;
    private TextView workIngDayTitle;
    private TextView scoreTitle;
    private TextView area;
    private Tenant tenant;
    private int index;
    private boolean read;
    /**
     * Shared by every holder: the title width limit is worked out once, on the first bind, and
     * reused afterwards.
     */
    private static int titleMaxLength;

    public TenantVH(View itemView) {
        super(itemView);
        status = (SimpleDraweeView) itemView.findViewById(R.id.status);
        title = (TextView) itemView.findViewById(R.id.title);
        price = (TextView) itemView.findViewById(R.id.price);
        priceUnit = (TextView) itemView.findViewById(R.id.price_unit);
        updateTime = (TextView) itemView.findViewById(R.id.update_time);
        workingDay = (TextView) itemView.findViewById(R.id.working_day);
        beginWorkingDay = (TextView) itemView.findViewById(R.id.begin_working_day);
        score = (TextView) itemView.findViewById(R.id.score);
        area = (TextView) itemView.findViewById(R.id.area);
        workIngDayTitle = (TextView) itemView.findViewById(R.id.working_day_title);
        scoreTitle = (TextView) itemView.findViewById(R.id.score_title);
        is_supplier = (SimpleDraweeView) itemView.findViewById(R.id.is_supplier);
        // Opens the detail page for the bound tenant. Any exception from the route call is printed
        // and swallowed, so a click never crashes the list.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                try {
                    TenantRoute.startTenantDetailActivity(App.getInstance().getAliveLastActivity(), tenant);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void bindData(Tenant data) {
        this.tenant = data;
        // Both branches set every colour because holders are recycled. Without the else branch, a
        // read row's grey would carry over to the next unread item.
        if (this.tenant.is_read) {
            changeToRead();
        } else {
            changeNotRead();
        }
        // Precedence is completed, then unshelved, then abnormal. Completed and unshelved share
        // the deal icon, and any other state hides the icon.
        if (this.tenant.is_completed) {
            XViewHelper.Show(status);
            ServerIcon.loadDeal(status);
        } else if (this.tenant.is_unshelved) {
            XViewHelper.Show(status);
            ServerIcon.loadDeal(status);
        } else if (this.tenant.is_tran_abnormal) {
            XViewHelper.Show(status);
            ServerIcon.loadAbnormal(status);
        } else {
            XViewHelper.Hide(status);
        }
        // A score of zero or below shows the pending-verification text instead of a percentage.
        if (this.tenant.score > 0) {
            score.setText(this.tenant.score + "%");
        } else {
            score.setText("等待核实");
        }
        updateTime.setText(XTime.timeForShowBefore(this.tenant.refresh_time, true));
        // Zero means not yet computed. The limit is the display width minus 154dp in pixels.
        if (titleMaxLength == 0) {
            titleMaxLength = App.DISPLAY_WIDTH - XUtil.convertDpToPixel(154, App.self);
        }
        // The supplier badge sits beside the title, so the title width is capped only when the
        // measured text is wider than the limit.
        if (this.tenant.IsSupplierUse()) {
            XViewHelper.Show(is_supplier);
            ServerIcon.loadOnlyProvider(is_supplier);
            Paint paint = title.getPaint();
            float length = paint.measureText(this.tenant.GetListTitle());
            if (length > titleMaxLength) {
                ViewGroup.LayoutParams layoutParams = title.getLayoutParams();
                layoutParams.width = titleMaxLength;
                title.setLayoutParams(layoutParams);
            }
        } else {
            // Recycled holders may carry the capped width, so non-supplier rows go back to
            // wrap_content.
            ViewGroup.LayoutParams layoutParams = title.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            title.setLayoutParams(layoutParams);
            XViewHelper.Hide(is_supplier);
        }

        title.setText(this.tenant.GetListTitle());

        // A price of 0 means negotiable: the text changes and the unit label is hidden.
        if (this.tenant.price == 0) {
            price.setText("面议");
            XViewHelper.Hide(priceUnit);
        } else {
            price.setText(String.valueOf(this.tenant.price));
            XViewHelper.Show(priceUnit);
            // Any unit other than per_machine_day is labelled as per month.
            if (this.tenant.unit.equals(Tenant.UNIT_BY_DAY)) {
                priceUnit.setText("元/台班");
            } else {
                priceUnit.setText("元/月");
            }
        }

        workingDay.setText(this.tenant.duration_day + "天");
        // An empty start date shows a placeholder instead of a relative time.
        if (XString.IsEmpty(this.tenant.start_date)) {
            beginWorkingDay.setText("暂时没有");
        } else {
            beginWorkingDay.setText(XTime.timeForShowBefore(this.tenant.start_date, true));
        }
        area.setText(this.tenant.area_name);
    }


    /**
     * Read rows grey out the title and secondary fields with one colour.
     */
    private void changeToRead() {
        int c = Color.parseColor("#888888");
        title.setTextColor(c);
        workingDay.setTextColor(c);
        workIngDayTitle.setTextColor(c);
        score.setTextColor(c);
        scoreTitle.setTextColor(c);
    }


    /**
     * Unread rows give the title a darker colour than the secondary fields.
     */
    private void changeNotRead() {
        title.setTextColor(Color.parseColor("#282828"));
        int c = Color.parseColor("#585858");
        workingDay.setTextColor(c);
        workIngDayTitle.setTextColor(c);
        score.setTextColor(c);
        scoreTitle.setTextColor(c);
    }
}
