/*
 * Shows a paged list of machines with pull-to-refresh, narrowed by area, category and a row of
 * quick category tags. onCreateView inflates the bound layout, and initViews wires the selectors,
 * adapter and buttons, then loads the first page at once. Every filter change writes categoryId or
 * area_id and calls clearRefresh, which resets paging and hides the overlays before RefreshData
 * requests the page held in loadingPage. The callback either fills the adapter, appending after
 * page one, or switches the layout to its empty or network-failed state.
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
import com.raldania.gongchengbing.databinding.FragmentMachineLibBinding;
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

public class MachineLibFragment extends XRecyclerViewFragment {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    TagReSelector tagReSelector;
    TabItemSelector area;
    TabItemSelector category;

    //筛选关键字
    int categoryId = 0;
    /**
     * Filter ids sent with every list request. All start at 0, the same id as the "全部" pop-up
     * entries and the first tag, so a new fragment asks for the unfiltered list. norm_id is never
     * assigned in this class, so it is always sent as 0.
     */
    int area_id = 0;
    int norm_id = 0;

    MachineListAdapter adapter;
    TabSelector tabSelector;
    FragmentMachineLibBinding dataBinding;
    FloatingActionButton add;
    /**
     * Created on the first tap of the floating button and reused after that.
     */
    Publish publish;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initViews runs, because every view field below is read
        // from it.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_machine_lib, container, false);
        initViews();
        return dataBinding.getRoot();
    }

    private void initViews() {
        // Sizes the top spacer before any other view is set up.
        initActionBar();
        swipeRefreshLayout = dataBinding.swipeRefresh;
        recyclerView = dataBinding.recyclerview;
        tagReSelector = dataBinding.tags;
        tabSelector = dataBinding.tabSelector;
        area = dataBinding.chooseArea;
        category = dataBinding.chooseCategory;

        initSelector();
        // The recycler is given its adapter right after this call. Filter callbacks can only use
        // the adapter once the user picks something, and by then it exists.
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
                // Retry from the failed overlay: the reset override also hides the overlays, then
                // page one is fetched again.
                reset();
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
        // Loads the first page as soon as the views are wired.
        clearRefresh();
    }

    @Override
    public void reset() {
        super.reset();
        showNormal();
    }

    private void initActionBar() {
        View bar = dataBinding.barHide;
        ViewGroup.LayoutParams layoutParams = bar.getLayoutParams();
        // The spacer takes the status-bar height from the host, so the content starts below the
        // status bar.
        layoutParams.height = Parent.getStatusBarHeight();
        bar.setLayoutParams(layoutParams);
    }


    private void showPublish() {
        if (publish == null) publish = new Publish(Parent);
        publish.show(dataBinding.getRoot());
    }

    private void clearRefresh() {
        // Shared by every filter change, so a new filter always starts again from the paging state
        // set by reset.
        reset();
        RefreshData(false);
    }

    @Override
    public boolean RefreshData(boolean loadMore) {
        if (super.RefreshData(loadMore)) {
            MachineIndex.getMachineRepo().getList(MachineApiHelper.getParams(loadingPage, categoryId, area_id, norm_id), new XApiCallBack<Machine>() {
                @Override
                public void onSuccess(ListXModel<Machine> listModel) {
                    loadComplete();
                    // maxPage is updated from the total page count of each successful response.
                    maxPage = listModel.getTotalPageCount();
                    // The flag is true after page one. For example, loadingPage 3 appends its
                    // rows, while page 1 replaces the list.
                    adapter.setDataAndNotify(listModel.getData(), loadingPage != 1);
                }

                @Override
                public void onError(ApiError apiError) {
                    super.onError(apiError);
                    loadComplete();
                    // Only a first-page error changes the layout. Later pages keep the rows
                    // already shown and only toast the message. Any other code on page one matches
                    // no case, so loadComplete is the only change.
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
        // Keeps the tag row in step when the category comes from the pop-up.
        tagReSelector.setSelectById(categoryId);
    }

    /**
     * Static, so the tag list is built once and shared by every instance for the life of the
     * process. Its labels are read from resources only on that first build.
     */
    static ArrayList<TagData> tagDatas;

    private void initSelector() {

        // A single listener for both pop-ups, so closing either one also collapses the tab
        // selector.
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
                    // Picking an area renames the tab, closes it, stores the id and reloads from
                    // page one.
                    area.setTitleText(text);
                    area.disMiss();
                    area_id = id;
                    clearRefresh();
                }
            }, PopSelector.TYPE_TWO, onDismissListener);
            areaSelector.setDataStorage(new PopSelector.DataStorage() {
                @Override
                public SelectorDataInterface[] get() {
                    // Items are read from the AreaSelect singleton each time the selector asks for
                    // them. The ResourceItem with id 0 passed alongside matches the starting
                    // area_id.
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
                    // Selects the matching quick tag so the pop-up and the tag row show the same
                    // category.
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
            // A tapped tag's id becomes categoryId. Id 0 equals the starting value.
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
                // A tapped tag sets the category filter, copies its text into the category tab
                // title and reloads from page one.
                categoryId = tagData.getId();
                category.setTitleText(tagData.getText());
                clearRefresh();
            }
        }, tagDatas);

    }

    private void showEmpty() {
        // The rows are cleared so stale items do not stay under the overlay. The two binding flags
        // are always set opposite to each other here.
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


    /**
     * Clears both overlay flags. reset calls this every time.
     */
    private void showNormal() {
        dataBinding.setShowEmpty(false);
        dataBinding.setNetworkFailed(false);
    }
}
