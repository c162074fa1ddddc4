/*
 * Shows a paged machine list from the fragment_machine_lib_low layout, filtered by area, category
 * and quick tags. initViews collects the views from the binding, sets up the selectors and
 * adapter, attaches click handlers and requests page one. Any filter change updates area_id or
 * categoryId and goes through clearRefresh, which resets and then calls RefreshData. The
 * repository callback either fills the adapter or shows an empty or network-failed state.
 */
package com.raldania.gongchengbing.machine.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.FragmentMachineLibLowBinding;
import com.raldania.gongchengbing.gcb.base.XRecyclerViewFragment;
import com.raldania.gongchengbing.gcb.dailog.Publish;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.model.ListXModel;
import com.raldania.gongchengbing.gcb.selector.SelectorDataInterface;
import com.raldania.gongchengbing.gcb.selector.popselector.ItemSelectListener;
import com.raldania.gongchengbing.gcb.selector.popselector.PopSelector;
import com.raldania.gongchengbing.gcb.selector.tabselectors.TabItemSelector;
import com.raldania.gongchengbing.gcb.selector.tabselectors.TabSelector;
import com.raldania.gongchengbing.gcb.selector.tagtabselector.TagData;
import com.raldania.gongchengbing.gcb.selector.tagtabselector.TagReSelector;
import com.raldania.gongchengbing.gcb.selector.tagtabselector.TagSelectedInterface;
import com.raldania.gongchengbing.gcb.source.resource.AreaSelect;
import com.raldania.gongchengbing.gcb.source.resource.CategorySelect;
import com.raldania.gongchengbing.gcb.source.resource.model.ResourceItem;
import com.raldania.gongchengbing.gcb.util.L;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.machine.MachineIndex;
import com.raldania.gongchengbing.machine.element.MachineListAdapter;
import com.raldania.gongchengbing.machine.model.Machine;
import com.raldania.gongchengbing.machine.model.MachineApiHelper;
import com.raldania.gongchengbing.search.SearchRoute;

import java.util.ArrayList;

public class MachineLibFragmentLow extends XRecyclerViewFragment {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    TagReSelector tagReSelector;
    TabItemSelector area;
    TabItemSelector category;

    //筛选关键字
    int categoryId = 0;
    /**
     * Filter ids passed to MachineApiHelper.getParams on every request. 0 matches the "全部" pop-up
     * entries and the first tag. norm_id is never changed in this class.
     */
    int area_id = 0;
    int norm_id = 0;

