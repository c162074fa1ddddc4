/*
 * Runs a machine-rental posting form. The constructor hands the host activity's views to bindViews
 * in a fixed order, which wires their listeners; when an existing Tenant is given, every field is
 * then filled from it. The date picker, area wheel, pay-way buttons and unit toggle write into
 * fields (startDate, area_id, payment_method, unit) that isValid later reads along with the edit
 * boxes' text. isValid marks each bad field with a red border and toasts the joined messages; on
 * success it builds the HTTP parameter list and copies several values into static fields.
 * getParams returns that list and throws unless isValid has succeeded, and setSameData refills a
 * later form from the static copies.
 */
package com.raldania.gongchengbing.tenant.element;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.gcb.model.IntString;
import com.raldania.gongchengbing.gcb.model.XForm;
import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.gongchengbing.gcb.selector.activityselector.SelectorResult;
import com.raldania.gongchengbing.gcb.selector.wheelselector.OnWheelSelectListener;
import com.raldania.gongchengbing.gcb.selector.wheelselector.WheelSelector;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.gcb.source.resource.AreaSelect;
import com.raldania.gongchengbing.gcb.util.XKeyboard;
import com.raldania.gongchengbing.gcb.util.XLocation;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.tenant.activity.PostTenantActivity;
import com.raldania.gongchengbing.tenant.model.Tenant;
import com.raldania.gongchengbing.user.model.UserProfile;
import com.raldania.library.utils.XString;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Form state lives partly in the bound views and partly in the plain fields below, so both must be
 * filled before isValid is called.
 */
public class TenantPostForm implements XForm {
    RelativeLayout areaBar;
    RelativeLayout categoryBar;
    RelativeLayout workingTimeBar;
    TextView unitName;
    TextView workingTime;
    TextView workingPlace;
    TextView category;
    EditText machineNumEdit;
    EditText workingDayEdit;
    Button payWay1;
    Button payWay2;
    Button payWay3;
    EditText remarkEdit;
    EditText contactUserNameEdit;
    EditText contactPhoneEdit;
    EditText priceEdit;
    /**
     * Held weakly so the form does not keep the activity alive; the click handlers call get() on
     * it when they run.
     */
    WeakReference<PostTenantActivity> activityRef;
    WheelSelector areaSelector;
    /**
     * Starts as a fresh instance so isValid can read a category id before the user has picked any
     * category.
     */
    SelectorResult selectorResult = new SelectorResult();
    TimePickerView pvTime;
    /**
     * Must be one of the keys that payWayClick switches on, because payWayClick both stores this
     * value and recolours the buttons.
     */
    String payment_method = "cash";
    /**
     * Zero means no area is chosen yet: isValid rejects it, and setDefaultData only asks for the
     * location while it is still zero.
     */
    int area_id;

    /**
     * Takes only the two values the unit toggle and render set; it is sent only when a positive
     * price is entered.
     */
    String unit = "per_machine_day";
    /**
     * Holds the picked date as yyyy-MM-dd text, and isValid sends it unchanged as start_date.
     */
    String startDate;
    Tenant tenant;

    // 已经检验过是否有效
    boolean alreadyValid = false;
    /**
     * Built only by a successful isValid and returned by getParams.
     */
    ArrayList<HttpParam> httpParams;

    /**
     * A null tenant gives an empty Tenant and skips render, so the views keep their blank layout
     * state; the activity must already have all its views set when this runs.
     */
    public TenantPostForm(PostTenantActivity activity, Tenant tt) {
        if (tt == null) {
            tenant = new Tenant();
        } else {
            tenant = tt;
        }
        activityRef = new WeakReference<>(activity);
        // The argument order must match the indexes read in bindViews, because views are cast by
        // position rather than by id.
        bindViews(activity.areaBar,
                activity.categoryBar,
                activity.workingTimeBar,
                activity.workingTime,
                activity.workingPlace,
                activity.category,
                activity.machineNumEdit,
                activity.workingDayEdit,
                activity.payWay1,
                activity.payWay2,
                activity.payWay3,
                activity.remarkEdit,
                activity.contactUserNameEdit,
                activity.contactPhoneEdit,
                activity.unitName,
                activity.priceEdit
        );
        if (tt != null) {
            render();
        }
    }

