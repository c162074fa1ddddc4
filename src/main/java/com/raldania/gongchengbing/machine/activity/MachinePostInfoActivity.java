/*
 * Collects and validates the details of a machine listing before handing them to the image-upload
 * screen; the same form serves new posts, continued posts and edits. onCreate binds the views,
 * pre-fills fields from the previous post's static cache, the session profile or the device
 * location, and in edit mode loads the machine from the repository and copies it into the form.
 * Category, brand and price pickers report back through onActivityResult or callbacks that update
 * selectorResult and priceMs. postImageClick validates everything, fills machinePost and, only
 * when all checks pass, caches values for the next post and starts the image step, whose returned
 * post replaces machinePost.
 */
package com.raldania.gongchengbing.machine.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.ActivityMachinePostInfoBinding;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.dailog.BackDialog;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.model.IntString;
import com.raldania.gongchengbing.gcb.selector.SelectRoute;
import com.raldania.gongchengbing.gcb.selector.activityselector.SelectorResult;
import com.raldania.gongchengbing.gcb.selector.wheelselector.OnWheelSelectListener;
import com.raldania.gongchengbing.gcb.selector.wheelselector.WheelSelector;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.gcb.source.resource.AreaSelect;
import com.raldania.gongchengbing.gcb.util.L;
import com.raldania.gongchengbing.gcb.util.XBus;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.gongchengbing.gcb.util.XLocation;
import com.raldania.gongchengbing.gcb.util.XTime;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.gcb.views.Segment;
import com.raldania.gongchengbing.gcb.views.SegmentCallBack;
import com.raldania.gongchengbing.machine.MachineIndex;
import com.raldania.gongchengbing.machine.MachineRoute;
import com.raldania.gongchengbing.machine.element.price.PricePop;
import com.raldania.gongchengbing.machine.element.price.PricePopCallBack;
import com.raldania.gongchengbing.machine.model.CloseSelfEvent;
import com.raldania.gongchengbing.machine.model.Machine;
import com.raldania.gongchengbing.machine.model.MachinePost;
import com.raldania.gongchengbing.machine.model.PriceM;
import com.raldania.gongchengbing.machine.viewmodel.PriceShowVM;
import com.raldania.gongchengbing.user.model.UserProfile;
import com.raldania.library.utils.XString;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MachinePostInfoActivity extends XActivity {

    /**
     * Request codes passed to the picker and image screens; onActivityResult tells the replies
     * apart by these values, so they must stay distinct.
     */
    static int CATEGORY_SELECT_CODE = 1001;
    static int CATEGORY_BAND_MODE_CODE = 1002;
    static int IMAGE_CODE = 1003;
    // 缓存连续发布 地区类目
    static int AREA_ID = 0; //地区ID
    static String AREA_NAME;  //地区名称
    static SelectorResult SELECTOR_RESULT;  //类目-品牌-型号 结果
    static String CONTACT_NAME;     //联系人
    static String CONTACT_PHONE;    //联系电话

    // 编辑机械用
    public static final String INTENT_MACHINE = "intent_machine";
    /**
     * When true, INTENT_MACHINE must carry a Machine as JSON with id of at least 1, or the screen
     * shows an error and closes.
     */
    public static final String INTENT_IS_EDIT = "intent_machine_edit";

    ActivityMachinePostInfoBinding dataBinding;
    PriceShowVM priceShowVM;

    SelectorResult selectorResult = new SelectorResult();
    /**
     * -1 means no area chosen yet; the location callback fills the area only while it is still -1.
     */
    int area_id = -1;

    WheelSelector areaSelector;
    TimePickerView pvTime;
    /**
     * Submitted form of the date, kept apart from the display text; stays null until picked or
     * loaded, which fails validation.
     */
    String factoryDate; //yyyy-MM
    Segment statusSegment;
    /**
     * Status code sent with the post; updated from the segment's selected id or from the machine
     * in edit mode.
     */
    String status = "leisure";
    PricePop pricePop;
    ArrayList<PriceM> priceMs = new ArrayList<>();

    TextView categoryTitle;
    TextView brandTitle;
    TextView areaTitle;
    TextView factoryDateTitle;
    TextView priceTitle;
    TextView desTitle;
    TextView contractorTitle;
    TextView statusTitle;
    TextView contractPhoneTitle;
    TextView categoryEdit;
    TextView brandEdit;
    TextView areaEdit;
    TextView factoryDateEdit;
    TextView priceEdit;
    EditText desEdit;
    EditText contractor;
    EditText contractPhone;

    /**
     * Object that is filled on submit and sent to the image screen; in edit mode its id comes from
     * the loaded machine.
     */
    MachinePost machinePost = new MachinePost();

    //编辑用
    boolean isEdit = false;
    Machine machine;

    /**
     * Last device fix; its coordinates go into the post, or 0/0 when no fix has arrived.
     */
    XLocation.Location realLocation;    //真实定位

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_machine_post_info);

        // Views must be bound before the edit branch, because afterMachineReady writes into them.
        initViews();

        isEdit = getIntent().getBooleanExtra(INTENT_IS_EDIT, false);

        if (isEdit) {
            String m = getIntent().getStringExtra(INTENT_MACHINE);

            if (XString.IsEmpty(m)) {
                XToast.toast("数据错误");
                finish();
                return;
            }

            machine = XJson.DecodeJson(m, Machine.class);

            if (machine == null || machine.id < 1) {
                XToast.toast("数据错误");
                finish();
                return;
            }

            // The machine decoded from the intent is used only for its id; the form is filled from
            // the repository's copy.
            getEditMachine();
        }

        // Registered last, so the early-return error paths above never register.
        XBus.Register(this);
    }

    private void initViews() {

        initToolBar(dataBinding.toolBar, "填写资料", true);

        priceShowVM = new PriceShowVM(dataBinding.priceBar);

        categoryTitle = dataBinding.machineCategoryTitle;
        brandTitle = dataBinding.machineBrandModelTitle;
        areaTitle = dataBinding.machineAreaTitle;
        factoryDateTitle = dataBinding.machineFactoryDateTitle;
        statusTitle = dataBinding.machineStatusTitle;
        priceTitle = dataBinding.machinePriceTitle;
        desTitle = dataBinding.machineDesTitle;
        contractorTitle = dataBinding.machineContractorTitle;
        contractPhoneTitle = dataBinding.machineContractPhoneTitle;

        categoryEdit = dataBinding.machineCategory;
        brandEdit = dataBinding.machineBrandModel;
        areaEdit = dataBinding.machineArea;
        factoryDateEdit = dataBinding.machineFactoryDate;
        priceEdit = dataBinding.machinePrice;
        desEdit = dataBinding.machineDes;
        contractor = dataBinding.machineContractor;
        contractPhone = dataBinding.machineContractPhone;

        statusSegment = dataBinding.statusSegment;
        // Segment starts at position 1; each tap maps the item id to a status code through
        // Machine.getStatusByID.
        statusSegment.setData(Machine.getStatusData(), 1, new SegmentCallBack() {
            @Override
            public void onClick(IntString data) {
                status = Machine.getStatusByID(data.getId());
            }
        });

        priceEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPriceClick();
            }
        });

        prepareData();


        XLocation.singleton().get(new XLocation.LocationCallBack() {
            @Override
            public void onLocation(XLocation.Location location) {

                realLocation = location;

                // A chosen or carried-over area, or edit mode, blocks the location default. If
                // AREA_ID is still 0 on a continued post, area_id becomes 0, which also stops this
                // fill.
                if (area_id == -1 && !isEdit) {
                    if (location.getAreaId() > 0) {
                        area_id = location.getAreaId();
                        areaEdit.setText(location.getFullArea());
                    }
                }
            }
        });
    }

    private void prepareData() {
        // Continued posts reuse the previous post's area, category/brand/model and contact;
        // otherwise only the contact fields are taken from the logged-in profile.
        boolean continuePost = getIntent().getBooleanExtra("intent_continue", false);

        if (continuePost) {
            area_id = AREA_ID;
            areaEdit.setText(AREA_NAME);
            if (SELECTOR_RESULT != null) {
                // The cached object itself is shared, so later category or brand changes here also
                // change SELECTOR_RESULT.
                selectorResult = SELECTOR_RESULT;
                categoryEdit.setText(selectorResult.getCategoryName());
                brandEdit.setText(selectorResult.getBrandName() + "  " + selectorResult.getMachineModelName());
            }
            contractor.setText(CONTACT_NAME);
            contractPhone.setText(CONTACT_PHONE);
        } else {
            UserProfile userProfile = Session.getSession();

            if (userProfile != null) {
                contractor.setText(userProfile.XGetContactName());
                contractPhone.setText(userProfile.phone);
            }
        }
    }

    private void getEditMachine() {
        // Shows a loading dialog for the duration; success replaces machine with the server copy
        // and fills the form, and any error closes the screen.
        MachineIndex.getMachineRepo().getEditMachine(machine.id, new XApiCallBack<Machine>() {
            @Override
            public void onStart() {
                super.onStart();

                showLoadingDialog();
            }

            @Override
            public void onSuccess(Machine data) {
                cancelLoadingDialog();

                machine = data;
                afterMachineReady();
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                cancelLoadingDialog();

                Log.e("xht", error.toString());
                XToast.toast("数据错误");
                finish();
            }
        });
    }

    /**
     * Copies the loaded machine into every form field and into the state postImageClick reads, so
     * an unchanged edit passes the same checks as a new post.
     */
    private void afterMachineReady() {
        machinePost.id = machine.id;
        machinePost.imageResult = machine.XGetMachineImageResult();

        area_id = machine.area_id;
        areaEdit.setText(machine.xGetFullAreaName());

        selectorResult = machine.makeSelectorResult();
        categoryEdit.setText(selectorResult.getCategoryName());
        brandEdit.setText(selectorResult.getBrandName() + "  " + selectorResult.getMachineModelName());

        Date date = machine.XGetFactoryDate();

        if (date != null) {
            // Same date shown and stored in two formats: a date in March of year Y is displayed as
            // "Y年03月" and stored as "Y-03".
            factoryDateEdit.setText(XTime.formatDate(date, "yyyy年MM月"));
            factoryDate = XTime.formatDate(date, "yyyy-MM");
        }

        status = machine.working_condition;

        statusSegment.setSelectedPos(machine.XGetStatusPos());

        priceMs = machine.XGetPrice();

        // With no prices the price bar is hidden, and submit then fails the price check until a
        // price is set.
        if (priceMs == null || priceMs.size() < 1) {
            dataBinding.setShowPrice(false);
        } else {
            dataBinding.setShowPrice(true);
            priceShowVM.bindData(priceMs);
        }

        desEdit.setText(machine.description);
        contractor.setText(machine.contact_name);
        contractPhone.setText(machine.contact_phone);
    }

    @Override
    protected void back() {
        BackDialog dialog = new BackDialog(this);
        dialog.SetContent(L.S(R.string.back_post_rent_info));
        dialog.SetOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MachinePostInfoActivity.super.back();
            }
        });
        dialog.show();
    }

    /**
     * Runs every check even after a failure, so all bad fields are coloured at once and their
     * messages are joined into one toast; e.g. a 4-character description and a 1-character contact
     * name give two messages.
     */
    public void postImageClick(View view) {
        String msg = "";
        boolean good = true;

        //类目ID
        machinePost.category_id = selectorResult.getCategoryId();
        if (machinePost.category_id < 1) {
            msg = msg + "请选择机械类型";
            good = false;
            setError(categoryTitle);
        } else {
            setWrite(categoryTitle);
        }

        //品牌&型号
        machinePost.brand_id = selectorResult.getBrandId();
        // Brand must be chosen; a category change resets it to 0.
        if (machinePost.brand_id < 1) {
            msg = msg + "请选择品牌型号";
            good = false;
            setError(brandTitle);
        } else {
            setWrite(brandTitle);
        }

        machinePost.model_id = selectorResult.getMachineModelId();

        //地区
        if (area_id < 1) {
            msg = msg + "请选择地区";
            good = false;
            setError(areaTitle);
        } else {
            setWrite(areaTitle);
        }

        machinePost.area_id = area_id;

        //出厂日期
        machinePost.factoryDate = factoryDate;
        if (XString.IsEmpty(factoryDate) || !Machine.factoryDateIsRight(factoryDate)) {
            msg = msg + "请选择正确的出厂日期";
            good = false;
            setError(factoryDateTitle);
        } else {
            setWrite(factoryDateTitle);
        }

        // 价格
        if (priceMs == null || priceMs.size() < 1) {
            msg = msg + "请设置价格";
            good = false;
            setError(priceTitle);
        } else {
            setWrite(priceTitle);
        }
        machinePost.priceMs = priceMs;
        // 机械简介
        String des = desEdit.getText().toString();
        // Length counts Java chars, so "abcde" passes and "abcd" fails.
        if (XString.IsEmpty(des) || des.length() < 5) {
            msg = msg + "请填写正确的机械简介 不能少于5个字";
            good = false;
            setError(desTitle);
        } else {
            setWrite(desTitle);
        }
        // 联系人
        String contactName = contractor.getText().toString();
        // Accepts 2 to 10 chars inclusive: "ab" passes, an 11-char name fails.
        boolean contactNameIsRight = (!XString.IsEmpty(contactName) && contactName.length() >= 2 && contactName.length() <= 10);
        if (!contactNameIsRight) {
            msg = msg + " 请填写正确的联系人 2~10个字符";
            good = false;
            setError(contractorTitle);
        } else {
            setWrite(contractorTitle);
        }
        // 联系电话
        String contactPhone = contractPhone.getText().toString();
        if (XString.IsEmpty(contactPhone) || !XString.isMobileNO(contactPhone)) {
            msg = msg + " 请填写正确的联系电话";
            good = false;
            setError(contractPhoneTitle);
        } else {
            setWrite(contractPhoneTitle);
        }

        // These fields are written even when validation fails, so machinePost always holds the
        // latest form input.
        machinePost.status = status;
        machinePost.des = des;
        machinePost.contactName = contactName;
        machinePost.contactPhone = contactPhone;

        if (realLocation != null) {
            machinePost.latitude = realLocation.getLatitude();
            machinePost.longitude = realLocation.getLongitude();
        } else {
            machinePost.latitude = 0;
            machinePost.longitude = 0;
        }

        machinePost.price_type = "custom"; //默认这个


        if (!good) {
            XToast.toast(msg);
        } else {

            // 缓存连续发布 地区类目
            AREA_ID = area_id;
            AREA_NAME = areaEdit.getText().toString();
            SELECTOR_RESULT = selectorResult;
            CONTACT_NAME = contactName;
            CONTACT_PHONE = contactPhone;

            //开始跳转必要信息
            MachineRoute.startPostMachineImage(this, IMAGE_CODE, machinePost);
        }

    }

    /*点击事件*/
    public void categorySelect(View view) {
        SelectRoute.machineCategorySelect(this, CATEGORY_SELECT_CODE);
    }

    public void brandSelect(View view) {
        // Brand choices depend on the category, so the brand picker opens only once a category id
        // is set.
        if (selectorResult.getCategoryId() < 1) {
            XToast.toast("请先选择机械类型");
        } else {
            SelectRoute.machineBrandSelect(this, selectorResult.getCategoryId(), CATEGORY_BAND_MODE_CODE);
        }
    }

    public void areaSelect(View view) {
        // Built once and reused, so the wheel keeps its last position between openings.
        if (areaSelector == null) {
            areaSelector = new WheelSelector(this, AreaSelect.singleton().get(), WheelSelector.TYPE_THREE, new OnWheelSelectListener() {
                @Override
                public void onSelect(IntString province, IntString city, IntString county) {

                    // An id of 0 for a lower level means that level does not exist, so the deepest
                    // real level supplies area_id; e.g. province 5, city 0 gives area_id 5 and
                    // just the province name. The text changes only when the id changes.
                    if (city.getId() == 0) {//直辖市
                        if (area_id != province.getId()) {
                            area_id = province.getId();
                            areaEdit.setText(province.getValue());
                        }

                    } else if (county.getId() == 0) {//二级地址
                        if (area_id != city.getId()) {
                            area_id = city.getId();
                            areaEdit.setText(province.getValue() + " " + city.getValue());
                        }
                    } else {
                        if (area_id != county.getId()) {
                            area_id = county.getId();
                            areaEdit.setText(province.getValue() + " " + city.getValue() + " " + county.getValue());
                        }
                    }
                }
            });
            areaSelector.setTitle("选择地区");
        }
        areaSelector.show(getRoot());
    }

    public void timeClick(View view) {
        // Created once; the range covers the current year Y and the 20 years before it, so a date
        // outside Y-20..Y cannot be picked.
        if (pvTime == null) {
            pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            pvTime.setRange(year - 20, year);
            pvTime.setTime(new Date());
            pvTime.setCyclic(false);
            pvTime.setCancelable(true);
            pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date) {
                    factoryDateEdit.setText(XTime.formatDate(date, "yyyy年MM月"));
                    // Same two formats as in afterMachineReady: display text and the "yyyy-MM"
                    // value submit checks with Machine.factoryDateIsRight.
                    factoryDate = XTime.formatDate(date, "yyyy-MM");
                }
            });
        }
        pvTime.show();
    }

    public void setPriceClick() {
        // Popup is created once; each show passes the current priceMs so existing prices appear
        // for editing.
        if (pricePop == null) {
            pricePop = new PricePop(this, new PricePopCallBack() {
                @Override
                public void onSelect(ArrayList<PriceM> ms) {
                    // An empty choice hides the price bar and clears priceMs.
                    if (ms == null || ms.size() < 1) {
                        dataBinding.setShowPrice(false);
                        priceMs = new ArrayList<>();
                    } else {
                        dataBinding.setShowPrice(true);
                        priceShowVM.bindData(ms);
                        priceMs = ms;
                    }
                }
            });
        }

        pricePop.show(dataBinding.rootView, priceMs);
    }

    private void setError(TextView textView) {
        // Marks a title as failing validation; setWrite restores the normal colour once the field
        // passes.
        textView.setTextColor(getResources().getColor(R.color.failed));
    }

    private void setWrite(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.dark_gray));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed pickers change nothing.
        if (resultCode == RESULT_OK) {

            if (requestCode == IMAGE_CODE) {
                String d = data.getStringExtra("intent_result");

                if (!XString.IsEmpty(d)) {

                    MachinePost returnedPost = XJson.DecodeJson(d, MachinePost.class);

                    // If the returned JSON is empty or fails to decode, the previous machinePost
                    // is kept.
                    if (returnedPost != null) {
                        machinePost = returnedPost;
                    }
                }
            } else {
                // Category and brand pickers share one result key; requestCode decides which parts
                // of the decoded result are used.
                String result = data.getStringExtra(SelectRoute.getSelectorActivityResultKey());
                SelectorResult r = XJson.DecodeJson(result, SelectorResult.class);
                if (r != null) {
                    if (requestCode == CATEGORY_SELECT_CODE) {
                        // A new category clears brand and model ids and names, so submit fails
                        // until a brand matching that category is picked.
                        selectorResult.setCategoryId(r.getCategoryId());
                        selectorResult.setBrandId(0);
                        selectorResult.setBrandName("");
                        selectorResult.setMachineModelId(0);
                        selectorResult.setMachineModelName("");
                        selectorResult.setCategoryName(r.getCategoryName());
                        categoryEdit.setText(selectorResult.getCategoryName());
                        brandEdit.setText("");
                    }
                    if (requestCode == CATEGORY_BAND_MODE_CODE) {
                        selectorResult.setBrandId(r.getBrandId());
                        selectorResult.setBrandName(r.getBrandName());
                        selectorResult.setMachineModelId(r.getMachineModelId());
                        selectorResult.setMachineModelName(r.getMachineModelName());
                        brandEdit.setText(selectorResult.getBrandName() + "  " + selectorResult.getMachineModelName());
                    }
                }
            }
        }
    }

    /**
     * Any posted CloseSelfEvent closes this screen, delivered on a background thread because of
     * ThreadMode.ASYNC.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onCloseEvent(CloseSelfEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate.
        XBus.Unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through the same confirmation dialog as the toolbar back.
        back();
    }
}