    MachineListAdapter adapter;
    TabSelector tabSelector;
    FragmentMachineLibLowBinding dataBinding;
    FloatingActionButton add;
    /**
     * Made lazily by showPublish and kept for later taps.
     */
    Publish publish;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated before initViews, which reads every view from this binding.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_machine_lib_low, container, false);
        initViews();
        return dataBinding.getRoot();
    }

    private void initViews() {
        swipeRefreshLayout = dataBinding.swipeRefresh;
        recyclerView = dataBinding.recyclerview;
        tagReSelector = dataBinding.tags;
        tabSelector = dataBinding.tabSelector;
        area = dataBinding.chooseArea;
        category = dataBinding.chooseCategory;

        initSelector();
        // The adapter is attached right after this. Selector callbacks only need it once the user
        // picks something.
        initRecyclerView(recyclerView, false, true, swipeRefreshLayout);

        adapter = new MachineListAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        add = dataBinding.floatingActionButton;
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showPublish();
            }
        });


        dataBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                SearchRoute.startGlobalSearch(Parent);
            }
        });
        dataBinding.networkFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                reset();
                // Tapping the failed overlay hides the overlays through the reset override and
                // fetches page one again.
                RefreshData(false);
            }
        });
        dataBinding.retry.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                reset();
                RefreshData(false);
            }
        });
        // First load runs once all views and listeners are set.
        clearRefresh();
    }

    @Override
    public void reset() {
        // Every reset also clears the empty and failed flags. The retry handlers and clearRefresh
        // rely on this.
        super.reset();
        showNormal();
    }


    private void showPublish() {
        // The dialog is built once and reused.
        if (publish == null) publish = new Publish(Parent);
        publish.show(dataBinding.getRoot());
    }

    private void clearRefresh() {
        // Every filter change runs through here, so it always starts again from the state the base
        // reset sets.
        reset();
        RefreshData(false);
    }

    @Override
    public boolean RefreshData(boolean loadMore) {
        // Skips the request and returns false when the base RefreshData returns false. Otherwise
        // it queries with the current page and filters and returns true.
        if (super.RefreshData(loadMore)) {
            MachineIndex.getMachineRepo().getList(MachineApiHelper.getParams(loadingPage, categoryId, area_id, norm_id), new XApiCallBack<Machine>() {
                @Override
                public void onSuccess(ListXModel<Machine> listModel) {
                    loadComplete();
                    // Each success stores the response's total page count in maxPage.
                    maxPage = listModel.getTotalPageCount();
                    // Page 1 replaces the rows. Any later page, such as 2, passes true and appends
                    // them.
                    adapter.setDataAndNotify(listModel.getData(), loadingPage != 1);
                }

                @Override
                public void onError(ApiError apiError) {
                    super.onError(apiError);
                    loadComplete();
                    // The layout changes only for a page-one error. Later pages keep their rows
                    // and toast the message. Codes other than these two cases leave the layout as
                    // it is.
                    if (loadingPage == 1) {
                        switch (apiError.getCode()) {
                            // network unavailable
                            case ApiError.NET_WORK_ERROR:
                                showNetWorkFailed();
                                break;
                            // no data
                            case ApiError.EMPTY_ERROR:
                                adapter.setData(null);
                                adapter.notifyDataSetChanged();
                                showEmpty();
                                break;
                        }
                    } else {
                        XToast.toast(apiError.getMessage());
                    }
                }
            });
            return true;
        }
        return false;
    }

    private void resTabSelect() {
        // Moves the tag row's selection to the category chosen in the pop-up.
        tagReSelector.setSelectById(categoryId);
    }

    /**
     * Static: filled only while it is null, then shared across all instances.
     */
    static ArrayList<TagData> tagDatas;

    private void initSelector() {

        // Shared by both pop-ups, so dismissing either one collapses the tab selector.
        PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tabSelector.disMiss();
            }
        };

        area.setTitleText(L.S(R.string.user_location));
        {
            PopSelector areaSelector = new PopSelector(Parent, new ItemSelectListener() {
                @Override
                public void onItemSelected(int id, String text) {
                    // An area choice renames the tab, closes it, stores the id and reloads.
                    area.setTitleText(text);
                    area.disMiss();
                    area_id = id;
                    clearRefresh();
                }
            }, PopSelector.TYPE_TWO, onDismissListener);
            areaSelector.setDataStorage(new PopSelector.DataStorage() {
                @Override
                public SelectorDataInterface[] get() {
                    // The AreaSelect singleton is queried whenever data is needed. The id-0
                    // ResourceItem matches the starting area_id.
                    return AreaSelect.singleton().get();
                }
            }, new ResourceItem(0, "全部", null));
            area.setPopSelector(areaSelector);
        }

        category.setTitleText(L.S(R.string.machine_style));
        {
            PopSelector categorySelector = new PopSelector(Parent, new ItemSelectListener() {
                @Override
                public void onItemSelected(int id, String text) {
                    category.setTitleText(text);
                    category.disMiss();
                    categoryId = id;
                    // Keeps the quick tags matching the pop-up's category choice.
                    resTabSelect();
                    clearRefresh();
                }
            }, PopSelector.TYPE_TWO, onDismissListener);
            categorySelector.setDataStorage(new PopSelector.DataStorage() {
                @Override
                public SelectorDataInterface[] get() {
                    return CategorySelect.singleton().get();
                }
            }, new ResourceItem(0, "全部", null));
            category.setPopSelector(categorySelector);
        }

        tabSelector.init();


        if (tagDatas == null) {
            tagDatas = new ArrayList<>();
            // A tag's id is written to categoryId when tapped. 0 equals the starting value.
            TagData vall = new TagData(0, "", L.S(R.string.all));
            TagData one = new TagData(7, "", L.S(R.string.wajueji));
            TagData two = new TagData(29, "", L.S(R.string.qichediao));
            TagData three = new TagData(8, "", L.S(R.string.zhuangzaiji));
            tagDatas.add(vall);
            tagDatas.add(one);
            tagDatas.add(two);
            tagDatas.add(three);
        }
        tagReSelector.init(new TagSelectedInterface() {
            @Override
            public void selected(TagData tagData) {
                // A tag tap sets the category, mirrors its text in the category tab and reloads.
                categoryId = tagData.getId();
                category.setTitleText(tagData.getText());
                clearRefresh();
            }
        }, tagDatas);

    }

    private void showEmpty() {
        // Rows are cleared before the overlay shows. The empty and failed flags are set opposite
        // to each other.
        if (adapter != null) {
            adapter.setData(null);
            adapter.notifyDataSetChanged();
        }
        dataBinding.setShowEmpty(true);
        dataBinding.setNetworkFailed(false);
    }

    private void showNetWorkFailed() {
        if (adapter != null) {
            adapter.setData(null);
            adapter.notifyDataSetChanged();
        }
        dataBinding.setShowEmpty(false);
        dataBinding.setNetworkFailed(true);
    }


    private void showNormal() {
        // Hides both overlays. reset calls this.
        dataBinding.setShowEmpty(false);
        dataBinding.setNetworkFailed(false);
    }
}