    @Override
    public void bindViews(View... views) {
        areaBar = (RelativeLayout) views[0];
        categoryBar = (RelativeLayout) views[1];
        workingTimeBar = (RelativeLayout) views[2];
        workingTime = (TextView) views[3];
        workingPlace = (TextView) views[4];
        category = (TextView) views[5];
        machineNumEdit = (EditText) views[6];
        workingDayEdit = (EditText) views[7];
        payWay1 = (Button) views[8];
        payWay2 = (Button) views[9];
        payWay3 = (Button) views[10];
        remarkEdit = (EditText) views[11];
        contactUserNameEdit = (EditText) views[12];
        contactPhoneEdit = (EditText) views[13];
        unitName = (TextView) views[14];
        priceEdit = (EditText) views[15];

        setViewEvent();
    }

    /**
     * The label is the category name, plus a space and the brand name only when the brand id is
     * above zero, so a result with brand id 0 shows the category alone.
     */
    public void setSelectorResult(SelectorResult result) {
        selectorResult = result;
        String toShow = result.getCategoryName();
        if (result.getBrandId() > 0) {
            toShow += (" " + result.getBrandName());
        }
        setText(category, toShow);
    }

    private void setViewEvent() {
        // Each edit box clears its red error border when it gets focus again, so a marked field
        // turns white as soon as the user returns to it.
        machineNumEdit.setOnFocusChangeListener(new Focus(machineNumEdit));
        workingDayEdit.setOnFocusChangeListener(new Focus(workingDayEdit));
        remarkEdit.setOnFocusChangeListener(new Focus(remarkEdit));
        contactUserNameEdit.setOnFocusChangeListener(new Focus(contactUserNameEdit));
        contactPhoneEdit.setOnFocusChangeListener(new Focus(contactPhoneEdit));
        priceEdit.setOnFocusChangeListener(new Focus(priceEdit));

        payWay1.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                payWayClick("cash");

            }
        });

        payWay2.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                payWayClick("after_end");
            }
        });

        payWay3.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                payWayClick("negotiated");
            }
        });


        // Toggles between the two units: any value other than per_month becomes per_month, so
        // per_machine_day switches to per_month with the 元/月 label, and a second tap switches it
        // back.
        activityRef.get().choose_rend_way.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (unit.equals("per_month")) {
                    unit = "per_machine_day";
                    unitName.setText("元/台班");
                } else {
                    unit = "per_month";
                    unitName.setText("元/月");
                }
            }
        });


        workingTimeBar.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Clears any red border isValid set on this bar before the picker opens.
                workingTimeBar.setBackgroundResource(R.color.white);
                if (activityRef == null || activityRef.get() == null || activityRef.get().isFinishing()) {
                    return;
                }
                // 弹出时间选择
                if (pvTime == null) {
                    pvTime = new TimePickerView(activityRef.get(), TimePickerView.Type.YEAR_MONTH_DAY);
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    // 起始时间
                    int startYear = year;
                    int endYear = year + 10;
                    pvTime.setRange(startYear, endYear);
                    pvTime.setTime(new Date());
                    pvTime.setCyclic(false);
                    pvTime.setCancelable(true);
                    //时间选择后回调
                    pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            // Month and day are zero-padded, so month 3 and day 5 give a string
                            // ending in -03-05.
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            startDate = dateFormat.format(date);
                            setText(workingTime, startDate);
                        }
                    });
                }
                // Hides the soft keyboard before the picker is shown.
                XKeyboard.Close(activityRef.get());
                pvTime.show();
            }
        });

        areaBar.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                areaBar.setBackgroundResource(R.color.white);
                // Built once and reused on later taps, like the date picker.
                if (areaSelector == null) {
                    // 选择所在区域
                    areaSelector = new WheelSelector(activityRef.get(), AreaSelect.singleton().get(), WheelSelector.TYPE_THREE, new OnWheelSelectListener() {
                        @Override
                        public void onSelect(IntString provinceId, IntString cityId, IntString areaId) {
                            // Keeps the most specific level that has a nonzero id: with city id 0
                            // the province id becomes area_id and only the province name is shown;
                            // with area id 0 the city id is used and the label is province and
                            // city. The text changes only when the chosen id differs from the
                            // current area_id.
                            if (cityId.getId() == 0) {
                                if (area_id != provinceId.getId()) {
                                    area_id = provinceId.getId();  // 设置修改的id
                                    setText(workingPlace, provinceId.getValue());
                                }
                            } else if (areaId.getId() == 0) {
                                if (area_id != cityId.getId()) {
                                    area_id = cityId.getId();
                                    setText(workingPlace, provinceId.getValue() + " " + cityId.getValue());
                                }
                            } else {
                                if (area_id != areaId.getId()) {
                                    area_id = areaId.getId();
                                    setText(workingPlace, provinceId.getValue() + " " + cityId.getValue() + " " + areaId.getValue());
                                }
                            }
                        }
                    });
                }
                // The wheel is shown against the activity's root view.
                areaSelector.show(activityRef.get().root);
            }
        });
    }

    /**
     * Swaps in another tenant and repaints the whole form from it.
     */
    public void setData(Tenant tenant) {
        this.tenant = tenant;
        render();
    }

    /**
     * Copies the tenant into both the views and the plain fields that isValid reads, so a later
     * submit sends the loaded values unless the user edits them.
     */
    private void render() {
        area_id = tenant.area_id;
        setText(workingPlace, tenant.xGetFullAreaName());

        selectorResult = new SelectorResult();
        selectorResult.setCategoryId(tenant.category_id);
        selectorResult.setBrandId(tenant.brand_id);
        selectorResult.setCategoryName(tenant.category_name);
        selectorResult.setBrandName(tenant.XGetBrandName());
        String toShow = selectorResult.getCategoryName();
        if (selectorResult.getBrandId() > 0) {
            toShow += (" " + selectorResult.getBrandName());
        }
        setText(category, toShow);

        // String.valueOf writes a zero count as the text 0, which isValid then rejects as below 1.
        machineNumEdit.setText(String.valueOf(tenant.demand_num));
        workingDayEdit.setText(String.valueOf(tenant.duration_day));
        startDate = tenant.XGetStartDate();
        setText(workingTime, startDate);
        // The tenant's payment method goes through payWayClick, so an unrecognised value is shown
        // and stored as negotiated.
        payWayClick(tenant.payment_method);
        setText(remarkEdit, tenant.remark);
        setText(contactUserNameEdit, tenant.contact);
        setText(contactPhoneEdit, tenant.phone);

        // A price of zero or less leaves the price box and unit as they were; otherwise any unit
        // other than per_month is normalised to per_machine_day.
        if (tenant.price > 0) {
            setText(priceEdit, String.valueOf(tenant.price));
            unit = tenant.unit;
            if (unit.equals("per_month")) {
                unitName.setText("元/月");
            } else {
                unit = "per_machine_day";
                unitName.setText("元/台班");
            }
        }
    }

    /**
     * Both defaults are filled without overwriting an area already set: the location lookup
     * answers through a callback and is ignored when it reports area id 0, and the contact fields
     * are filled only when a session user exists.
     */
    public void setDefaultData() {
        if (area_id == 0) {
            XLocation.singleton().get(new XLocation.LocationCallBack() {
                @Override
                public void onLocation(XLocation.Location location) {
                    if (location.getAreaId() > 0) {
                        area_id = location.getAreaId();
                        setText(workingPlace, location.getFullArea());
                    }
                }
            });
        }
        UserProfile userProfile = Session.getSession();
        if (userProfile != null) {
            setText(contactUserNameEdit, userProfile.XGetContactName());
            setText(contactPhoneEdit, userProfile.phone);
        }
    }

    // 上次提交的数据，供 setSameData 复用
    private static int AREA_ID;
    private static String AREA_NAME;
    private static int WORKING_DAY;
    private static String PAY_WAY;
    private static String CONTACT;
    private static String PHONE;
    /**
     * The static copies are written only by a successful isValid, so before that the area id is 0,
     * the working day shows 0, and the texts are null.
     */
    public void setSameData() {
        area_id = AREA_ID;
        setText(workingPlace, AREA_NAME);
        workingDayEdit.setText(String.valueOf(WORKING_DAY));
        // The null check is needed because a switch on a null String throws NullPointerException.
        if (PAY_WAY != null) {
            payWayClick(PAY_WAY);
        }
        setText(contactUserNameEdit, CONTACT);
        setText(contactPhoneEdit, PHONE);
    }

    @Override
    public XModel getModel() {
        return null;
    }

    @Override
    public boolean isValid() {
        // Every check runs without returning early, so all bad fields are marked in one pass.
        // Messages are joined with "，", and some failures add only a red border with no message.
        XKeyboard.Close(activityRef.get());
        boolean isValid = true;
        String toastMessage = "";

        // 区域
        if (area_id == 0) {
            isValid = false;
            areaBar.setBackgroundResource(R.drawable.red_border_white_back);
        }

        // 机械类型
        if (selectorResult.getCategoryId() == 0) {
            isValid = false;
            toastMessage += "请选择机械类型";
            categoryBar.setBackgroundResource(R.drawable.red_border_white_back);
        }
        // 机械数量
        int demandNum = 0;
        String demandNumStr = machineNumEdit.getText().toString();
        if (XString.IsEmpty(demandNumStr)) {
            isValid = false;
            machineNumEdit.setBackgroundResource(R.drawable.red_border_white_back);
        } else {
            demandNum = XString.ToInt(demandNumStr);
            if (demandNum < 1) {
                // 设置警报色
                isValid = false;
                machineNumEdit.setBackgroundResource(R.drawable.red_border_white_back);
            } else if (demandNum > 999) {
                isValid = false;
                machineNumEdit.setBackgroundResource(R.drawable.red_border_white_back);
                if (!XString.IsEmpty(toastMessage)) {
                    toastMessage += "，";
                }
                toastMessage += "最大的机械数量是999台";
            }
        }
        // 工期天数
        String workingDayStr = workingDayEdit.getText().toString();
        // Same pattern as the machine count, with a range of 1 to 9999 days.
        int workingDay = 0;
        if (XString.IsEmpty(workingDayStr)) {
            isValid = false;
            workingDayEdit.setBackgroundResource(R.drawable.red_border_white_back);
        } else {
            workingDay = XString.ToInt(workingDayStr);
            if (workingDay < 1) {
                isValid = false;
                workingDayEdit.setBackgroundResource(R.drawable.red_border_white_back);
            } else if (workingDay > 9999) {
                isValid = false;
                workingDayEdit.setBackgroundResource(R.drawable.red_border_white_back);
                if (!XString.IsEmpty(toastMessage)) {
                    toastMessage += "，";
                }
                toastMessage += "最长的工期是9999天";
            }
        }
        // 进场时间
        if (XString.IsEmpty(startDate) || !Tenant.startWorkingDateIsRight(startDate)) {
            if (!XString.IsEmpty(toastMessage)) {
                toastMessage += "，";
            }
            toastMessage += "请填写正确的进场时间";
            isValid = false;
            workingTimeBar.setBackgroundResource(R.drawable.red_border_white_back);
        }
        // 详情描述
        String remarkStr = remarkEdit.getText().toString();
        // Length is checked on the trimmed text, so five characters plus trailing spaces pass; the
        // untrimmed text is what is sent as remark.
        if (XString.IsEmpty(remarkStr)) {
            isValid = false;
            remarkEdit.setBackgroundResource(R.drawable.red_border_white_back);
        } else if (remarkStr.trim().length() < 5 || remarkStr.trim().length() > 1000) {
            isValid = false;
            remarkEdit.setBackgroundResource(R.drawable.red_border_white_back);
            if (!XString.IsEmpty(toastMessage)) {
                toastMessage += "，";
            }
            toastMessage += "请填写5-1000个字的详情描述";
        }

        // 联系人
        String contactStr = contactUserNameEdit.getText().toString();
        if (XString.IsEmpty(contactStr)) {
            isValid = false;
            contactUserNameEdit.setBackgroundResource(R.drawable.red_border_white_back);
        } else {
            // The trimmed name is both checked against the 2 to 5 range and sent as contact.
            contactStr = contactStr.trim();
            int len = contactStr.length();
            if (len < 2 || len > 5) {
                toastMessage += "联系人长度范围2-5";
                isValid = false;
                contactUserNameEdit.setBackgroundResource(R.drawable.red_border_white_back);
            }
        }

        // 联系电话
        String contactPhoneStr = contactPhoneEdit.getText().toString();
        // An empty phone gets only a red border; a non-empty one must pass XString.isMobileNO.
        if (XString.IsEmpty(contactPhoneStr)) {
            isValid = false;
            contactPhoneEdit.setBackgroundResource(R.drawable.red_border_white_back);
        } else if (!XString.isMobileNO(contactPhoneStr)) {
            contactPhoneEdit.setBackgroundResource(R.drawable.red_border_white_back);
            if (!XString.IsEmpty(toastMessage)) {
                toastMessage += "，";
            }
            toastMessage += "请填写正确格式的电话号码";
            isValid = false;
        }

        // 价格 可以不输入，不输入时按面议处理
        int price = 0;
        String priceStr = priceEdit.getText().toString();
        if (XString.IsEmpty(priceStr)) {
            // 不需要处理 什么都不做  这也是一种可选操作 所以  isValid = true
        } else {
            priceStr = priceStr.trim();
            try {
                price = Integer.parseInt(priceStr);
            } catch (NumberFormatException e) {
                // Too large for an int or not a whole number: fails the range check below.
                price = Integer.MAX_VALUE;
            }
        }

        // Only positive prices are range-checked: 1000000 fails with the range message, while 500
        // passes and is later sent with the current unit.
        if (price > 0) {
            // 开始检验
            if (price > 999999) {
                // 价格错误
                isValid = false;
                priceEdit.setBackgroundResource(R.drawable.red_border_white_back);
                if (!XString.IsEmpty(toastMessage)) {
                    toastMessage += "，";
                }
                toastMessage += "价格区间是1-999999";
            }
        }
        // When only message-less checks fail, such as a missing area, the user sees red borders
        // but no toast.
        if (!isValid) {
            if (!XString.IsEmpty(toastMessage)) {
                XToast.toast(toastMessage);
            }
            return false;
        }
        // From here getParams is allowed, and the list is rebuilt from the values just checked.
        alreadyValid = true;
        httpParams = new ArrayList<>();
        httpParams.add(new HttpParam("area_id", area_id));
        httpParams.add(new HttpParam("category_id", selectorResult.getCategoryId()));
        httpParams.add(new HttpParam("brand_id", selectorResult.getBrandId()));
        httpParams.add(new HttpParam("demand_num", demandNum));
        httpParams.add(new HttpParam("duration_day", workingDay));
        httpParams.add(new HttpParam("start_date", startDate));
        httpParams.add(new HttpParam("payment_method", payment_method));
        httpParams.add(new HttpParam("remark", remarkStr));
        httpParams.add(new HttpParam("contact", contactStr));
        httpParams.add(new HttpParam("phone", contactPhoneStr));

        // 记住本次填写的数据
        AREA_ID = area_id;
        AREA_NAME = workingPlace.getText().toString();
        WORKING_DAY = workingDay;
        PAY_WAY = payment_method;
        CONTACT = contactStr;
        PHONE = contactPhoneStr;

        // A positive price sends price, unit and is_price_negotiated 0; otherwise only
        // is_price_negotiated 1 is added.
        if (price > 0) {
            // 填写了价格
            httpParams.add(new HttpParam("price", price));
            // 单位
            httpParams.add(new HttpParam("unit", unit));
            // 价格未协商
            httpParams.add(new HttpParam("is_price_negotiated", 0));
        } else {
            httpParams.add(new HttpParam("is_price_negotiated", 1));
        }
        return true;
    }

    /**
     * Throws unless isValid has returned true on this instance at least once.
     */
    public ArrayList<HttpParam> getParams() {
        if (!alreadyValid) {
            throw new RuntimeException("must call isValid before");
        }
        return httpParams;
    }

    /**
     * Restores the white background only on gaining focus; losing focus changes nothing.
     */
    private static class Focus implements View.OnFocusChangeListener {
        View view;

        public Focus(View v) {
            this.view = v;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // 设置颜色为白色
                v.setBackgroundResource(R.color.white);
            }
        }
    }

    /**
     * Stores the key and highlights the matching button while greying the other two. Any unknown
     * key falls through to negotiated, and a null key throws NullPointerException from the String
     * switch.
     */
    void payWayClick(String way) {
        switch (way) {
            case "cash":
                payment_method = "cash";
                payWay1.setBackgroundResource(R.drawable.btn_style_click_blue);
                payWay1.setTextColor(Color.parseColor("#ffffff"));
                payWay2.setBackgroundResource(R.drawable.btn_style_gray_border);
                payWay2.setTextColor(Color.parseColor("#c6c6c6"));
                payWay3.setBackgroundResource(R.drawable.btn_style_gray_border);
                payWay3.setTextColor(Color.parseColor("#c6c6c6"));
                break;
            case "after_end":
                payment_method = "after_end";
                payWay2.setBackgroundResource(R.drawable.btn_style_click_blue);
                payWay2.setTextColor(Color.parseColor("#ffffff"));
                payWay1.setBackgroundResource(R.drawable.btn_style_gray_border);
                payWay1.setTextColor(Color.parseColor("#c6c6c6"));
                payWay3.setBackgroundResource(R.drawable.btn_style_gray_border);
                payWay3.setTextColor(Color.parseColor("#c6c6c6"));
                break;
            case "negotiated":
                payment_method = "negotiated";
                payWay3.setBackgroundResource(R.drawable.btn_style_click_blue);
                payWay3.setTextColor(Color.parseColor("#ffffff"));
                payWay1.setBackgroundResource(R.drawable.btn_style_gray_border);
                payWay1.setTextColor(Color.parseColor("#c6c6c6"));
                payWay2.setBackgroundResource(R.drawable.btn_style_gray_border);
                payWay2.setTextColor(Color.parseColor("#c6c6c6"));
                break;
            default:
                payment_method = "negotiated";
                payWay3.setBackgroundResource(R.drawable.btn_style_click_blue);
                payWay3.setTextColor(Color.parseColor("#ffffff"));
                payWay1.setBackgroundResource(R.drawable.btn_style_gray_border);
                payWay1.setTextColor(Color.parseColor("#c6c6c6"));
                payWay2.setBackgroundResource(R.drawable.btn_style_gray_border);
                payWay2.setTextColor(Color.parseColor("#c6c6c6"));
                break;
        }

    }

    /**
     * Every value set through here gets the darker filled-in text colour, and the category label
     * is also set to size 14.
     */
    private void setText(TextView view, String txt) {
        view.setTextColor(Color.parseColor("#585858"));
        view.setText(txt);
        if (view == category) {
            category.setTextSize(14);
        }
    }
}
